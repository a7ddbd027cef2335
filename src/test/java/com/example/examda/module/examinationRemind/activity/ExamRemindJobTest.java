/*
 * Tests exam reminders under Robolectric against the backend stub. One test adds a reminder on
 * ER04, which stores it in RemindDao, schedules an alarm for 08:00 on the exam day, and shows the
 * reminder window and notification 100 when the clock reaches that time. Others cover the time
 * wheels enlarging the selected row, reminders set from the C09 calendar being listed with their
 * stage and dates, an exam already over storing nothing, and an alarm received while the app's
 * process is cached. The backend starts once per class. The request log and elsewhere list are
 * cleared before each test, and the reminder database is emptied after each, since it stays open
 * between tests. Every test calls Learner.chooseClassAndArea first.
 */
package com.example.examda.module.examinationRemind.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.CheckBox;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.entitys.Areas;
import com.example.examda.manager.UserSession;
import com.example.examda.module.Learner;
import com.example.examda.module.consult.activity.C09_ExamCalend;
import com.example.examda.module.examinationRemind.bean.RemindBean;
import com.example.examda.module.examinationRemind.data.RemindDbHelper;
import com.example.examda.module.examinationRemind.db.RemindDao;
import com.example.examda.module.examinationRemind.receiver.AlarmReceiver;
import com.example.examda.module.examinationRemind.view.DateSelectorWheelView;
import com.example.examda.module.information.JobSteps;
import com.example.examda.start.AppHost;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExamRemindJobTest {

    /**
     * Shared by all tests because it is started in up.
     */
    private static BackendStub backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void up() throws Exception {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void down() {
        AppHost.stopBackend();
    }

    // J15 exam reminders: the list, adding one (stored, its alarm set), the alarm's reminder window
    @Before
    public void clearLog() {
        backend.clearRequests();
        AppHost.elsewhere().clear();
    }

    /** The app keeps its reminder database open from test to test: each test leaves it empty. */
    @After
    public void clearReminders() {
        // Takes the helper's shared instance and deletes every reminder it returns, so each test
        // starts with an empty list.
        RemindDbHelper reminds = RemindDbHelper.getInstance(RuntimeEnvironment.getApplication());
        for (RemindBean bean : reminds.queryAllReminds()) {
            reminds.deleteRemind(bean);
        }
    }

    @Test
    public void addedReminderIsStoredListedAndItsAlarmShowsTheReminder() throws Exception {
        // Sets the class and area before the reminder screen reads them.
        Learner.chooseClassAndArea();
        AppHost host = new AppHost(null);
        Activity remind = host.open(new Intent(app, ER04_ExaminationRemind.class));
        host.run(100);
        assertTrue(AppHost.texts(remind).containsAll(java.util.Arrays.asList("初级会计职称", "3", "1")));

        remind.findViewById(R.id.btn_add).performClick();
        Activity add = host.run(100);
        // The add screen shows the exam's date, 2027-10-23.
        assertTrue(AppHost.texts(add).toString(), AppHost.texts(add).contains("2027-10-23"));
        add.findViewById(R.id.btn_remind_save).performClick();
        host.run(10);
        // The newest reminder is last in the stored list and keeps the official exam time.
        List<RemindBean> stored = RemindDao.getInstance(app).queryAll();
        assertEquals("2027-10-23", stored.get(stored.size() - 1).getRemind_bean_offical_time());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) add.getSystemService(Context.ALARM_SERVICE));
        // peekNextScheduledAlarm reads the alarm the save scheduled without removing it.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The trigger is 08:00 on the exam day, parsed by SimpleDateFormat in the JVM's default
        // time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2027-10-23 08:00").getTime(), alarm.getTriggerAtMs());

        // The confirmation dialog's OK button leads back to the list.
        dialogButton(app.getString(R.string.dialog_ok)).performClick();
        Activity back = host.run(100);
        // Compares identity: the list activity itself must be in front again, and the message
        // prints both on failure.
        assertTrue(back + " " + AppHost.texts(back), back == remind);
        // The new row shows the area and the exam's two-day range.
        assertTrue(AppHost.texts(remind).toString(), AppHost.texts(remind).containsAll(java.util.Arrays.asList("北京", "2027-10-23至2027-10-24")));

        // the device's clock reaches the alarm
        SystemClock.setCurrentTimeMillis(alarm.getTriggerAtMs());
        Activity due = host.run(100);
        assertTrue(due instanceof FrontAlertDialogActivity);
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
        // The calendar list was requested along the way.
        assertTrue(!backend.requests("/v1/news/calendar/list").isEmpty());
        // the reminder window and its notification name the exam reminded of
        assertTrue(AppHost.texts(due).toString(), AppHost.texts(due).toString().contains("初级会计职称考试"));
        // Notification id 100 carries the exam's name in its text extra.
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100)
                .extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("初级会计职称考试"));
    }

    // A saved reminder time selects its hour before the wheel is laid out; once laid out, that hour's row is enlarged,
    // and a minute chosen later stays enlarged when the minute wheel is laid out again.
    @Test
    public void theSelectedRowsAreEnlargedOnceLaidOut() throws Exception {
        Learner.chooseClassAndArea();
        // Turns reminders on with a saved time of 07:30 before the screen opens.
        UserSession.getInstance(app).setRemindEnabled(true);
        UserSession.getInstance(app).setRemindTime("07:30");
        AppHost host = new AppHost(null);
        Activity remind = host.open(new Intent(app, ER04_ExaminationRemind.class));
        host.run(100);
        // The hour wheel's selected row shows the saved hour, 07.
        android.widget.TextView hour = (android.widget.TextView) ((DateSelectorWheelView) remind.findViewById(R.id.remind_time_hour)).getSelectedView();
        assertEquals("07", hour.getText().toString());
        // 24 sp converted to pixels with the device's display metrics, compared within 0.01.
        float enlarged = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 24, app.getResources().getDisplayMetrics());
        assertEquals(enlarged, hour.getTextSize(), 0.01f);
        DateSelectorWheelView minutes = (DateSelectorWheelView) remind.findViewById(R.id.remind_time_minute);
        // Selecting position 10 shows 10, so the minute rows start at 00; the later layout must
        // keep that row enlarged.
        minutes.setSelection(10, true);
        host.run(10);
        assertEquals("10", ((android.widget.TextView) minutes.getSelectedView()).getText().toString());
        assertEquals(enlarged, ((android.widget.TextView) minutes.getSelectedView()).getTextSize(), 0.01f);
    }

    // J15 exam calendar (C09, as the home's calendar opens it): the sign-up, exam and score dates reminded of are listed with their stage and dates
    @Test
    public void remindersSetInTheExamCalendarAreListedWithTheirStageAndDates() throws Exception {
        Learner.chooseClassAndArea();
        AppHost host = new AppHost(null);
        Activity calendar = host.open(new Intent(app, C09_ExamCalend.class));
        host.run(50);
        calendar.findViewById(R.id.tv_remind_tip).performClick(); // offers the dates still ahead
        ((CheckBox) calendar.findViewById(R.id.reminder_check_1)).setChecked(true);
        ((CheckBox) calendar.findViewById(R.id.reminder_check_2)).setChecked(true);
        ((CheckBox) calendar.findViewById(R.id.reminder_check_3)).setChecked(true);
        calendar.findViewById(R.id.tv_remind_tip).performClick(); // sets the checked ones
        // The dialog's reg_yes_remind button confirms and opens the reminder list.
        dialogButton(app.getString(R.string.reg_yes_remind)).performClick();
        Activity remind = host.run(100);
        assertTrue(remind instanceof ER04_ExaminationRemind);

        // Each adapter row is built with no view to reuse, so rows off screen are read as well.
        ListView list = (ListView) remind.findViewById(R.id.examination_remind_list);
        List<String> rows = new java.util.ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.addAll(JobSteps.texts(list.getAdapter().getView(i, null, list)));
        }
        // Each stage label is checked together with its dates: sign-up 3-1 to 3-20, exam 10-23 to
        // 10-24, scores 12-15.
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList(app.getString(R.string.examination_apply_registration),
                "2027-3-1至2027-3-20", app.getString(R.string.exam_interval_remind), "2027-10-23至2027-10-24",
                app.getString(R.string.examination_score_remind), "2027-12-15")));
    }

    // An exam that is over offers no date, and saving then stores nothing.
    @Test
    public void anExamThatIsOverCannotBeRemindedOf() throws Exception {
        Learner.chooseClassAndArea();
        // Switches to area 1 of the served area list, whose exam is over.
        UserSession.getInstance(app).saveArea(Areas.getAreas(Learner.served("v1/news/area/list.json").getJSONArray("list").getJSONObject(1)));
        // Count taken before, so the check below shows that nothing was added.
        int before = RemindDao.getInstance(app).queryAll().size();
        AppHost host = new AppHost(null);
        // Opens the add screen directly with type 0.
        Activity add = host.open(new Intent(app, ER02_AddExamination.class).putExtra("type", 0));
        host.run(100);
        assertTrue(AppHost.texts(add).toString(), AppHost.texts(add).contains(app.getString(R.string.exam_exam_done_hint)));

        // OK dismisses the exam-over hint, and saving is tried anyway.
        dialogButton(app.getString(R.string.dialog_ok)).performClick();
        add.findViewById(R.id.btn_remind_save).performClick();
        host.run(10);
        // Saving shows time_off, and the stored count is unchanged.
        assertTrue(AppHost.texts(add).toString(), AppHost.texts(add).contains(app.getString(R.string.time_off)));
        assertEquals(before, RemindDao.getInstance(app).queryAll().size());
    }

    // The alarm while the app is in the background: a notification and the reminder window, which opens the app.
    @Test
    public void alarmInTheBackgroundShowsTheReminderWindowThatOpensTheApp() throws Exception {
        Learner.chooseClassAndArea();
        // A process list in which the app's own process has cached importance, so the receiver
        // sees the app as in the background.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        // Calls the receiver directly, as the alarm would.
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));

        AppHost host = new AppHost(null);
        // The activity the receiver started is opened in the host.
        Activity window = host.open(shadowOf(app).getNextStartedActivity());
        assertTrue(window instanceof AlertDialogActivity);
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100) != null);
        window.findViewById(R.id.btn_open_app).performClick();
        host.run(20);
        // After the window's button, the host's second recorded screen is E01_AccessActivity.
        assertEquals("E01_AccessActivity", host.screens().get(1).name);
    }

    /**
     * Finds the view with the given text in the latest dialog's window.
     */
    private static android.view.View dialogButton(String text) {
        return Learner.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
