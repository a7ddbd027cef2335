/*
 * Lays a CalendarCard out at 700 by 600 px and sends it taps, recording through its listener the
 * date tapped and the month shown, so cell positions, month length and the year rollover can be
 * checked against known dates.
 */
package com.example.examda.module.own.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The sign-in calendar's month grid: Sunday-first columns, one row per week, 100 px cells here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarCardTest {

    private CustomDate clicked;
    private CustomDate shown;
    private CalendarCard card;

    @Before
    public void setUp() {
        card = new CalendarCard(RuntimeEnvironment.getApplication(), new CalendarListener() {
            @Override public void onDateClick(CustomDate date) {
                clicked = date;
            }

            @Override public void onDateChange(CustomDate date) {
                shown = date;
            }
        });
        // Seven columns and six rows of 100 px each, so a tap at (x, y) falls in column x/100 and
        // row y/100.
        card.layout(0, 0, 700, 600);
    }

    private void tap(float x, float y) {
        // Reset before each tap so a tap outside the month's days leaves it null instead of
        // keeping the last date.
        clicked = null;
        card.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void cellsFollowTheFirstWeekdayAndTheMonthLength() {
        // April 2020 starts on a Wednesday (column 3) and has 30 days.
        card.setDate(2020, 4);
        assertEquals(4, shown.month);

        // Row 0, column 0 is the Sunday before April 1st, so no date is reported.
        tap(50, 50);
        assertNull(clicked);
        // Column 3 of row 0 is the Wednesday that holds April 1st.
        tap(350, 50);
        assertEquals(1, clicked.day);
        // Row 4, column 4 gives 1 + 4*7 + (4 - 3) = 30, the month's last day.
        tap(450, 450);
        assertEquals(30, clicked.day);
        assertEquals(2020, clicked.year);
        // Column 5 of that row would be day 31, past April's 30 days, so nothing is reported.
        tap(550, 450);
        assertNull(clicked);
    }

    @Test
    public void nextMonthAfterDecemberIsJanuaryOfTheNextYear() {
        card.setDate(2020, 12);
        // From December the card must roll the year over as well as the month.
        card.showNext();
        assertEquals(2021, shown.year);
        assertEquals(1, shown.month);
    }
}
