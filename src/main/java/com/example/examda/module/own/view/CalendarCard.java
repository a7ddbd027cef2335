package com.example.examda.module.own.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One month of the sign-in calendar: a grid of seven columns, Sunday first, one row per week, each
 * cell a square a seventh of the width wide. Signed days get a filled circle.
 */
@SuppressLint("ViewConstructor") public class CalendarCard extends View {

	/** Sign-in flags of the loaded month, day 1 first; a nonzero flag marks the day as signed. */
	private static List<Integer> signedDays = new ArrayList<Integer>();

	private final CalendarListener listener;
	private final CalendarUtil calendarUtil = new CalendarUtil();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint signedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private CustomDate showDate;
	/** Column of day 1, 0 for Sunday. */
	private int firstWeekday;
	private int daysInMonth;
	private float cellSize;

	public CalendarCard(Context context, CalendarListener listener) {
		super(context);
		this.listener = listener;
		textPaint.setTextAlign(Paint.Align.CENTER);
		signedPaint.setColor(Color.parseColor("#e13b29"));
		showDate = new CustomDate(calendarUtil.getYear(), calendarUtil.getMonth(), calendarUtil.getDay());
		fillDate();
	}

	public static void setSignedDays(List<Integer> days) {
		// null becomes an empty list, so isSigned never reads from null. All cards share this
		// list.
		signedDays = days != null ? days : new ArrayList<Integer>();
	}

	/** Shows the given month (1 to 12) and tells the listener. */
	public void setDate(int year, int month) {
		showDate = new CustomDate(year, month, 1);
		updateCurrent();
	}

	public void showNext() {
		// December moves to January of the next year, and January moves back to December of the
		// year before.
		if (showDate.month == 12) {
			showDate = new CustomDate(showDate.year + 1, 1, 1);
		} else {
			showDate = new CustomDate(showDate.year, showDate.month + 1, 1);
		}
		updateCurrent();
	}

	public void showPrevious() {
		if (showDate.month == 1) {
			showDate = new CustomDate(showDate.year - 1, 12, 1);
		} else {
			showDate = new CustomDate(showDate.year, showDate.month - 1, 1);
		}
		updateCurrent();
	}

	/** Lays out the shown month again, tells the listener and redraws. */
	public void updateCurrent() {
		fillDate();
		listener.onDateChange(showDate);
		invalidate();
	}

	/** Redraws the shown month, e.g. after new sign-in flags were set. */
	public void refresh() {
		fillDate();
		invalidate();
	}

	private void fillDate() {
		firstWeekday = calendarUtil.getFirstWeekday(showDate.year, showDate.month);
		daysInMonth = calendarUtil.getDaysInMonth(showDate.year, showDate.month);
	}

	/**
	 * day counts from 1. Days past the end of the list count as unsigned, for example day 31 when
	 * 30 flags were loaded.
	 */
	private boolean isSigned(int day) {
		return day <= signedDays.size() && signedDays.get(day - 1) != null && signedDays.get(day - 1) != 0;
	}

	@Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Rows use the same size as columns, so the view needs six cells of height. A 31-day month
		// starting on Saturday fills cells 6 to 36, reaching row 5.
		cellSize = w / 7f;
		textPaint.setTextSize(cellSize / 3);
	}

	@Override protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Today is marked only in the current month, and a signed circle takes precedence over
		// that mark.
		boolean currentMonth = calendarUtil.isCurrentMonth(showDate);
		for (int day = 1; day <= daysInMonth; day++) {
			// For day 1 on a Wednesday (firstWeekday 3), day 10 sits in cell 12: column 5, row 1.
			int cell = firstWeekday + day - 1;
			float cx = (cell % 7 + 0.5f) * cellSize;
			float cy = (cell / 7 + 0.5f) * cellSize;
			if (isSigned(day)) {
				canvas.drawCircle(cx, cy, cellSize * 0.4f, signedPaint);
				textPaint.setColor(Color.WHITE);
			} else if (currentMonth && day == calendarUtil.getDay()) {
				textPaint.setColor(Color.parseColor("#e13b29"));
			} else {
				textPaint.setColor(Color.parseColor("#555555"));
			}
			// Moving the baseline down by half of ascent plus descent centres the digits on cy.
			canvas.drawText(String.valueOf(day), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
		}
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		// Taps before the first size are ignored, since dividing by a zero cellSize gives no valid
		// cell.
		if (event.getAction() == MotionEvent.ACTION_UP && cellSize > 0) {
			int column = (int) (event.getX() / cellSize);
			int row = (int) (event.getY() / cellSize);
			// This undoes the cell formula in onDraw: row 1, column 5 with firstWeekday 3 gives
			// day 10. A touch at the very right edge is clamped to column 6.
			int day = row * 7 + Math.min(column, 6) - firstWeekday + 1;
			if (day >= 1 && day <= daysInMonth) {
				listener.onDateClick(new CustomDate(showDate.year, showDate.month, day));
			}
		}
		// Taking every event is what lets ACTION_UP arrive at all.
		return true;
	}

}
