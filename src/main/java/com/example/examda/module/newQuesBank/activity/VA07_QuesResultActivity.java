/*
 * Result screen after a practice or exam session, showing a numbered grid of questions coloured by
 * outcome, the correct count and the time spent. The question list is a static list from
 * NQ09_NewExamActivity in exam mode or NQ04_NewExActivity otherwise. It is padded with unanswered
 * placeholders up to the "totalCount" extra, then rendered and counted. Back finishes all
 * activities and sets session refresh flags; the list-reload flags are set only if a question was
 * answered.
 */
package com.example.examda.module.newQuesBank.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.module.newQuesBank.base.AnswerChecker;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.bravoza.library.view.custom.FlowLayout;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 做题结果页
 */
@SuppressLint("UseSparseArrays")
public class VA07_QuesResultActivity extends BaseActivity {

	private List<NQuestionDetailEntity.ExamDtoListBean> questions;
	private FlowLayout gridLayout;// 显示做题结果的网格

	/**
	 * Read from the "isVip" extra; together with userRole it chooses the close button text.
	 */
	int isVip;
	int userRole;
	String examLogId;
	private Bundle extras;
	/**
	 * False when the intent has no extras; it picks the static list and decides whether the
	 * unfinished row can show.
	 */
	boolean examMode;
	private String classId;
	private int correctCount = 0;// 做对题数量
	/**
	 * Counts questions whose answer is non-empty and is not the nooption string; markExamFinished
	 * reads it.
	 */
	private int answeredCount = 0;
	private int totalCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.va07_ques_result_activity);
		showTitleRes(R.string.va07_ques_result_activity_title, R.color.title_bg_white,
				R.color.title_text_dark);
		showIconBar(R.drawable.btn_arrow_left);
		setIconButton(new ResultBackClickListener(this), R.drawable.btn_arrow_left);
		setImageButton(new ResultShareClickListener(this), R.drawable.nav_btn_tk_share_2x);
		// 是否是Vip
		isVip = getIntent().getIntExtra("isVip", 0);
		initViews();

	}

	private void initViews() {
		gridLayout = (FlowLayout) findViewById(R.id.GridView_result);
		extras = getIntent().getExtras();
		if (extras != null) {
			examMode = extras.getBoolean("isExamMode");
		} else {
			examMode = false;
		}
		examLogId = getIntent().getStringExtra("examLogId");
		if (null != questions) {
			questions.clear();
		}
		// questions refers to the other activity's static list itself, so the placeholders added
		// below are appended to that shared list.
		questions = examMode
				? NQ09_NewExamActivity.examDtoList
				: NQ04_NewExActivity.examDtoList;
		TextView leftLink = (TextView) findViewById(R.id.tv_anylasisAllLeft);
		if (null != leftLink) {
			leftLink.setOnClickListener(gridClickListener);
		}
		TextView rightLink = (TextView) findViewById(R.id.tv_anylasisAllRight);
		if (null != rightLink) {
			rightLink.setOnClickListener(gridClickListener);
		}
		classId = getIntent().getStringExtra("classId");

		// 获取用户在当前科目下的状态
		userRole = appSession.getIntegerValue(hostActivity, classId);

		Button closeBetu = (Button) findViewById(R.id.btn_close_quesresult);
		// userRole 1 from the session or isVip 1 selects the first text; any other combination
		// selects the second.
		if (userRole == 1 || isVip == 1) {
			closeBetu.setText(getString(R.string.va07_ques_result_activity_text_2));
		} else {
			closeBetu.setText(getString(R.string.va07_ques_result_activity_text));
		}
		closeBetu.setOnClickListener(gridClickListener);

		// With no questions, the grid, counts and time are skipped and the layout keeps its
		// defaults.
		if (null == questions || questions.size() == 0) {
			return;
		}
		// 题目总数大于已做题数时，补齐未做的题
		totalCount = getIntent().getIntExtra("totalCount", 0);
		// Example: totalCount 10 with 7 loaded questions adds 3 placeholders with an empty answer,
		// rightOrWrong -1 and score "0". A totalCount at or below the list size adds none.
		int TotalPage = totalCount - questions.size();
		if (TotalPage > 0) {
			for (int k = 0; k < TotalPage; k++) {
				NQuestionDetailEntity.ExamDtoListBean q = new NQuestionDetailEntity.ExamDtoListBean();
				q.setUserAnswer("");
				q.setRightOrWrong(-1);
				q.setUserScore("0");
				q.setExamId("1");
				questions.add(q);
			}

		}

		renderQuestionGrid();

		computeStats(questions);

	}

	/**
	 * 显示结果页网格
	 */
	private void renderQuestionGrid() {
		if (null == questions || questions.size() == 0) {
			return;
		}
		View resultItem;
		TextView orderNumber;

		AnswerChecker ac = new AnswerChecker();
		gridLayout.removeAllViews();
		for (int i = 0; i < questions.size(); i++) {
			NQuestionDetailEntity.ExamDtoListBean item = questions.get(i);
			resultItem = LayoutInflater.from(hostActivity).inflate(
					R.layout.va07_ques_result_activity_result_item, gridLayout, false);
			orderNumber = (TextView) resultItem
					.findViewById(R.id.live1);
			orderNumber.setText(i + 1 + "");// 题目序号
			String userAnswer = item.getUserAnswer();
			String correctAnswer = item.getAnswer();
			// Green when flagged right; grey when unanswered or when the answer still matches the
			// correct one; red otherwise.
			if (1 == item.getRightOrWrong()) {
				orderNumber
						.setBackgroundResource(R.drawable.vip_btn_tab_g);
				orderNumber.setTextColor(getResources().getColor(
						android.R.color.white));
			} else if (!ac.isAnswered(hostActivity, userAnswer)
					|| ac.isSameAnswer(hostActivity, correctAnswer, userAnswer)) {
				orderNumber
						.setBackgroundResource(R.drawable.vip_btn_tab_gary);
				orderNumber.setTextColor(getResources().getColor(
						R.color.va07_ques_result_activity_text));
			} else {
				orderNumber
						.setBackgroundResource(R.drawable.vip_btn_tab_r);
				orderNumber.setTextColor(getResources().getColor(
						android.R.color.white));
			}
			// Each cell's listener holds i, its position in questions.
			orderNumber
					.setOnClickListener(new ResultItemClickListener(this, i));
			gridLayout.addView(resultItem);
		}

	}

	/**
	 * 统计答对题数并显示用时
	 * @param questions2 题目列表
	 */
	private void computeStats(
			List<NQuestionDetailEntity.ExamDtoListBean> questions2) {
		// correctCount and answeredCount are fields added to here, so this is meant to run once
		// per screen. Placeholders add to neither, since they carry -1 and an empty answer.
		for (NQuestionDetailEntity.ExamDtoListBean q : questions2) {
			if (1 == q.getRightOrWrong()) {// 做对
				correctCount++;
			}
			String myPro = q.getUserAnswer();
			if (myPro != null && myPro.length() > 0
					&& !myPro.equals(getString(R.string.nooption))) {
				answeredCount++;
			}

		}
		// --- 获得花费的时间 ---//
		long ExamTime = getIntent().getLongExtra("totalTime", 0);// 规定时间
		long RemainExamTime = 0;
		if (null != extras) {
			RemainExamTime = extras.getLong("remainExamTime");
		} else {
			RemainExamTime = 0;
		}
		DecimalFormat numberFormat = new DecimalFormat("00");
		// Elapsed time is the "totalTime" extra minus "remainExamTime", both in milliseconds.
		// Example: 3,725,000 ms gives 1 h, 2 min and 5 s, shown as 01:02:05.
		long spentExamTime = ExamTime - RemainExamTime;// 花费的总时间毫秒
		// 总时间的小时
		long Time_h = spentExamTime / (60 * 60 * 1000);
		// 去掉小时后的分钟
		long Time_m = (spentExamTime - Time_h * 60 * 60 * 1000) / (60 * 1000);
		// 去掉小时和分钟后的秒
		long Time_s = (spentExamTime - Time_h * 60 * 60 * 1000 - Time_m * 60
				* 1000) / 1000;
		((TextView) findViewById(R.id.tv_correctCount))
				.setText(correctCount + "");
		String timeFormatter = String.format(
				getString(R.string.va07_ques_result_activity_format), numberFormat
						.format(Time_h)
						+ ":"
						+ numberFormat.format(Time_m)
						+ ":"
						+ numberFormat.format(Time_s));
		((TextView) findViewById(R.id.tv_answerTime)).setText(timeFormatter);

		// The unfinished-count row shows only in exam mode with at least one whole second elapsed;
		// practice mode always hides it.
		if (!examMode
				|| (Time_h <= 0
				&& Time_m <= 0
				&& Time_s <= 0)) {
			findViewById(R.id.ll_unfinishCount).setVisibility(View.GONE);
		} else {
			findViewById(R.id.ll_unfinishCount).setVisibility(View.VISIBLE);
		}
	}

	final void markExamFinished() {
		appSession.refreshSubjectList = true;
		appSession.refreshSpotList = true;
		appSession.isPlaying = true;
		// The knowledge, record and point lists reload only when at least one question was answered.
		if (answeredCount > 0) {
			appSession.refreshKnowledgeList = true;
			appSession.refreshSpotRecord = true;
			appSession.refreshPointDetail = true;
		}
	}

	@Override
	public void onBackPressed() {
		// finishAllActivities runs before the flags are set and before this activity finishes.
		appSession.finishAllActivities();
		// 设置标识：做过题目
		markExamFinished();
		finish();
	}

	/**
	 * A field initializer, so the listener exists before initViews attaches it to both links and
	 * the close button.
	 */
	private View.OnClickListener gridClickListener = new ResultActionClickListener(
			this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key goes through onBackPressed for the same cleanup, and super.onKeyDown
			// still runs afterwards.
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

}
