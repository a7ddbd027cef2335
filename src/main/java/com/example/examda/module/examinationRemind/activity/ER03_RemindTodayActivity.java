package com.example.examda.module.examinationRemind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.examinationRemind.bean.RemindBean;

/**
 * 今日考试提醒
 * <p>
 * Opened from the reminder notification with the due reminder in the "reminddata" extra. Confirm
 * moves the reminder one hour on; close leaves it as it is.
 */
public class ER03_RemindTodayActivity extends BaseActivity {

	RemindBean remindBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remind_today_layout);
		// The screen needs the reminddata extra; every text below reads from it.
		remindBean = (RemindBean) getIntent().getSerializableExtra("reminddata");

		((TextView) findViewById(R.id.tv_remind_today_subject)).setText(remindBean.getRemind_bean_exam_subject());
		((TextView) findViewById(R.id.tv_remind_today_type)).setText(remindBean.getRemind_bean_exam_area() + " "
				+ remindBean.getRemind_bean_exam_type());
		((TextView) findViewById(R.id.tv_remind_today_time)).setText(remindBean.getRemind_bean_Stime_Etime());
		((TextView) findViewById(R.id.tv_remind_today_content)).setText(remindBean.getRemind_bean_exam_remind_contend());
		// Confirm moves the reminder one hour on. Close, on the next line, leaves it unchanged.
		findViewById(R.id.btn_remind_today_ok).setOnClickListener(new RemindTodayConfirmListener(this));
		findViewById(R.id.btn_remind_today_close).setOnClickListener(new RemindTodayCloseListener(this));
	}

	/** Same refresh broadcast as the reminder list sends: the reminder service reloads. */
	public void sendRefreshBroadcast(String msg) {
		Intent intent = new Intent();
		intent.putExtra("up_ui", msg);
		intent.setAction("android.intent.action.test");
		sendBroadcast(intent);
	}
}
