/*
 * Checks the sign-in calendar. When it opens, it must show the month and the monthly summary
 * formatted with 2. Pressing the reward button must send one sign-in and reload the signed dates.
 * The stored member must then have the new points total and the reward flag set. The member comes
 * from the login fixture through signIn.
 */
package com.example.examda.module.own.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.AppManager;
import com.example.examda.start.AppHost;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class O21_QDActivityTest {

    private static BackendStub backend;

    @BeforeClass
    public static void up() throws IOException {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void down() {
        AppHost.stopBackend();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost(null);

    /** The user signed in as the login screen stores them, from the stand-in's login answer. */
    @Before
    public void signIn() throws Exception {
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend-data/v1/account/user/loginnew.json")), StandardCharsets.UTF_8);
        // The fixture's first line is dropped before its "list" object becomes the stored member.
        AppManager.getInstance().setMemberInfo(app, UserInfo2.fromJson(new JSONObject(text.substring(text.indexOf('\n') + 1)).getJSONObject("list")));
    }

    // J09 points: the sign-in calendar and signing in
    @Test
    public void theCalendarShowsTheSignedMonthAndSigningInAddsThePoints() {
        Activity calendar = host.open(new Intent(app, O21_QDActivity.class));
        host.run(10);
        // The expected summary is built from the app's own format string with the argument 2, so a
        // wording change in the resources does not break the test.
        assertTrue(AppHost.texts(calendar).toString(), AppHost.texts(calendar).containsAll(java.util.Arrays.asList(
                "11月", app.getString(R.string.sign_month_summary_format, 2))));

        calendar.findViewById(R.id.sign_reward).performClick();
        host.run(20);

        // Requests are never cleared in this class, so these counts include the ones made when the
        // calendar opened.
        assertEquals(1, backend.requests("/v1/integral/signin/new").size());
        assertEquals(2, backend.requests("/v1/integral/signin/date").size()); // reloaded after signing in
        UserInfo2 user = AppManager.getInstance().getMemberInfo(app);
        // The stored member is read back, and it must show the points and the reward state that
        // the sign-in left.
        assertEquals(130, user.getIntegral());
        assertTrue(user.isLoginReward());
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }
}
