/*
 * Handles the save click of ER02_AddExamination by building the exam date from the selected area
 * and the date text, comparing it with now, and then either saving the reminder or showing a
 * one-button alert. Only a result of -1 saves. A result of -2 marks a time that could not be
 * built, and any other result picks an alert based on remindStatus.
 */
package com.example.examda.module.examinationRemind.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.examinationRemind.util.ExamTimeUtils;
import com.example.examda.view.dialog.DialogHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

class SaveRemindClickListener implements View.OnClickListener
{

	final ER02_AddExamination activity;

	SaveRemindClickListener(ER02_AddExamination activity)
	{
		this.activity = activity;
	}

	@Override
	@SuppressLint("SimpleDateFormat")
	public void onClick(View v)
	{

		// -2 is the local marker for an unusable time, and every failure path resets the result to
		// it.
		int compare_result = -2;
		try
		{
			int timeUnitType = ExamTimeUtils.getDayOffset(activity.selectedArea);
			String examTime = ExamTimeUtils.formatOffsetDate(
					activity.dateText, timeUnitType);

			String myTime = new SimpleDateFormat("yyyy-MM-dd HH:mm")
					.format(new Date());
			SimpleDateFormat format = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm");
			if (!examTime.equals("null") && examTime != null)
			{

				// Both strings follow yyyy-MM-dd HH:mm; the exam side is the date plus a space and
				// remindHourMinute, so one format parses both.
				compare_result = ExamTimeUtils.compareTime(
						myTime,
						examTime + " " + activity.remindHourMinute,
						format);
			} else
			{
				compare_result = -2;

			}
		} catch (Exception e)
		{
			compare_result = -2;

			e.printStackTrace();
		}

		if (compare_result == -1)
		{
			// Input is read into the activity before either save; edit mode (openMode 1) finishes
			// here, but a new reminder does not.
			activity.collectRemindInput();
			if (activity.openMode == 1)
			{
				activity.saveEditedRemind();
				activity.finish();
			} else
			{
				activity.saveNewRemind();
			}

		} else
		{
			if (compare_result == -2)
			{
				// finishOnInvalidTime decides whether confirming the alert closes the screen or
				// leaves it open.
				if (activity.finishOnInvalidTime)
				{
					DialogHelper.showOneButtonRes(activity.activity,
							R.string.dialog_title,
							activity.getResources().getString(R.string.time_error), R.string.dialog_confirm,
										new FinishAlertClickListener(this));
				} else
				{
					DialogHelper.showOneButtonRes(activity.activity,
							R.string.dialog_title,
							activity.getResources().getString(R.string.time_off), R.string.dialog_confirm,
										new NoOpAlertClickListener(this));
				}

			} else
			{
				if (activity.remindStatus
						.equals(activity.getResources()
										.getString(
												R.string.exist_remind))) {
					
					DialogHelper.showOneButtonRes(activity.activity,
							R.string.dialog_title,
							activity.getResources().getString(R.string.can_not_reset), R.string.dialog_confirm,
										new NoOpWarnClickListener(this));
				} else {
					DialogHelper.showOneButtonRes(activity.activity,
							R.string.dialog_title,
							activity.getResources().getString(R.string.time_type_error), R.string.dialog_confirm,
										new NoOpErrorClickListener(this));
				}
							
			}
		}
	}	
}
