package com.example.examda.module.examinationRemind.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.examda.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom popup with one wheel of days, from today on. Today's label carries the marker "今天"
 * after the date; confirming hands the chosen label and its plain date to onConfirm.
 */
@SuppressLint("SimpleDateFormat")
public abstract class PickerPopup extends PopupWindow {
	/** Days offered, counted from today. */
	private static final int DAYS = 3 * 366;

	private final DateSelectorWheelView dayWheel;
	/**
	 * Parallel lists: index i is the same day in both and is also the wheel position, so they must
	 * be filled and read together.
	 */
	private final List<String> dates = new ArrayList<String>();
	private final List<String> labels = new ArrayList<String>();

	public PickerPopup(Activity context) {
		super(context);
		View contentView = LayoutInflater.from(context).inflate(R.layout.remind_day_picker, null);
		dayWheel = (DateSelectorWheelView) contentView.findViewById(R.id.day_wheel);
		dayWheel.setScrollCycle(false);

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar day = Calendar.getInstance();
		// DAYS is 1098 entries. Entry 0 is today as given by the device clock.
		for (int i = 0; i < DAYS; i++) {
			String date = format.format(day.getTime());
			dates.add(date);
			// Only the label carries the marker. dates stays plain so setDefault can match
			// "yyyy-MM-dd" text.
			labels.add(i == 0 ? date + "今天" : date);
			// Adding one day rolls over month and year ends.
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		WheelOptionsAdapter adapter = new WheelOptionsAdapter(context);
		dayWheel.setAdapter(adapter);
		// The adapter keeps labels by reference, so labels must not be changed afterwards without
		// notifying it.
		adapter.setItems(labels);
		// Today is preselected until setDefault picks another day.
		dayWheel.setSelection(0, true);

		contentView.findViewById(R.id.confirmButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int position = dayWheel.getSelectedItemPosition();
				onConfirm(labels.get(position), dates.get(position));
				dismiss();
			}
		});
		contentView.findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// PopupWindow needs a background to close on an outside tap or the back key.
		setBackgroundDrawable(new BitmapDrawable());
	}

	/** Selects the given "yyyy-MM-dd" date when it is one of the offered days. */
	public void setDefault(String date) {
		// A null date, a past date, or one beyond the offered range leaves the current selection
		// unchanged.
		int position = date == null ? -1 : dates.indexOf(date);
		if (position >= 0) {
			dayWheel.setSelection(position, true);
		}
	}

	/** Called with the label and the "yyyy-MM-dd" date of the chosen day. */
	public abstract void onConfirm(String label, String date);
}
