/*
 * Opens the question bank's assessment report the way the home menu does, passing the current
 * marks as the "data" extra. The test checks the report's subject texts and that the report
 * request asked for the first sub-class, 210101. It then follows the visible share button to
 * Q27_AssesShareActivity, checks the figures shown there and taps its own share button. Backend
 * and request log are shared per class and reset before each test.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.manager.AppManager;
import com.example.examda.module.newQuesBank.JobState;
import com.example.examda.start.AppHost;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssessmentReportTest {

    private static BackendStub backend;

    @BeforeClass
    public static void up() throws IOException {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void down() {
        AppHost.stopBackend();
    }

    @Before
    public void state() throws Exception {
        backend.clearRequests();
        AppHost.elsewhere().clear();
        // Resets the question bank's job state before every test. The chapter tests pass false to
        // get a guest instead, so true here is the signed-in form.
        JobState.start(true);
    }

    // J23 assessment report: a report per sub-class, then its share page
    @Test
    public void reportOfTheFirstSubClassShowsAndIsShared() {
        AppHost host = new AppHost(null);
        // As the question bank home's report entry (HomeMenuClickListener) starts it.
        Activity report = host.open(new Intent(RuntimeEnvironment.getApplication(), Q25_QuestionPGActivity.class)
                .putExtra("data", AppManager.getInstance().getCurrentMarks(RuntimeEnvironment.getApplication())));
        host.run(100);
        List<String> texts = AppHost.texts(report);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("初级会计实务", "经济法基础", "多做历年真题，巩固薄弱章节")));
        // The report was requested for the first sub-class: classid 210101 is sent as a query
        // parameter.
        assertEquals("210101", backend.requests("/v1/tiku/report/result").get(0).query.get("classid"));

        View share = report.findViewById(R.id.btn_right);
        assertTrue(share.isShown()); // with its word 分享, in their own container
        share.performClick();
        Activity page = host.run(100);
        assertTrue(page instanceof Q27_AssesShareActivity);
        texts = AppHost.texts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("初级会计职称", "268", "17", "78%", "62")));
        page.findViewById(R.id.btnShare).performClick();
        host.run(20);
        // The share page's own button must leave nothing in AppHost.elsewhere() after running.
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }
}
