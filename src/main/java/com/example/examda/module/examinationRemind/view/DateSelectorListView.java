package com.example.examda.module.examinationRemind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List of the stored exam reminders; each row is a swipe strip with a delete area.
 */
public class DateSelectorListView extends ListView {

	public DateSelectorListView(Context context) {
		super(context);
	}

	/**
	 * Layout inflation uses this constructor to pass the XML attributes on to ListView.
	 */
	public DateSelectorListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
