package com.example.examda.module.review.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.example.examda.backend.BackendStub;
import com.example.examda.module.Learner;
import com.example.examda.start.AppHost;

import java.util.Arrays;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyStudyNotesJobTest {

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

    @Before
    public void clearLog() {
        backend.clearRequests();
        AppHost.elsewhere().clear();
    }

    // J28 course study, what the learner kept: my notes and my evaluations, as the personal centre opens them
    @Test
    public void myNotesAndMyEvaluationsAreListed() throws Exception {
        Learner.signIn();
        AppHost host = new AppHost(null);
        Activity notes = host.open(new Intent(app, R16_MyNotesActivity.class));
        host.run(100);
        assertTrue(AppHost.texts(notes).containsAll(Arrays.asList("会计的目标", "会计目标是向使用者提供决策有用的信息。")));
        Activity comments = host.open(new Intent(app, R17_MyCommentsActivity.class));
        host.run(100);
        assertTrue(AppHost.texts(comments).containsAll(Arrays.asList("讲解很清楚，适合入门", "2026-12-10 19:00:00")));
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }
}
