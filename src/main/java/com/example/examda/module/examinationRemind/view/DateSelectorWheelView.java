package com.example.examda.module.examinationRemind.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bravoza.library.view.galleryWidget.WheelView;

/**
 * Wheel of the reminder screens (hour and minute of the daily reminder, the day picker).
 */
public class DateSelectorWheelView extends WheelView {

	public DateSelectorWheelView(Context context) {
		super(context);
	}

	/**
	 * Layout inflation calls this constructor; without it the wheel cannot be declared in XML.
	 */
	public DateSelectorWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
