/*
 * Network callback for the add-exam screen: it fetches the schedule for the host's news class and
 * area code and turns it into a reminder date. onStart creates the loading dialog that onFinish
 * dismisses, and onFinish also makes remind_rightbutton clickable again. onSuccess picks schedule
 * fields by examType (exam_sign, exam_exam or exam_falt) and asks findRemindDate for a date. On a
 * hit it shows the first ten characters in dateView and builds a "start-end" text in timeRange.
 * The forceRefresh flag makes the exam_sign path use other fields, and every response clears it.
 */
package com.example.examda.module.examinationRemind.activity;

import android.os.Message;
import android.view.View;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.entitys.ExamSchedule;
import com.example.examda.module.examinationRemind.util.ExamTimeUtils;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.NetworkCallback;

import java.text.ParseException;
import java.util.Date;
import java.util.Map;

class SiteTimeCallback extends NetworkCallback {

	@Override
	public void onStart() {
		// The dialog is created here and dismissed in onFinish, so onFinish relies on onStart
		// having set loadingDialog.
		host.loadingDialog = new LoadingDialog(host.hostActivity,
				R.string.progress_loading_text, false);
	}

	@Override
	public void onFinish() {
		host.findViewById(R.id.remind_rightbutton).setClickable(true);
		host.loadingDialog.dismiss();
	}

	@Override
	public Message doRequest() {
		ExamApi api = new ExamApi();
		// The Message carries its payload in obj: onSuccess reads a Map with a "siteTime" entry
		// from it, and onFailure reads it as the error text.
		Message msg = api.fetchByClassArea(host.hostActivity,
				host.newsClass.getNewsClassId(), host.areaInfo.getAreaCode() + "");
		return msg;
	}

	@Override
	public void onSuccess(Message msg) {
		// loaded and pendingMessage record the raw reply before any parsing, so they are set even
		// when siteTime is missing.
		host.loaded = true;
		host.pendingMessage = msg;

		@SuppressWarnings("unchecked")
		Map<String, Object> result = (Map<String, Object>) msg.obj;

		// A missing or null entry skips every type branch and leads to the exam_site_wrong_hint
		// dialog.
		host.siteTime = (ExamSchedule) result
				.get("siteTime");

		if (host.siteTime != null) {

			if (host.examType.equals(host.getResources().getString(
					R.string.exam_sign))) {
				// Without forceRefresh, the exam_sign window runs from BmStartTime to BmEndTime;
				// the forced path uses ExtraTag and BbmStartTime instead.
				if (!host.forceRefresh) {
					String timespan = host.findRemindDate(host.siteTime.getBmStartTime(),
							host.siteTime.getBmEndTime());
					if (timespan != null) {

						// timeRange is rebuilt by parsing each end with inputFormat and formatting
						// it with outputFormat, joined by "-". A ParseException only prints its
						// stack trace and skips that end's step.
						host.timeRange = null;
						if (host.siteTime.getBmStartTime() != null) {
							try {
								Date time = ExamTimeUtils.inputFormat
										.parse(host.siteTime
												.getBmStartTime());

								host.timeRange = ExamTimeUtils.outputFormat
										.format(time);
							} catch (ParseException e) {
								e.printStackTrace();
							}

						}
						if (host.siteTime.getBmEndTime() != null) {
							try {
								Date time = ExamTimeUtils.inputFormat
										.parse(host.siteTime
												.getBmEndTime());
								host.timeRange += "-" + ExamTimeUtils.outputFormat
										.format(time);
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}
						// dateText keeps only the first 10 characters of what findRemindDate
						// returned, so that text must be at least that long.
						host.dateText = timespan.substring(0, 10);
						host.dateView.setVisibility(View.VISIBLE);
						host.placeholderLayout.setVisibility(View.GONE);
						host.dateView
								.setText(host.dateText);
					} else {
						// With no date found, only the placeholder is hidden; dateView keeps its
						// earlier visibility and text, and no dialog appears.
						host.placeholderLayout.setVisibility(View.GONE);
					}

				} else {
					String timespan = host.findRemindDate(host.siteTime.getExtraTag(),
							host.siteTime.getBbmStartTime());

					host.timeRange = null;
					if (timespan != null) {
						if (host.siteTime.getExtraTag() != null) {
							try {
								Date time = ExamTimeUtils.inputFormat
										.parse(host.siteTime.getExtraTag());
								host.timeRange = ExamTimeUtils.outputFormat
										.format(time);
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}
						if (host.siteTime.getBbmStartTime() != null) {
							try {
								Date time = ExamTimeUtils.inputFormat
										.parse(host.siteTime
												.getBbmStartTime());
								host.timeRange += "-"
										+ ExamTimeUtils.outputFormat
												.format(time);
							} catch (ParseException e) {
								e.printStackTrace();
							}
						}

						// The notice is force_refresh_hint1 followed directly by timeRange; its
						// button runs DialogNoopListener.
						String text1 = host.getResources().getString(
								R.string.force_refresh_hint1);
						String text2 = text1 + host.timeRange;
						DialogHelper.showOneButtonRes(host.hostActivity,
								R.string.dialog_title, text2, R.string.force_refresh_confirm,
								new DialogNoopListener(this));
					} else {
						// When the forced window yields no date, the dialog offers only a button
						// that finishes the screen through DialogFinishListener.
						DialogHelper.showOneButtonRes(host.hostActivity,
								R.string.dialog_title, host.getResources().getString(
										R.string.force_refresh_hint2),
								R.string.force_refresh_exit, new DialogFinishListener(this));
					}
				}
			} else if (host.examType.equals(host.getResources().getString(
					R.string.exam_exam))) {
				// exam_exam uses KsStartTime and KsEndTime and follows the same steps. A miss
				// instead shows exam_exam_done_hint with DialogDismissListener, whose onClick is
				// empty.
				String timespan = host.findRemindDate(host.siteTime.getKsStartTime(),
						host.siteTime.getKsEndTime());
				if (timespan != null) {
					host.timeRange = null;
					if (host.siteTime.getKsStartTime() != null) {
						try {
							Date time = ExamTimeUtils.inputFormat
									.parse(host.siteTime.getKsStartTime());

							host.timeRange = ExamTimeUtils.outputFormat
									.format(time);
						} catch (ParseException e) {
							e.printStackTrace();
						}

					}
					if (host.siteTime.getKsEndTime() != null) {
						try {
							Date time = ExamTimeUtils.inputFormat
									.parse(host.siteTime.getKsEndTime());
							host.timeRange += "-"
									+ ExamTimeUtils.outputFormat.format(time);
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					host.dateText = timespan.substring(0, 10);
					host.dateView.setVisibility(View.VISIBLE);
					host.placeholderLayout.setVisibility(View.GONE);
					host.dateView.setText(host.dateText);
				} else {
					DialogHelper
							.showOneButtonRes(host.hostActivity, R.string.dialog_title,
									host.getResources().getString(
											R.string.exam_exam_done_hint),
									R.string.dialog_ok, new DialogDismissListener(this));
				}
			} else {
				// Types other than exam_sign and exam_exam act only when they equal exam_falt; any
				// other value leaves the screen unchanged.
				if (host.examType.equals(host.getResources().getString(
						R.string.exam_falt))) {
					// CjTime is passed with null as the second bound, so timeRange holds one
					// formatted time with no "-".
					String timespan = host.findRemindDate(host.siteTime.getCjTime(),
							null);
					if (timespan != null) {
						host.timeRange = null;
						if (host.siteTime.getCjTime() != null) {
							try {
								Date time = ExamTimeUtils.inputFormat
										.parse(host.siteTime.getCjTime());

								host.timeRange = ExamTimeUtils.outputFormat
										.format(time);
							} catch (ParseException e) {
								e.printStackTrace();
							}

						}
						host.dateText = timespan.substring(0, 10);
						host.dateView.setVisibility(View.VISIBLE);
						host.placeholderLayout.setVisibility(View.GONE);
						host.dateView.setText(host.dateText);
					} else {
						DialogHelper
								.showOneButtonRes(host.hostActivity, R.string.dialog_title,
										host.getResources().getString(
												R.string.exam_exam_done_hint),
										R.string.dialog_ok, new NoOpClickListenerN(this));
					}
				}
			}
		} else {
			// A missing schedule shows exam_site_wrong_hint.
			DialogHelper.showOneButtonRes(host.hostActivity, R.string.dialog_title,
					host.getResources().getString(R.string.exam_site_wrong_hint),
					R.string.dialog_ok, new FinishClickListenerN(this));
		}
		// Clearing the flag here and in onFailure limits each RefreshClickListener tap to the next
		// reply.
		host.forceRefresh = false;
	}

	@Override
	public void onFailure(Message msg) {
		// msg.obj is cast to String for the dialog text, and null is passed as the button
		// listener.
		DialogHelper.showOneButtonRes(host.hostActivity, R.string.dialog_title,
				(String) msg.obj, R.string.dialog_ok, null);
		host.forceRefresh = false;
	}
	
	SiteTimeCallback(ER02_AddExamination examination) {
		this.host = examination;
	}

	final ER02_AddExamination host;
}
