/*
 * Drives the error-prone drills screen and the special-topic list under Robolectric, against a
 * backend stub that is started once for the class. Each test builds an AppHost, opens a screen by
 * intent and calls run before it reads any views. It then checks the texts shown, the query
 * parameters the stub recorded, and which screen opened next. state clears the recorded requests
 * and AppHost.elsewhere before every test, so each test's get(0) reads its own first request. The
 * last test switches the current class through AppManager before the list opens.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.backend.BackendStub.Request;
import com.example.examda.entitys.GetMarks;
import com.example.examda.manager.AppManager;
import com.example.examda.module.Learner;
import com.example.examda.module.newQuesBank.JobState;
import com.example.examda.start.AppHost;

import java.io.IOException;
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
public class DrillsTest {

    private static BackendStub backend;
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
    public void state() throws Exception {
        // Without this, requests(...).get(0) in a later test could read a request recorded by an
        // earlier one.
        backend.clearRequests();
        AppHost.elsewhere().clear();
        JobState.start(true);
    }

    // J19 drills: the error-prone questions of a chapter are practised
    @Test
    public void errorProneQuestionsOfAChapterArePractised() {
        AppHost host = new AppHost(null);
        // As the question bank home's error-prone entry starts it (HomeMenuClickListener).
        Activity drills = host.open(new Intent(app, NQ14_ErrorProneActivity.class).putExtra("flag", 1));
        // Lets the screen's loads finish; the texts asserted below only appear after the stub's
        // answers are handled.
        host.run(100);
        assertTrue(AppHost.texts(drills).containsAll(Arrays.asList("初级会计实务", "60", "12", "第一章 会计概述", "第二章 资产")));
        // The list is fetched for sub-class 210101, although the intent carries only flag 1.
        assertEquals("210101", backend.requests("/v1/tiku/error/easylist").get(0).query.get("classId"));

        Tap.on(drills, "第二章 资产");
        Activity practice = host.run(100);
        assertTrue(practice instanceof NQ04_NewExActivity);
        Request draw = backend.requests("/v1/tiku/exam/extract").get(0);
        // The draw for the tapped chapter sends type 5, objectId c2 and extractType 1; comparing
        // them as one list shows all three values when any one differs.
        assertEquals(Arrays.asList("5", "c2", "1"), Arrays.asList(draw.query.get("type"), draw.query.get("objectId"), draw.query.get("extractType")));
        assertTrue(AppHost.texts(practice).contains("下列各项中，属于流动资产的是（ ）。"));
        // AppHost.elsewhere was emptied in state and must still be empty after the whole walk.
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // A section with more than 100 questions done (150 of 300, subject 经济法基础) shows its progress in full, whichever row its bar showed before.
    @Test
    public void aSectionWithManyQuestionsDoneShowsItsWholeProgress() {
        AppHost host = new AppHost(null);
        Activity drills = host.open(new Intent(app, NQ14_ErrorProneActivity.class).putExtra("flag", 1));
        host.run(100);
        drills.findViewById(R.id.title_filter).performClick();
        host.run(20);
        // The subject filter appears in a popup window, so the tap goes to the latest popup's
        // content view and not to the activity.
        Tap.on(shadowOf(app).getLatestPopupWindow().getContentView(), "经济法基础");
        host.run(100);
        ((ExpandableListView) drills.findViewById(R.id.expandablelist)).expandGroup(0); // a tap on 第一章 总论
        host.run(20);
        assertTrue(AppHost.texts(drills).toString(), AppHost.texts(drills).contains("第一节 法律基础"));
        ProgressBar progress = (ProgressBar) drills.findViewById(R.id.error_prone_expandable_adapter_progress);
        // Joining progress and max into one string checks both values at once: 150/300 passes only
        // if neither value was changed on its way to the bar.
        assertEquals("150/300", progress.getProgress() + "/" + progress.getMax());
    }

    // J19 special topics: a topic of a class not bought stops at the premium dialog
    @Test
    public void aSpecialTopicNotBoughtAsksForThePurchase() {
        AppHost host = new AppHost(null);
        // As the question bank home's special-training entry starts it (HomeMenuClickListener).
        Activity topics = host.open(new Intent(app, NQ29_SpecialisedListActivity.class));
        host.run(100);
        assertTrue(AppHost.texts(topics).containsAll(Arrays.asList("初级会计实务专项", "会计要素专项", "3套", "180人做过")));
        Tap.on(topics, "会计要素专项");
        host.run(20);
        assertTrue(AppHost.texts(topics).contains("该套试卷为专属试卷"));
        // Checks by screen name that the mock exam list never opened; the dialog stops the flow on
        // the topic screen itself.
        assertTrue(host.screens().stream().noneMatch(s -> s.name.equals("NQ07_MockExamActivity")));
        // No paper list is requested, so the purchase check happens before any paper load.
        assertTrue(backend.requests("/v1/tiku/paper/list").isEmpty());
    }

    // J19 special topics of a class whose topics the user bought (中级会计职称): a bought topic opens its papers
    @Test
    public void aBoughtSpecialTopicOpensItsPapers() throws Exception {
        // Makes the second child of the first tags entry the current class before the screen
        // opens; the topic list and its bought state then come from that class.
        AppManager.getInstance().setCurrentMarks(app, GetMarks.getExamMarks(app, Learner.served("v1/tiku/category/tags.json")
                .getJSONArray("list").getJSONObject(0).getJSONArray("childList").getJSONObject(1)));
        AppHost host = new AppHost(null);
        Activity topics = host.open(new Intent(app, NQ29_SpecialisedListActivity.class));
        host.run(100);
        Tap.on(topics, "投资管理专项");
        Activity papers = host.run(100);
        assertTrue(papers instanceof NQ07_MockExamActivity);
        // A bought topic asks sales/paperlist with the topic's id sp22 rather than paper/list.
        assertEquals("sp22", backend.requests("/v1/tiku/sales/paperlist").get(0).query.get("id"));
        assertTrue(AppHost.texts(papers).toString(), AppHost.texts(papers).contains("财务管理专项训练卷（一）"));
    }
}
