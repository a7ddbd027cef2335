/*
 * Checks the date helpers the reminder code leans on. A remind type becomes a day offset, such as
 * 0 for 当天提醒 and -3 for 提前3天, and that offset moves an official date across month ends.
 * Unparseable or null dates come back as the text "null" rather than an exception. compareTime
 * returns -1, 0 or 1 by which time is later, and text its format cannot parse raises
 * ParseException.
 */
package com.example.examda.module.examinationRemind.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/** The date arithmetic the reminder screens and the reminder service rest on. */
public class ExamTimeUtilsTest {

    @Test
    public void remindDateIsTheOfficialDateMovedByTheRemindType() {
        assertEquals(0, ExamTimeUtils.getDayOffset("当天提醒"));
        assertEquals(-3, ExamTimeUtils.getDayOffset("提前3天"));
        // three days before 1 March crosses into February
        assertEquals("2024-02-27", ExamTimeUtils.formatOffsetDate("2024-03-01",
                ExamTimeUtils.getDayOffset("提前3天")));
        // Text that is not a date and a null date both give the string "null" rather than
        // throwing.
        assertEquals("null", ExamTimeUtils.formatOffsetDate("soon", -1));
        assertEquals("null", ExamTimeUtils.formatOffsetDate(null, -1));
    }

    @Test
    public void compareTimeTellsWhichTimeIsLater() throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        assertEquals(-1, ExamTimeUtils.compareTime("2024-05-01 07:59", "2024-05-01 08:00", format));
        assertEquals(0, ExamTimeUtils.compareTime("2024-05-01 08:00", "2024-05-01 08:00", format));
        // A one-minute gap is enough for -1, and the next day at midnight is later than 08:00 the
        // day before, giving 1.
        assertEquals(1, ExamTimeUtils.compareTime("2024-05-02 00:00", "2024-05-01 08:00", format));
    }

    @Test(expected = ParseException.class)
    public void compareTimeRefusesTextThatIsNoTime() throws ParseException {
        ExamTimeUtils.compareTime("", "2024-05-01", new SimpleDateFormat("yyyy-MM-dd"));
    }
}
