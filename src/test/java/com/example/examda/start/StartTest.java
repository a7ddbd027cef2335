/*
 * Robolectric tests of the app's launch path: each test starts the app through AppHost from its
 * launcher, runs it for a time, then checks which screens were shown, which services ran and which
 * back-end paths were requested. One BackendStub is started for the whole class and stopped after
 * it. Before each test, its request log and AppHost's list of requests sent elsewhere are cleared,
 * so each test's assertions see only its own traffic. The second test first writes the user
 * session state it depends on, built from the same JSON files the back end answers with.
 */
package com.example.examda.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.example.examda.backend.BackendStub;
import com.example.examda.broadcastAndService.ExamdaService;
import com.example.examda.entitys.Areas;
import com.example.examda.entitys.GetMarks;
import com.example.examda.manager.UserSession;
import com.example.examda.module.down.service.DownloadService;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J01, the start: from the launcher through the splash to the screen the app picks, against the stand-in only. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Shared by every test: set once in startBackend and read by the assertions of each test.
     */
    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppHost.stopBackend();
    }

    @Before
    public void clearLog() {
        // Without these two clears, requests left by the previous test would satisfy this test's
        // path checks, and an earlier stray request would fail the empty-elsewhere check.
        backend.clearRequests();
        AppHost.elsewhere().clear();
    }

    @Test
    public void firstLaunchGoesFromTheSplashToTheWelcomePages() throws InterruptedException {
        AppHost host = new AppHost(null);
        host.launch();
        // Runs the app with a limit of 300 and returns the activity on top when it stops; the host
        // keeps the screens it saw on the way.
        Activity top = host.run(300);

        // No session state has been saved here, so the test expects the splash to lead to the
        // welcome pages and not to home.
        assertEquals(Arrays.asList("E01_AccessActivity", "E02_WelcomeActivity"), names(host));
        assertFalse(top.isFinishing());
        // the splash's background service runs, with the download service it starts, and its timer sends the push client id
        assertTrue(host.services().toString(), host.services().containsAll(Arrays.asList(ExamdaService.class.getName(), DownloadService.class.getName())));
        // The push client id is sent from a timer, so this polls up to 100 times with 100 ms
        // sleeps (about 10 seconds) and then leaves the missing request for the assertion below to
        // report.
        for (int i = 0; i < 100 && backend.requests("/v1/basic/push/addclientid").isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertOnlyTheStandInWasAsked("/v1/basic/app/newsupdate", "/v1/basic/push/addclientid");
    }

    @Test
    public void returningUserWithClassAndAreaComesHomeWithTheServedData() throws Exception {
        // Saved as the welcome pages, the class list (E10) and the area list (E11) save them, from the stand-in's lists.
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = UserSession.getInstance(app);
        // Together, these three saves (first launch done, one class, one area) are the state under
        // which the test expects home instead of the welcome pages.
        session.setFirstLaunchDone();
        // The first category's first child in tags.json is taken as the class the user picked, and
        // the first entry of the area list as the saved area.
        session.saveCurrentMarks(GetMarks.getExamMarks(app, served("v1/tiku/category/tags.json")
                .getJSONArray("list").getJSONObject(0).getJSONArray("childList").getJSONObject(0)));
        session.saveArea(Areas.getAreas(served("v1/news/area/list.json").getJSONArray("list").getJSONObject(0)));

        AppHost host = new AppHost(null);
        host.launch();
        Activity top = host.run(300);

        assertEquals(Arrays.asList("E01_AccessActivity", "E03_HomeActivity"), names(host));
        List<String> texts = AppHost.texts(top);
        // These four labels must appear among the texts found on the home screen.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("资讯", "课程", "题库", "我的")));
        // The title of nav.json's first entry must be on screen, which shows that home rendered
        // data it got from /v1/news/class/nav.
        assertTrue(texts.toString(), texts.contains(served("v1/news/class/nav.json")
                .getJSONArray("list").getJSONObject(0).getString("title")));
        assertOnlyTheStandInWasAsked("/v1/basic/app/newsupdate", "/v1/news/class/nav");
    }

    /**
     * Keeps the order of host.screens(), so comparing with a list also checks the order in which
     * screens appeared.
     */
    private static List<String> names(AppHost host) {
        List<String> names = new ArrayList<String>();
        for (AppHost.Screen screen : host.screens()) {
            names.add(screen.name);
        }
        return names;
    }

    /**
     * First fails if any request left the local back end, then requires at least one request to
     * each given path; other requests to the back end are allowed.
     */
    private static void assertOnlyTheStandInWasAsked(String... paths) {
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
        for (String path : paths) {
            assertFalse(path, backend.requests(path).isEmpty());
        }
    }

    /** An answer of the stand-in's data set (its first line is a comment). */
    private static JSONObject served(String file) throws IOException, JSONException {
        // The path is relative to the working directory, so the test has to run from the folder
        // that holds stubs/backend-data.
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend-data", file)), StandardCharsets.UTF_8);
        // Parses from just past the first newline; with no newline, indexOf gives -1, the
        // substring starts at 0 and the whole text is parsed.
        return new JSONObject(text.substring(text.indexOf('\n') + 1));
    }
}
