package com.example.examda.module.own.view;

/**
 * Told by a CalendarCard when a day is tapped and when the card shows another month.
 */
public interface CalendarListener {

	/**
	 * Called only for days inside the shown month.
	 */
	void onDateClick(CustomDate date);

	/**
	 * Called by setDate, showNext and showPrevious. refresh does not call it.
	 */
	void onDateChange(CustomDate date);

}
