/*
 * Runs the points-details screen under Robolectric against a backend started once for the class,
 * with a user stored before each test from the saved login answer. The one test opens the screen
 * and lets the host run, then checks the stored balance and the visible texts. It clicks a tab and
 * counts the detail-list requests of type 1, opens the recharge screen and closes it, opens the
 * task screen, and ends by asserting that nothing was sent elsewhere.
 */
package com.example.examda.module.integral.activity;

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
public class I02_integralDetailsTest {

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
    /**
     * JUnit builds a new instance for each test method, so each test gets its own host.
     */
    private final AppHost host = new AppHost(null);

    /** The user signed in as the login screen stores them, from the stand-in's login answer. */
    @Before
    public void signIn() throws Exception {
        // The path is relative to the working directory of the test run.
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend-data/v1/account/user/loginnew.json")), StandardCharsets.UTF_8);
        // The first line of the file is skipped and only the rest is parsed as JSON. If the file
        // had no newline, indexOf gives -1, the start becomes 0 and the whole text is parsed.
        AppManager.getInstance().setMemberInfo(app, UserInfo2.fromJson(new JSONObject(text.substring(text.indexOf('\n') + 1)).getJSONObject("list")));
    }

    // J09 points: details with their tabs, recharge packs, tasks
    @Test
    public void detailsShowThePointsRecordsPacksAndTasks() {
        Activity details = host.open(new Intent(app, I02_integralDetails.class));
        host.run(30);
        // The balance is read back from AppManager, so this passes only if loading the screen
        // wrote 130 into the stored member.
        assertEquals(130, AppManager.getInstance().getMemberInfo(app).getIntegral());
        // The list of texts is the failure message, so a failing run shows what the screen did
        // display.
        assertTrue(AppHost.texts(details).toString(), AppHost.texts(details).containsAll(java.util.Arrays.asList("130", "签到", "+10")));
        details.findViewById(R.id.button2).performClick();
        host.run(10);
        // Only requests whose type field is "1" count, and exactly one must exist, so a repeated
        // or missing send after the tab click both fail.
        assertEquals(1, backend.requests("/v1/integral/detail/list").stream().filter(r -> "1".equals(r.fields.get("type"))).count());

        details.findViewById(R.id.iconLayer1).performClick();
        // The activity that run returns after the click is used as the recharge screen.
        Activity recharge = host.run(10);
        assertTrue(AppHost.texts(recharge).toString(), AppHost.texts(recharge).containsAll(java.util.Arrays.asList("100", "￥10")));
        recharge.finish();
        // Finishing the recharge screen and running again puts the details screen back on top
        // before its second icon is clicked.
        host.run(5);

        details.findViewById(R.id.iconLayer2).performClick();
        Activity tasks = host.run(10);
        assertTrue(AppHost.texts(tasks).toString(), AppHost.texts(tasks).contains("每日签到"));
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }
}
