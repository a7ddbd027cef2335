/*
 * Checks the reminder service from the database up to its notification. The test inserts a
 * reminder dated today and one whose date has passed, then runs the overdue check by hand. It
 * asserts that only today's reminder is picked and that only the passed one is flagged overdue. It
 * then posts the notification for today's reminder and opens its content intent in a fresh host,
 * expecting the today screen to show that reminder's subject and note. The backend runs once per
 * class, and the reminder table outlives each test, so every test leaves it empty.
 */
package com.example.examda.module.examinationRemind.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.example.examda.module.examinationRemind.activity.ER03_RemindTodayActivity;
import com.example.examda.module.examinationRemind.bean.RemindBean;
import com.example.examda.module.examinationRemind.data.RemindDbHelper;
import com.example.examda.module.examinationRemind.db.RemindDao;
import com.example.examda.start.AppHost;
import com.example.examda.util.TimeFormatUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reminder service picks today's reminders, marks passed ones, and its notification opens today's reminder. */
@RunWith(RobolectricTestRunner.class)
public class RemindServiceTest {

    @BeforeClass
    public static void up() throws Exception {
        // Started once for the whole class and stopped in down(), so the backend stays up across
        // every test method.
        AppHost.startBackend();
    }

    @AfterClass
    public static void down() {
        AppHost.stopBackend();
    }

    /** The app keeps its reminder database open from test to test: each test leaves it empty. */
    @After
    public void clearReminders() {
        RemindDbHelper reminds = RemindDbHelper.getInstance(RuntimeEnvironment.getApplication());
        for (RemindBean bean : reminds.queryAllReminds()) {
            reminds.deleteRemind(bean);
        }
    }

    @Test
    public void todaysReminderIsNotifiedAndOpensTodaysReminderScreen() {
        Application app = RuntimeEnvironment.getApplication();
        RemindDao dao = RemindDao.getInstance(app);
        // Using the app's own notion of today keeps the due reminder due on whatever day the test
        // runs.
        String today = TimeFormatUtil.today();
        RemindBean due = new RemindBean("2101000010002", "北京", "当天提醒", "考试", "带准考证", "08:00", today,
                "2101", "初级会计职称", "0", "10月23日-10月24日", "1", 0);
        RemindBean passed = new RemindBean("2101000010001", "北京", "提前1天", "报名", "", "08:00", "2020-03-01",
                "2101", "初级会计职称", "0", "3月1日-3月20日", "1", 0);
        dao.insert(due);
        dao.insert(passed);

        RemindService service = Robolectric.buildService(RemindService.class).create().get();
        // The timers are cancelled before and after the explicit run, so the assertions see the
        // result of that one CheckOverdueTask call alone.
        service.cancelTimers();
        new CheckOverdueTask(service).run();
        service.cancelTimers();
        assertEquals(1, service.todayReminds.size());
        assertEquals(today, service.todayReminds.get(0).getRemind_bean_offical_time());
        for (RemindBean bean : dao.queryAll()) {
            // Rows are matched by id. Only the row dated 2020-03-01 should carry "1", and the row
            // dated today keeps "0".
            assertEquals(bean.get_id().equals(passed.get_id()) ? "1" : "0", bean.getRemind_is_overdue());
        }

        service.showRemindNotification(service.todayReminds.get(0));
        // The test reads back the notification the service posted under id 100 from the shadowed
        // NotificationManager.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100);
        AppHost host = new AppHost(null);
        // The PendingIntent's saved Intent is what a tap on the notification would start. Opening
        // it in a fresh AppHost and running ten steps lets that screen come up.
        Activity screen = host.open(shadowOf(shown.contentIntent).getSavedIntent());
        host.run(10);
        assertTrue(screen instanceof ER03_RemindTodayActivity);
        assertTrue(AppHost.texts(screen).toString(), AppHost.texts(screen).containsAll(java.util.Arrays.asList("初级会计职称", "带准考证")));
    }
}
