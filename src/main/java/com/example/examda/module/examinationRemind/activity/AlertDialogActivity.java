package com.example.examda.module.examinationRemind.activity;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.examinationRemind.bean.RemindBean;
import com.example.examda.module.examinationRemind.receiver.AlarmReceiver;

/**
 * Reminder window the alarm opens while the app is in the background: it can open the app or be
 * closed. FrontAlertDialogActivity is its counterpart while the app is in front.
 */
public class AlertDialogActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; the platform rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A BitmapDrawable without a bitmap draws nothing, so only the layout shows.
		getWindow().setBackgroundDrawable(new BitmapDrawable());
		// Touches outside do not close the window; only the close button does.
		this.setFinishOnTouchOutside(false);
		setContentView(R.layout.reminder_activity);
		// Without the extra, a generic reminder text is shown.
		RemindBean remind = (RemindBean) getIntent().getSerializableExtra("reminddata");
		((TextView) findViewById(R.id.tv_title)).setText(remind != null ? AlarmReceiver.remindText(this, remind)
				: getString(R.string.exam_remind_app_remind));
		findViewById(R.id.btn_open_app).setOnClickListener(new AlertAccessClickListener(this));
		findViewById(R.id.ibtn_close).setOnClickListener(new AlertDialogCloseListener(this));
	}
}
