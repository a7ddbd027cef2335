/*
 * Adds or edits one exam reminder. onCreate reads the mode, the current class and city and the
 * saved remind time, then builds the form and both popups and picks the defaults. Picking a stage,
 * or returning with a new class or city, runs loadSchedule, which clears the date, checks the
 * database for a reminder with the same id and asks for the schedule through SiteTimeCallback.
 * Saving builds a RemindBean from the form and inserts or updates it in RemindDao, then broadcasts
 * a refresh and sets an alarm for the due moment.
 */
package com.example.examda.module.examinationRemind.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.examda.R;
import com.example.examda.activity.BaseActivity;
import com.example.examda.entitys.Areas;
import com.example.examda.entitys.ExamSchedule;
import com.example.examda.entitys.GetMarks;
import com.example.examda.manager.UserSession;
import com.example.examda.module.examinationRemind.bean.RemindBean;
import com.example.examda.module.examinationRemind.db.RemindDao;
import com.example.examda.module.examinationRemind.receiver.AlarmReceiver;
import com.example.examda.module.examinationRemind.util.ExamTimeUtils;
import com.example.examda.view.dialog.DialogHelper;
import com.example.examda.view.dialog.LoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 添加考试提醒
 * <p>
 * Adds (type 0) or rewrites (type 1) the reminder of one exam class, city and exam stage
 * (registration, exam, results). The official date comes from the class's site schedule or the
 * day picker; the reminder fires on that date moved by the chosen remind type, at the daily
 * remind time set on the reminder screen.
 */
@SuppressLint("SimpleDateFormat")
public class ER02_AddExamination extends BaseActivity {

	/** 0 adds a reminder, 1 rewrites the stored one of the same class, city and stage. */
	int openMode;
	/** Closing the time error dialog also closes the screen (edit mode). */
	boolean finishOnInvalidTime;
	Activity activity = this;

	GetMarks newsClass;
	Areas areaInfo;

	/** Exam stage text and its number 1..3 (registration, exam, results). */
	String examType;
	private int typeIndex;
	/** Remind type text (the day itself, or a number of days ahead). */
	String selectedArea;
	/** Time of day the reminder fires, "HH:mm". */
	String remindHourMinute;
	/** The exist_remind text when a reminder of this class, city and stage is stored already. */
	String remindStatus = "";

	ExamSchedule siteTime;
	boolean loaded;
	Message pendingMessage;
	/** The next request checks the late registration window. */
	boolean forceRefresh;
	SiteTimeCallback requestHandler;
	LoadingDialog loadingDialog;

	/** Official date "yyyy-MM-dd" and its official span ("M月d日-M月d日"). */
	String dateText;
	String timeRange;
	TextView dateView;
	View placeholderLayout;
	DayPickerPopup dayPicker;
	View anchorView;

	TextView areaTextView;
	TextView typeTextView;
	private TextView classTextView;
	private TextView cityTextView;
	private EditText contentEdit;

	ViewFlipper popupFlipper;
	View firstPopupView;
	View secondPopupView;
	PopupWindow firstPopup;
	PopupWindow secondPopup;
	View firstLayout, secondLayout, thirdLayout, dateConfirm, dateCancel;
	View optionOne, optionTwo, optionThree, typeConfirm, typeCancel;

	RemindBean remindBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.examination_add_layout);
		showTitle(getString(R.string.exam_remind_add), R.color.white_fffafa, R.color.black_333333);
		setIconButton(new BackClickListener(this), R.drawable.ic_update_migrant);

		openMode = getIntent().getIntExtra("type", 0);
		// Only edit mode closes the screen after a time error; add mode keeps it open.
		finishOnInvalidTime = openMode == 1;
		newsClass = appSession.getCurrentMarks(hostActivity);
		areaInfo = appSession.getCurrentCity(hostActivity);
		String saved = UserSession.getInstance(hostActivity).getRemindTime();
		// The remind time falls back to 08:00 when none is saved or the saved text is empty.
		remindHourMinute = saved == null || saved.equals("") ? "08:00" : saved;

		// The order matters: selectArea and selectType read the views made in initPopups, and
		// loadSchedule writes to dateView, which initViews assigns.
		initViews();
		initPopups();
		selectArea(1);
		areaTextView.setText(selectedArea);
		// Must exist before selectType, because selectType runs loadSchedule and that passes
		// requestHandler to the request.
		requestHandler = new SiteTimeCallback(this);
		selectType(2);
		typeTextView.setText(examType);
	}

	private void initViews() {
		anchorView = findViewById(R.id.remind_form);
		anchorView.setOnClickListener(new PlaceholderClickListener(this));
		classTextView = (TextView) findViewById(R.id.tv_remind_class);
		cityTextView = (TextView) findViewById(R.id.tv_remind_city);
		typeTextView = (TextView) findViewById(R.id.tv_remind_type);
		areaTextView = (TextView) findViewById(R.id.tv_remind_day);
		dateView = (TextView) findViewById(R.id.tv_remind_date);
		placeholderLayout = findViewById(R.id.remind_date_placeholder);
		contentEdit = (EditText) findViewById(R.id.et_remind_content);
		classTextView.setText(newsClass.getClassCname());
		cityTextView.setText(areaInfo.getAreaName());

		findViewById(R.id.remind_class_layout).setOnClickListener(new SelectClustersClickListener(this));
		findViewById(R.id.remind_city_layout).setOnClickListener(new SelectCityClickListener(this));
		findViewById(R.id.remind_type_layout).setOnClickListener(new ExamPopupSecondListener(this));
		findViewById(R.id.remind_day_layout).setOnClickListener(new ExamPopupFirstListener(this));
		findViewById(R.id.remind_date_layout).setOnClickListener(new DatePickerClickListener(this));
		// The placeholder uses the same kind of listener as the popup options, so that listener
		// tells the views apart itself.
		placeholderLayout.setOnClickListener(new ExamAddClickListener(this));
		findViewById(R.id.remind_rightbutton).setOnClickListener(new ExamSyncClickListener(this));
		findViewById(R.id.btn_remind_refresh).setOnClickListener(new RefreshClickListener(this));
		findViewById(R.id.btn_remind_save).setOnClickListener(new SaveRemindClickListener(this));
		findViewById(R.id.btn_remind_cancel).setOnClickListener(new CancelClickListener(this));
	}

	/** The remind type popup (first) and the exam stage popup (second) share one flipper. */
	private void initPopups() {
		popupFlipper = new ViewFlipper(this);
		popupFlipper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		ExamAddClickListener optionListener = new ExamAddClickListener(this);
		DismissDialogsClickListener dismissListener = new DismissDialogsClickListener(this);

		firstPopupView = LayoutInflater.from(this).inflate(R.layout.remind_day_popup, null);
		firstPopupView.setOnClickListener(dismissListener);
		// A click listener makes the inner panel clickable, so a tap inside it ends there and does
		// not reach the outer view's dismiss listener.
		firstPopupView.findViewById(R.id.remind_day_panel).setOnClickListener(new BlankClickListener(this));
		firstLayout = firstPopupView.findViewById(R.id.remind_day_option1);
		secondLayout = firstPopupView.findViewById(R.id.remind_day_option2);
		thirdLayout = firstPopupView.findViewById(R.id.remind_day_option3);
		dateConfirm = firstPopupView.findViewById(R.id.remind_day_confirm);
		dateCancel = firstPopupView.findViewById(R.id.remind_day_cancel);
		((TextView) firstLayout).setText(R.string.remind_local);
		((TextView) secondLayout).setText(R.string.remind_one_day_early);
		((TextView) thirdLayout).setText(R.string.remind_three_days_early);

		secondPopupView = LayoutInflater.from(this).inflate(R.layout.remind_type_popup, null);
		secondPopupView.setOnClickListener(dismissListener);
		secondPopupView.findViewById(R.id.remind_type_panel).setOnClickListener(new SpacerClickListener(this));
		optionOne = secondPopupView.findViewById(R.id.remind_type_option1);
		optionTwo = secondPopupView.findViewById(R.id.remind_type_option2);
		optionThree = secondPopupView.findViewById(R.id.remind_type_option3);
		typeConfirm = secondPopupView.findViewById(R.id.remind_type_confirm);
		typeCancel = secondPopupView.findViewById(R.id.remind_type_cancel);
		((TextView) optionOne).setText(R.string.exam_sign);
		((TextView) optionTwo).setText(R.string.exam_exam);
		((TextView) optionThree).setText(R.string.exam_falt);

		// All options and both confirm and cancel buttons of the two popups share one listener
		// instance.
		View[] views = { firstLayout, secondLayout, thirdLayout, dateConfirm, dateCancel,
				optionOne, optionTwo, optionThree, typeConfirm, typeCancel };
		for (View view : views) {
			view.setOnClickListener(optionListener);
		}

		firstPopup = newPopup();
		secondPopup = newPopup();
	}

	private PopupWindow newPopup() {
		PopupWindow popup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		// Focusable with a non-null background is the usual way to make a PopupWindow close on an
		// outside touch or the back key on older platform versions.
		popup.setBackgroundDrawable(new BitmapDrawable());
		return popup;
	}

	/** Marks remind type 1..3 (the day itself, one day ahead, three days ahead). */
	void selectArea(int index) {
		firstLayout.setSelected(index == 1);
		secondLayout.setSelected(index == 2);
		thirdLayout.setSelected(index == 3);
		// An index other than 1 or 2 picks the third option, so the stored text is always one of
		// the three labels.
		selectedArea = ((TextView) (index == 1 ? firstLayout : index == 2 ? secondLayout : thirdLayout))
				.getText().toString();
	}

	/** Marks exam stage 1..3 and loads its official date. */
	void selectType(int index) {
		optionOne.setSelected(index == 1);
		optionTwo.setSelected(index == 2);
		optionThree.setSelected(index == 3);
		typeIndex = index;
		// typeIndex is kept next to the text because buildRemindId puts the number, not the label,
		// into the id.
		examType = getString(index == 1 ? R.string.exam_sign : index == 2 ? R.string.exam_exam : R.string.exam_falt);
		loadSchedule();
	}

	/** Clears the official date and asks the schedule of the class and city for it again. */
	private void loadSchedule() {
		// The date and span are cleared first so an old stage's date cannot be saved while the new
		// schedule is still loading.
		dateText = null;
		timeRange = null;
		dateView.setVisibility(View.GONE);
		placeholderLayout.setVisibility(View.VISIBLE);
		// Re-checked here because the id depends on class, city and stage, and each of them may
		// have just changed.
		updateRemindStatus();
		networkManager.startRequest(1, requestHandler);
	}

	/**
	 * The date the reminder can be set to within an official window: the start while it lies
	 * ahead, the end while the window is open, nothing once it is over or on one of its two days.
	 * A window without end (results) gives its start.
	 */
	String findRemindDate(String start, String end) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String now = format.format(new Date());
		// -2 marks a date that is absent or the text "null", so it matches none of the branches
		// below.
		int startScore = -2;
		int endScore = -2;
		try {
			if (start != null && !start.equals("null")) {
				startScore = ExamTimeUtils.compareTime(now, start, format);
			}
			if (end != null && !end.equals("null")) {
				endScore = ExamTimeUtils.compareTime(now, end, format);
			}
		} catch (ParseException e) {
			// An unparsable date gives no date at all instead of a partial result.
			return null;
		}
		// Today equal to either boundary gives null, so no reminder date is offered on the first
		// or last day of a window.
		if (startScore == 0 || endScore == 0) {
			return null;
		} else if (startScore == -1) {
			// A start still ahead wins whatever the end is.
			return start;
		} else if (startScore == 1 && endScore == -1) {
			// Start passed and end ahead means the window is open, so its end is offered.
			return end;
		} else if (startScore == 1 && end == null) {
			// Only a null end reaches here; an end given as the text "null" keeps endScore at -2
			// and fails this test, so a passed start then gives null.
			return start;
		}
		return null;
	}

	/** Same scheme as the exam calendar, so both screens find each other's reminders. */
	private String buildRemindId() {
		// Fixed separators join the parts: class "12", area code 31 and stage 2 give
		// "12000031002".
		return newsClass.getClassId() + "0000" + areaInfo.getAreaCode() + "00" + typeIndex;
	}

	private void updateRemindStatus() {
		String id = buildRemindId();
		remindStatus = "";
		// Every stored reminder is read and compared, and any match sets the exist_remind text.
		List<RemindBean> reminds = RemindDao.getInstance(hostActivity).queryAll();
		for (RemindBean remind : reminds) {
			if (id.equals(remind.get_id())) {
				remindStatus = getString(R.string.exist_remind);
			}
		}
	}

	void collectRemindInput() {
		// dateText and timeRange are null when the schedule has not given a date yet, and the bean
		// takes them as they are.
		remindBean = new RemindBean(buildRemindId(), areaInfo.getAreaName(), selectedArea, examType,
				contentEdit.getText().toString(), remindHourMinute, dateText,
				newsClass.getNewsClassId(), newsClass.getClassCname(), "0", timeRange,
				areaInfo.getAreaCode() + "", 0);
	}

	void saveNewRemind() {
		// insert returning false is shown as an existing reminder, and then no broadcast or alarm
		// follows.
		if (RemindDao.getInstance(hostActivity).insert(remindBean)) {
			onRemindSaved();
			DialogHelper.showOneButtonRes(hostActivity, R.string.dialog_title,
					getString(R.string.remind_add_success), R.string.dialog_ok, new DoneClickListener(this));
		} else {
			DialogHelper.showOneButtonRes(hostActivity, R.string.dialog_title,
					getString(R.string.exist_remind), R.string.dialog_ok, new NoOpAddClickListener(this));
		}
	}

	void saveEditedRemind() {
		// The update is keyed by the bean's own id, the same id an add would use, so it replaces
		// the reminder of this class, city and stage.
		RemindDao.getInstance(hostActivity).update(remindBean, remindBean.get_id());
		onRemindSaved();
	}

	/** Lets the reminder service reload and wakes the alarm receiver when the reminder is due. */
	private void onRemindSaved() {
		remindStatus = getString(R.string.exist_remind);
		Intent refresh = new Intent();
		// Receivers of this action get an empty "up_ui" extra, which tells them to refresh their
		// lists.
		refresh.putExtra("up_ui", "");
		refresh.setAction("android.intent.action.test");
		sendBroadcast(refresh);

		// The due day is the official date moved by the day offset taken from the remind type
		// text.
		String remindDate = ExamTimeUtils.formatOffsetDate(remindBean.getRemind_bean_offical_time(),
				ExamTimeUtils.getDayOffset(remindBean.getRemind_bean_time_type_day()));
		try {
			// An unparsable date or time is only logged, and the reminder stays saved with no
			// alarm.
			Date due = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(remindDate + " " + remindHourMinute);
			// The request code comes from the id's hash, so saving the same reminder again
			// replaces its pending alarm through FLAG_UPDATE_CURRENT; FLAG_IMMUTABLE is required
			// on newer platform versions.
			PendingIntent sender = PendingIntent.getBroadcast(this, remindBean.get_id().hashCode(),
					new Intent(this, AlarmReceiver.class).putExtra("reminddata", remindBean),
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			// RTC_WAKEUP wakes the device at that wall clock time; set is inexact on newer
			// platform versions, so the alarm may come a little late.
			am.set(AlarmManager.RTC_WAKEUP, due.getTime(), sender);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker, or one that returned no data, changes nothing.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		// 8 returns a GetMarks class and 11 returns an Areas city, each under "data".
		if (requestCode == 8) {
			newsClass = (GetMarks) data.getSerializableExtra("data");
			classTextView.setText(newsClass.getClassCname());
		} else if (requestCode == 11) {
			areaInfo = (Areas) data.getSerializableExtra("data");
			cityTextView.setText(areaInfo.getAreaName());
		} else {
			// Any other request code returns here so the schedule is not reloaded.
			return;
		}
		// A new class or city changes both the schedule and the reminder id, so both are looked up
		// again.
		loadSchedule();
	}
}
