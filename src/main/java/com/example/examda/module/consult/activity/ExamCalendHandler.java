/*
 * Network callback for the exam calendar screen. doRequest fetches the schedule for request type
 * 1. onSuccess fills the sign-up, exam and score sections, a day countdown and three news lists,
 * and the failure callbacks show either a full-page retry state or a toast. Every branch reads the
 * request type from calendar.networkManager, so the type set before the request decides how
 * loading, results and errors appear. The parsed schedule is stored in calendar.examInfo, which
 * ExamRemindToggleListener later reads to build reminders.
 */
package com.example.examda.module.consult.activity;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.ExamSchedule;
import com.example.examda.module.newQuesBank.utils.FileNameUtils;
import com.example.examda.util.TextDateUtil;
import com.example.examda.view.ToastUtil;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.util.List;
import java.util.Map;

/**
 * 考试日历Handler类
 * 
 */
class ExamCalendHandler extends NetworkCallback {

	/**
	 * Screen whose views, session, network manager and examInfo this callback reads and writes.
	 */
	final C09_ExamCalend calendar;

	ExamCalendHandler(C09_ExamCalend calendar) {
		this.calendar = calendar;
	}

	/**
	 * Failure callbacks cascade: onNetworkError falls to onServerError, then onDataError, then
	 * onFailure. Only request type 1 stops early with a full-page retry view.
	 */
	@Override
	public void onNetworkError(Message msg) {
		if (calendar.networkManager.getRequestType() == 1) {
			calendar.showErrorWithRetry(R.drawable.ic_exception_common,
					calendar.getString(R.string.ic_exception_common),
					calendar.networkCallback, true);
		} else {
			onServerError(msg);
		}
	}

	/**
	 * Request type 1 shows the generic exception image with retry. Other types go on to
	 * onDataError and so end in the toast of onFailure.
	 */
	@Override
	public void onServerError(Message msg) {
		if (calendar.networkManager.getRequestType() == 1) {
			calendar.showErrorWithRetry(R.drawable.ic_exception_common,
					calendar.getString(R.string.ic_exception_common),
					calendar.networkCallback, true);
		} else {
			onDataError(msg);
		}
	}

	/**
	 * For request type 1 this shows the connection-error image and text. Other types pass on to
	 * onFailure.
	 */
	@Override
	public void onDataError(Message msg) {
		if (calendar.networkManager.getRequestType() == 1) {
			calendar.showErrorWithRetry(R.drawable.error_connecting,
					calendar.getString(R.string.error_connecting),
					calendar.networkCallback, true);
		} else {
			onFailure(msg);
		}
	}

	/**
	 * End of the cascade: type 1 shows the alert image with retry. Other types toast msg.obj,
	 * which must then be a String or the cast throws.
	 */
	@Override
	public void onFailure(Message msg) {
		if (calendar.networkManager.getRequestType() == 1) {
			calendar.showErrorWithRetry(R.drawable.ic_alert_common,
					calendar.getString(R.string.ic_alert_common),
					calendar.networkCallback, true);
		} else {
			ToastUtil.showToast(calendar.hostActivity, (String) msg.obj);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onSuccess(final Message msg) {
		// The result arrives as a map. An empty map, or a success for any type other than 1, lands
		// in the data-error view at the end.
		Map<String, Object> objs = (Map<String, Object>) msg.obj;
		if (objs.size() > 0 && calendar.networkManager.getRequestType() == 1) {
			calendar.showContent();

			// examInfo is kept on the screen rather than in a local, because
			// ExamRemindToggleListener builds its reminders from it after this load.
			calendar.examInfo = (ExamSchedule) objs.get("siteTime");
			final List<ExamSchedule> items = (List<ExamSchedule>) objs
					.get("stepList");

			// （1）报名时间
			if (calendar.examInfo.getBmStartTime().equals("")
					|| calendar.examInfo.getBmStartTime().equals("null")) {
				// A start time that is empty or the literal text "null" hides the date block with
				// INVISIBLE, which keeps its space, and shows the free-text mark in its place.
				calendar.findViewById(R.id.sign_time_layout).setVisibility(
						View.INVISIBLE);
				calendar.signOfficialText.setText(calendar.examInfo.getBmMark());
			} else {
				calendar.findViewById(R.id.sign_time_layout).setVisibility(
						View.VISIBLE);
				// With a start time, part 1 goes to the year text and part 2 to the date text.
				// Part 3 of the start and end times is joined with a hyphen after the fixed label.
				calendar.signYearText.setText(TextDateUtil.getDatePart(
						calendar.examInfo.getBmStartTime(), 1));
				calendar.signDateText.setText(TextDateUtil.getDatePart(
						calendar.examInfo.getBmStartTime(), 2));
				calendar.signOfficialText.setText("官方时间："
						+ TextDateUtil.getDatePart(
								calendar.examInfo.getBmStartTime(), 3)
						+ "-"
						+ TextDateUtil.getDatePart(
								calendar.examInfo.getBmEndTime(), 3));
			}

			// （2）考试时间
			if (calendar.examInfo.getKsStartTime().equals("")
					|| calendar.examInfo.getKsStartTime().equals("null")) {
				// The exam section follows the same rule as sign-up, using the Ks start and end
				// times and the Ks mark.
				calendar.findViewById(R.id.exam_time_layout).setVisibility(
						View.INVISIBLE);
				calendar.examOfficialText.setText(calendar.examInfo.getKsMark());
			} else {
				calendar.findViewById(R.id.exam_time_layout).setVisibility(
						View.VISIBLE);
				calendar.examYearText.setText(TextDateUtil.getDatePart(
						calendar.examInfo.getKsStartTime(), 1));
				calendar.examDateText.setText(TextDateUtil.getDatePart(
						calendar.examInfo.getKsStartTime(), 2));
				calendar.examOfficialText.setText("官方时间："
						+ TextDateUtil.getDatePart(
								calendar.examInfo.getKsStartTime(), 3)
						+ "-"
						+ TextDateUtil.getDatePart(
								calendar.examInfo.getKsEndTime(), 3));
			}

			// （3）成绩时间
			if (calendar.examInfo.getCjTime().equals("")
					|| calendar.examInfo.getCjTime().equals("null")) {
				// The same empty or "null" rule applies to the single Cj time.
				calendar.findViewById(R.id.score_time_layout)
						.setVisibility(View.INVISIBLE);
				calendar.scoreOfficialText.setText(calendar.examInfo.getCjMark());
			} else {
				calendar.findViewById(R.id.score_time_layout)
						.setVisibility(View.VISIBLE);
				calendar.scoreYearText.setText(TextDateUtil.getDatePart(
						calendar.examInfo.getCjTime(), 1));
				calendar.scoreDateText.setText(TextDateUtil.getDatePart(
						calendar.examInfo.getCjTime(), 2));
				// The score section has one time only, so its official text carries part 3 of that
				// value with no range.
				calendar.scoreOfficialText.setText("官方时间："
						+ TextDateUtil.getDatePart(
								calendar.examInfo.getCjTime(), 3));
			}

			// （4）倒计时
			String days = FileNameUtils.getDaysLeft(calendar.examInfo
					.getKsStartTime());
			// The day count is measured to the exam start time. An empty result hides the title,
			// every digit view and the whole countdown layout.
			if (days.equals("")) {
				calendar.countdownTitleText.setText("");
				calendar.thousandsText.setVisibility(View.GONE);
				calendar.hundredsText.setVisibility(View.GONE);
				calendar.tensText.setVisibility(View.GONE);
				calendar.unitsText.setVisibility(View.GONE);
				calendar.findViewById(R.id.countdown_layout).setVisibility(View.GONE);
			} else {
				calendar.countdownTitleText.setText("距"
						+ TextDateUtil.getDatePart(
								calendar.examInfo.getKsStartTime(), 1)
						+ "年考试还有");
				// The thousands view is always hidden, so the display holds at most three digits.
				calendar.thousandsText.setVisibility(View.GONE);
				calendar.findViewById(R.id.countdown_layout).setVisibility(View.VISIBLE);

				// Each digit sits in its own view, and a shorter count hides the leading views.
				// Example: "45" hides hundreds and sets tens to "4" and units to "5"; "120" shows
				// all three as "1", "2", "0". Only lengths one to three write any digit.
				if (days.length() > 0) {
					if (days.length() == 1) {
						calendar.hundredsText.setVisibility(View.GONE);
						calendar.tensText.setVisibility(View.GONE);
						calendar.unitsText.setVisibility(View.VISIBLE);
						calendar.unitsText.setText(days);
					} else if (days.length() == 2) {
						calendar.hundredsText.setVisibility(View.GONE);
						calendar.tensText.setVisibility(View.VISIBLE);
						calendar.unitsText.setVisibility(View.VISIBLE);
						calendar.tensText.setText(days.substring(0, 1));
						calendar.unitsText.setText(days.substring(1, 2));
					} else if (days.length() == 3) {
						calendar.hundredsText.setVisibility(View.VISIBLE);
						calendar.tensText.setVisibility(View.VISIBLE);
						calendar.unitsText.setVisibility(View.VISIBLE);
						calendar.hundredsText.setText(days.substring(0, 1));
						calendar.tensText.setText(days.substring(1, 2));
						calendar.unitsText.setText(days.substring(2, 3));
					}
				}
			}

			// （5）添加资讯
			calendar.signNewsLayout.removeAllViews();
			// All three lists are emptied before refilling, so a repeated load does not stack
			// duplicate rows.
			calendar.examNewsLayout.removeAllViews();
			calendar.scoreNewsLayout.removeAllViews();

			if (items.size() > 0) {
				for (int i = 0; i < items.size(); i++) {
					// Items are routed by step: 1 goes to the sign-up list, 2 to the exam list and
					// 3 to the score list, and any other step value adds nothing. The three blocks
					// differ only in target layout and listener class.
					if (items.get(i).getStep() == 1) {
						if (items.get(i).getChildren().size() > 0) {
							for (int j = 0; j < items.get(i).getChildren()
									.size(); j++) {
								// Inflating with a null parent gives a detached row, which addView
								// then attaches to the list.
								final View newsOne = LayoutInflater.from(
										calendar.hostActivity).inflate(
										R.layout.n_exam_calend_news_one,
										null);
								final TextView titleOne = (TextView) newsOne
										.findViewById(R.id.title_one);
								titleOne.setText(items.get(i).getChildren()
										.get(j).getTitle());
								// The last child hides its divider, so the list does not end with
								// a trailing line.
								if (j == (items.get(i).getChildren().size() - 1)) {
									newsOne.findViewById(R.id.news_one_line)
											.setVisibility(View.GONE);
								}
								// The listener keeps the list and both indices and looks the child
								// up at click time, not here.
								newsOne.setOnClickListener(new GroupOneNewsClickListener(this, items, i, j));
								calendar.signNewsLayout.addView(newsOne);
							}
						}
					}
					if (items.get(i).getStep() == 2) {
						if (items.get(i).getChildren().size() > 0) {
							for (int j = 0; j < items.get(i).getChildren()
									.size(); j++) {
								final View newsTwo = LayoutInflater.from(
										calendar.hostActivity).inflate(
										R.layout.n_exam_calend_news_one,
										null);
								final TextView titleOne = (TextView) newsTwo
										.findViewById(R.id.title_one);
								titleOne.setText(items.get(i).getChildren()
										.get(j).getTitle());
								if (j == (items.get(i).getChildren().size() - 1)) {
									newsTwo.findViewById(R.id.news_one_line)
											.setVisibility(View.GONE);
								}
								newsTwo.setOnClickListener(new GroupTwoNewsClickListener(this, items, i, j));
								calendar.examNewsLayout.addView(newsTwo);
							}
						}
					}
					if (items.get(i).getStep() == 3) {
						if (items.get(i).getChildren().size() > 0) {
							for (int j = 0; j < items.get(i).getChildren()
									.size(); j++) {
								final View newsThree = LayoutInflater.from(
										calendar.hostActivity).inflate(
										R.layout.n_exam_calend_news_one,
										null);
								final TextView tilteThree = (TextView) newsThree
										.findViewById(R.id.title_one);
								tilteThree.setText(items.get(i)
										.getChildren().get(j).getTitle());
								if (j == (items.get(i).getChildren().size() - 1)) {
									newsThree.findViewById(
											R.id.news_one_line)
											.setVisibility(View.GONE);
								}
								newsThree.setOnClickListener(new GroupThreeNewsClickListener(this, items, i, j));
								calendar.scoreNewsLayout.addView(newsThree);
							}
						}
					}
				}
			}
		} else {
			// This shows the data-error view without a retry action.
			calendar.showError(R.drawable.error_data,
					calendar.getString(R.string.error_data));
		}
	}

	@Override
	public void onStart() {
		// Only the full-page load of type 1 shows the loading state; other types load with no
		// indicator.
		if (calendar.networkManager.getRequestType() == 1) {
			calendar.showLoading();
		}
	}

	@Override
	public void onFinish() {

	}

	@Override
	public Message doRequest() {
		Message msg = null;
		// Only type 1 builds a request, so any other type returns a null message. The area code is
		// concatenated with "" to pass it as a String next to the class id.
		switch (calendar.networkManager.getRequestType()) {
		case 1:
			// 获取考试时间安排数据
			msg = new ExamApi()
					.fetchByClassArea(calendar.hostActivity,
							calendar.appSession.getSelectedClass(calendar.hostActivity)
									.getNewsClassId(),
							calendar.appSession.getSelectedArea(calendar.hostActivity)
									.getAreaCode() + "");
			break;
		default:
			break;
		}
		return msg;
	}

}
