/*
 * Robolectric tests of the question bank home tab, the daily exercise and the shake screen, driven
 * through AppHost against a BackendStub shared by the class. Unlike the discussion tests, @Before
 * only clears recorded requests and AppHost.elsewhere(), so each test calls JobState.start itself
 * before building its AppHost. home() launches the app, runs until the home activity is in front
 * and clicks the question tab. The tests then tap shown texts, check which activity host.run
 * returns and inspect the query of the first request on each path.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.module.newQuesBank.JobState;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.start.AppHost;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class QuestionHomeTest {

    private static BackendStub backend;
    /**
     * Used both for system services and as the context of Intents; it is set once for each test
     * instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void up() throws IOException {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void down() {
        AppHost.stopBackend();
    }

    @Before
    public void clear() {
        backend.clearRequests();
        AppHost.elsewhere().clear();
    }

    /** From the launcher through the splash to the home screen, then its question tab (NQ01 in E03's tab). */
    private Activity home(AppHost host) {
        // The longer run carries the launch past the splash, and the activity returned is the home
        // screen.
        host.launch();
        Activity home = host.run(300);
        // The counts and countdown checked later are read only after this tab is shown.
        home.findViewById(R.id.questionTab).performClick();
        host.run(50);
        return home;
    }

    // J16 question bank home and daily practice: the tab's counts, today's exercise, a question answered
    @Test
    public void todaysExerciseIsOpenedFromTheHomeTabAndAnswered() throws Exception {
        JobState.start(true);
        AppHost host = new AppHost(null);
        Activity home = home(host);
        assertTrue(AppHost.texts(home).toString(), AppHost.texts(home).containsAll(Arrays.asList("12", "8", "押题密卷倒计时30天")));
        // The class id 2101 used throughout the stub data is sent with the home request.
        assertEquals("2101", backend.requests("/v1/tiku/home/getData").get(0).query.get("classId"));

        Tap.on(home, "每日一练");
        Activity daily = host.run(100);
        assertTrue(daily instanceof NQ10_DailyExerciseActivity);
        // The expected date is formatted the same way, as yyyy-MM-dd of the current local date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                backend.requests("/v1/tiku/daily/list").get(0).query.get("date"));
        Tap.on(daily, "初级会计实务");
        Activity practice = host.run(100);
        assertTrue(practice instanceof NQ04_NewExActivity);
        // The daily row leads to an extract request for d301.
        assertEquals("d301", backend.requests("/v1/tiku/exam/extract").get(0).query.get("objectId"));
        assertTrue(AppHost.texts(practice).contains("下列各项中，属于流动资产的是（ ）。"));

        Tap.on(practice, "B.存货");
        host.run(20);
        // In practice, right or wrong shows at once after answering, and 收藏 is shown.
        assertTrue(AppHost.texts(practice).containsAll(Arrays.asList("回答正确", "收藏")));
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // The daily exercise needs a signed-in user: a guest is sent to the login screen.
    @Test
    public void aGuestIsAskedToLogInForTheDailyExercise() throws Exception {
        // Set before AppHost and home() so the guest state holds from launch.
        JobState.start(false);
        AppHost host = new AppHost(null);
        Tap.on(home(host), "每日一练");
        assertTrue(host.run(50) instanceof NO01_UserLoginActivity);
        // The guest is stopped before any daily list is requested.
        assertTrue(backend.requests("/v1/tiku/daily/list").isEmpty());
    }

    // J16 shake (NQ28 has no starter in the app; opened as its manifest entry allows): a shake draws today's exercise
    @Test
    public void aShakeDrawsTodaysExerciseToPractise() throws Exception {
        JobState.start(true);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The shadow sensor manager is given an accelerometer so the shake screen has one to
        // listen to.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        AppHost host = new AppHost(null);
        Activity shake = host.open(new Intent(app, NQ28_ShakeQuesActivity.class));
        host.run(20);
        // One event with 20 on every axis counts as the shake in this test.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {20f, 20f, 20f}).build());
        host.run(50);
        assertTrue(AppHost.texts(shake).toString(), AppHost.texts(shake).contains("初级会计实务"));
        Tap.on(shake, "初级会计实务");
        Activity practice = host.run(100);
        assertTrue(practice instanceof NQ04_NewExActivity);
        // The shake path asks byobject for d301, where the daily path asked extract.
        assertEquals("d301", backend.requests("/v1/tiku/exam/byobject").get(0).query.get("objectId"));
    }
}
