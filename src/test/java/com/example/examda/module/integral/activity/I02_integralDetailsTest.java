/*
 * Robolectric tests for the points details screen and the screens it opens. Before each test a
 * user is signed in from the JSON file that holds the login answer, and the request log is
 * emptied. Each test then clicks the tabs and icon layers, advances the host with run(n), and
 * checks the texts shown and the /v1/integral/detail/list requests, told apart by their type and
 * page fields.
 */
package com.example.examda.module.integral.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.content.Intent;
import android.widget.AdapterView;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.AppManager;
import com.example.examda.module.information.JobSteps;
import com.example.examda.start.AppHost;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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

    /**
     * Started once for the class in up() and stopped in down(); every test shares it.
     */
    private static BackendStub backend;

    @BeforeClass
    public static void up() throws IOException {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void down() {
        AppHost.stopBackend();
    }

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own host.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost(null);

    /** The user signed in as the login screen stores them, from the stand-in's login answer; no request asked yet. */
    @Before
    public void signIn() throws Exception {
        // The path is relative to the working directory. Everything up to and including the first
        // line break is cut off before parsing; with no line break, indexOf gives -1 and
        // substring(0) keeps the whole text.
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend-data/v1/account/user/loginnew.json")), StandardCharsets.UTF_8);
        // Only the "list" object of the answer is turned into the stored member.
        AppManager.getInstance().setMemberInfo(app, UserInfo2.fromJson(new JSONObject(text.substring(text.indexOf('\n') + 1)).getJSONObject("list")));
        backend.clearRequests();
    }

    // J09 points: details with their tabs, recharge packs, tasks
    @Test
    public void detailsShowThePointsRecordsPacksAndTasks() {
        Activity details = host.open(new Intent(app, I02_integralDetails.class));
        host.run(30);
        // Once details has loaded, the stored member must hold 130 points, the same figure the
        // screen shows.
        assertEquals(130, AppManager.getInstance().getMemberInfo(app).getIntegral());
        assertTrue(AppHost.texts(details).toString(), AppHost.texts(details).containsAll(java.util.Arrays.asList("130", "签到", "+10")));
        details.findViewById(R.id.button2).performClick();
        host.run(10);
        // Switching to the second tab must ask for type 1 records exactly once.
        assertEquals(1, backend.requests("/v1/integral/detail/list").stream().filter(r -> "1".equals(r.fields.get("type"))).count());

        details.findViewById(R.id.iconLayer1).performClick();
        Activity recharge = host.run(10);
        assertTrue(AppHost.texts(recharge).toString(), AppHost.texts(recharge).containsAll(java.util.Arrays.asList("100", "￥10")));
        // The recharge screen is finished and the host run again, so details is back in front
        // before the second icon is clicked.
        recharge.finish();
        host.run(5);

        details.findViewById(R.id.iconLayer2).performClick();
        Activity tasks = host.run(10);
        assertTrue(AppHost.texts(tasks).toString(), AppHost.texts(tasks).contains("每日签到"));
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // J09 points: a page of records, income or spending that fails to load is asked for again
    @Test
    public void aPageOfRecordsThatFailsIsAskedForAgain() {
        Activity details = host.open(new Intent(app, I02_integralDetails.class));
        host.run(30);
        // Three parallel arrays, indexed by tab: the tab button, its local activity id, its list
        // view and the record type it asks for.
        int[] tabs = {R.id.button1, R.id.button2, R.id.button3};
        String[] ids = {"2131428150", "2131428151", "2131428152"}; // the tabs' local activity ids (I06, I04, I05)
        int[] lists = {R.id.i06_integral_pay_detail_list_view, R.id.listView_news, R.id.idIncomeListView};
        String[] types = {"0", "1", "-1"}; // five records each, four a page; page 2 fails
        for (int tab = 0; tab < tabs.length; tab++) {
            details.findViewById(tabs[tab]).performClick();
            host.run(30);
            // Each tab's list lives in a child activity of the ActivityGroup, so it is looked up
            // through the local activity manager by that tab's id.
            AdapterView<?> list = (AdapterView<?>) ((ActivityGroup) details).getLocalActivityManager().getActivity(ids[tab]).findViewById(lists[tab]);
            // The first 查看更多 asks for page 2, which fails; the second asks for page 2 again rather
            // than moving on to page 3.
            JobSteps.row(list, "查看更多").performClick();
            host.run(50);
            JobSteps.row(list, "查看更多").performClick();
            host.run(50);
            List<String> pages = new ArrayList<String>();
            // All tabs use the same endpoint and the log is not cleared between tabs, so pages are
            // picked out by type. For type "1" this gives the first load, the failed page and the
            // retry: "1", "2", "2".
            for (BackendStub.Request asked : backend.requests("/v1/integral/detail/list")) {
                if (types[tab].equals(asked.fields.get("type"))) {
                    pages.add(asked.fields.get("page"));
                }
            }
            assertEquals("type " + types[tab], Arrays.asList("1", "2", "2"), pages);
        }
    }
}
