/*
 * Two-step toggle for exam reminders, driven by calendar.loaded. The first click sets loaded,
 * turns the three dates in calendar.examInfo into candidate RemindBean objects, and shows a
 * checkbox for each date that getRemainingDays accepts and that calendar.reminds does not yet
 * hold. The second click saves the checked candidates through RemindDbHelper and opens a dialog.
 * Its button listeners, built here around this instance, go to the remind list, reset state, close
 * the screen or do nothing. examInfo must already be set by a successful load before the first
 * click.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.examinationRemind.bean.RemindBean;
import com.example.examda.module.examinationRemind.data.RemindDbHelper;
import com.example.examda.module.examinationRemind.util.ExamTimeUtils;
import com.example.examda.view.dialog.DialogHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class ExamRemindToggleListener implements View.OnClickListener {
	/**
	 * The dialog listeners reach the screen through this field.
	 */
	final C09_ExamCalend calendar;

	ExamRemindToggleListener(C09_ExamCalend calendar) {
		this.calendar = calendar;
	}

	@Override
	public void onClick(View v) {
		// loaded true means an earlier click prepared the candidates, so this click saves; false
		// means prepare them now.
		if (calendar.loaded) {
			String tips = null;
			List<RemindBean> reminds = new ArrayList<RemindBean>();
			// tips is built in box order and joined with commas. Example: with boxes 1 and 3
			// checked it becomes remind_1 + "," + remind_3.
			if (calendar.reminderCheckBox1.isChecked()) {
				reminds.add(calendar.firstRemind);
				tips = calendar.getResources().getString(R.string.remind_1);
			}
			if (calendar.reminderCheckBox2.isChecked()) {
				reminds.add(calendar.secondRemind);
				if (tips != null) {
					tips += "," + calendar.getResources().getString(R.string.remind_2);
				} else {
					tips = calendar.getResources().getString(R.string.remind_2);
				}
			}
			if (calendar.reminderCheckBox3.isChecked()) {
				reminds.add(calendar.thirdRemind);
				if (tips != null) {
					tips += "," + calendar.getResources().getString(R.string.remind_3);
				} else {
					tips = calendar.getResources().getString(R.string.remind_3);
				}
			}
			// tips is non-null here, because each box that adds a bean also sets tips; it then
			// gets the remind_to_be text appended.
			if (reminds.size() > 0) {
				tips += calendar.getResources().getString(R.string.remind_to_be);
				// After a successful insert the dialog is shown, a UI update broadcast goes out,
				// and calendar.reminds is reloaded from the database so the next first click sees
				// the new rows.
				if (RemindDbHelper.getInstance(calendar.hostActivity).insertRemindList(reminds)) {
					DialogHelper.showFiveFieldDialog(calendar.hostActivity,
							calendar.getResources().getString(R.string.reg_yes),
							calendar.appSession.getSelectedArea(calendar.hostActivity).getAreaName() + "/"
									+ calendar.appSession.getSelectedClass(calendar.hostActivity).getClassCname(), tips,
							calendar.getResources().getString(R.string.reg_yes_remind),
							calendar.getResources().getString(R.string.cancel), new GoExamRemindListener(this),
							new CancelRemindListener(this));
					calendar.sendUiUpdateBroadcast("");
					calendar.reminds.clear();
					calendar.reminds = RemindDbHelper.getInstance(calendar.hostActivity).queryAllReminds();
				} else {
					// A failed insert offers only OK, which finishes the screen.
					DialogHelper.showOneButtonRes(calendar.hostActivity, R.string.dialog_title,
							calendar.getResources().getString(R.string.remind_fail), R.string.dialog_ok,
							new FinishRemindListener(this));
				}
			} else {
				// With no box checked, an info dialog appears whose button does nothing.
				DialogHelper.showOneButtonRes(calendar.hostActivity, R.string.dialog_title,
						calendar.getResources().getString(R.string.remind_no), R.string.dialog_ok, new NoOpClickListener(this));
			}
		} else {
			// loaded is set before the candidates are built, so the next click saves even if none
			// are offered.
			calendar.loaded = true;
			calendar.timeText.setText(calendar.getResources().getString(R.string.tip_1));
			// 解析时间点（1）——报名时间
			String signTime = calendar.resolveRemindDate(calendar.examInfo.getBmStartTime(), calendar.examInfo.getBmEndTime(),
					1);
			// A null result means no sign-up date, and box 1 keeps its visibility. The official
			// text is the formatted start time, then "-" and the formatted end time. A
			// ParseException is printed and leaves that part unchanged.
			if (signTime != null) {
				String officialSignTime = null;
				if (calendar.examInfo.getBmStartTime() != null) {
					try {
						Date date = ExamTimeUtils.parseFormat.parse(calendar.examInfo.getBmStartTime());
						officialSignTime = ExamTimeUtils.displayFormat.format(date);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				if (calendar.examInfo.getBmEndTime() != null) {
					try {
						Date date = ExamTimeUtils.parseFormat.parse(calendar.examInfo.getBmEndTime());
						officialSignTime += "-" + ExamTimeUtils.displayFormat.format(date);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				// The first ten characters of the resolved value are both checked and stored as
				// the remind date, so the value must be at least that long.
				String date1 = signTime.substring(0, 10);
				// The box is offered only when getRemainingDays returns -1; any other value leaves
				// its visibility unchanged.
				if (calendar.getRemainingDays(date1, 2) == -1) {
					calendar.reminderCheckBox1.setVisibility(View.VISIBLE);
					String remindId = calendar.buildRemindCode(1);
					// A stored remind with the same code hides the box again, so a saved date is
					// not offered twice; the bean is still rebuilt below.
					for (int j = 0; j < calendar.reminds.size(); j++) {
						if (remindId.equals(calendar.reminds.get(j).get_id())) {
							calendar.reminderCheckBox1.setVisibility(View.INVISIBLE);
						}
					}
					// The candidate is set for 08:00 on date1 and carries area and class from the
					// session. It is saved only if box 1 is checked on the next click.
					calendar.firstRemind = new RemindBean(remindId, calendar.appSession.getSelectedArea(calendar.hostActivity).getAreaName(),
							calendar.getResources().getString(R.string.remind_local), calendar.getResources()
									.getString(R.string.remind_1), "", "08:00", date1, calendar.appSession
									.getSelectedClass(calendar.hostActivity).getNewsClassId(), calendar.appSession
									.getSelectedClass(calendar.hostActivity).getClassCname(), "0", officialSignTime,
							calendar.appSession.getSelectedArea(calendar.hostActivity).getAreaCode() + "", 0);
				}
			}
			// 解析时间点（2）——考试时间
			String examTime = calendar.resolveRemindDate(calendar.examInfo.getKsStartTime(), calendar.examInfo.getKsEndTime(),
					2);
			// The exam time follows the same steps as sign-up, with the Ks times, box 2 and code
			// 2.
			if (examTime != null) {
				String officialExamTime = null;
				if (calendar.examInfo.getKsStartTime() != null) {
					try {
						Date date = ExamTimeUtils.parseFormat.parse(calendar.examInfo.getKsStartTime());
						officialExamTime = ExamTimeUtils.displayFormat.format(date);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				if (calendar.examInfo.getKsEndTime() != null) {
					try {
						Date date = ExamTimeUtils.parseFormat.parse(calendar.examInfo.getKsEndTime());
						officialExamTime += "-" + ExamTimeUtils.displayFormat.format(date);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				String date2 = examTime.substring(0, 10);
				if (calendar.getRemainingDays(date2, 2) == -1) {
					calendar.reminderCheckBox2.setVisibility(View.VISIBLE);
					String remindId = calendar.buildRemindCode(2);
					for (int j = 0; j < calendar.reminds.size(); j++) {
						if (remindId.equals(calendar.reminds.get(j).get_id())) {
							calendar.reminderCheckBox2.setVisibility(View.INVISIBLE);
						}
					}
					calendar.secondRemind = new RemindBean(remindId, calendar.appSession.getSelectedArea(calendar.hostActivity).getAreaName(),
							calendar.getResources().getString(R.string.remind_local), calendar.getResources()
									.getString(R.string.remind_2), "", "08:00", date2, calendar.appSession
									.getSelectedClass(calendar.hostActivity).getNewsClassId(), calendar.appSession
									.getSelectedClass(calendar.hostActivity).getClassCname(), "0", officialExamTime,
							calendar.appSession.getSelectedArea(calendar.hostActivity).getAreaCode() + "", 0);
				}
			}
			// 解析时间点（3）——成绩查询
			String scoreTime = calendar.resolveRemindDate(calendar.examInfo.getCjTime(), null, 3);
			// The score time has no end value, so resolveRemindDate gets null and the official
			// text is only the formatted Cj time. getRemainingDays is called with 3 here, where
			// the other two use 2.
			if (scoreTime != null) {
				String officialScoreTime = null;
				if (calendar.examInfo.getCjTime() != null) {
					try {
						Date date = ExamTimeUtils.parseFormat.parse(calendar.examInfo.getCjTime());
						officialScoreTime = ExamTimeUtils.displayFormat.format(date);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				String date3 = scoreTime.substring(0, 10);
				if (calendar.getRemainingDays(date3, 3) == -1) {
					calendar.reminderCheckBox3.setVisibility(View.VISIBLE);
					String remindId = calendar.buildRemindCode(3);
					for (int j = 0; j < calendar.reminds.size(); j++) {
						if (remindId.equals(calendar.reminds.get(j).get_id())) {
							calendar.reminderCheckBox3.setVisibility(View.INVISIBLE);
						}
					}
					calendar.thirdRemind = new RemindBean(remindId, calendar.appSession.getSelectedArea(calendar.hostActivity).getAreaName(),
							calendar.getResources().getString(R.string.remind_local), calendar.getResources()
									.getString(R.string.remind_3), "", "08:00", date3, calendar.appSession
									.getSelectedClass(calendar.hostActivity).getNewsClassId(), calendar.appSession
									.getSelectedClass(calendar.hostActivity).getClassCname(), "0", officialScoreTime,
							calendar.appSession.getSelectedArea(calendar.hostActivity).getAreaCode() + "", 0);
				}
			}
			// 提醒重设
			if (calendar.reminderCheckBox1.getVisibility() == View.INVISIBLE
					&& calendar.reminderCheckBox2.getVisibility() == View.INVISIBLE
					&& calendar.reminderCheckBox3.getVisibility() == View.INVISIBLE) {
				// When all three boxes are INVISIBLE there is nothing to choose, so the dialog's
				// button goes to ResetRemindListener, which clears loaded.
				DialogHelper.showOneButtonRes(calendar.hostActivity, R.string.dialog_title,
						calendar.getResources().getString(R.string.remind_loop), R.string.dialog_ok,
						new ResetRemindListener(this));
			}
		}
	}
}
