package com.example.examda.module.review.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.module.Learner;
import com.example.examda.module.review.newActivity.NR10_CourseDetailsActivity;
import com.example.examda.start.AppHost;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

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

    // J28 course study, what the learner kept: a note taken on a lesson (its lesson id and video time), my notes and my evaluations, as the personal centre opens them
    @Test
    public void myNotesAndMyEvaluationsAreListed() throws Exception {
        Learner.signIn();
        AppHost host = new AppHost(null);
        // a note taken on a bought course's playing lesson (the study menu's 记笔记), as my courses open the course
        Activity course = host.open(new Intent(app, NR10_CourseDetailsActivity.class)
                .putExtra("free", 0).putExtra("courseId", "5002").putExtra("myclassid", "0").putExtra("teacherid", "0"));
        host.run(100);
        // The menu icon is reached through Learner.clickable, not clicked on directly.
        Learner.clickable(course.findViewById(R.id.iv_lncdetailmain_icon)).performClick();
        host.run(10);
        // For this bought course the ncd_title_intro entry opens the note screen; for an unbought
        // one it only shows a toast.
        Learner.view(course, app.getString(R.string.ncd_title_intro)).performClick();
        Activity note = host.run(100);
        ((EditText) note.findViewById(R.id.meida_note_content)).setText("法的本质");
        Learner.view(note, app.getString(R.string.media_note_save)).performClick();
        host.run(100);
        Map<String, String> sent = backend.requests("/v1/course/note/add").get(0).fields;
        // The note is booked under the lesson that was playing, 7101, not under course 5002.
        assertEquals("7101", sent.get("dcourseid"));
        assertTrue(sent.toString(), Integer.parseInt(sent.get("notetime")) > 0); // the lesson has played (it resumes at its playTime)
        // The course screen stays open; the listed note is the backend's own, not the text just
        // saved.
        Activity notes = host.open(new Intent(app, R16_MyNotesActivity.class));
        host.run(100);
        assertTrue(AppHost.texts(notes).containsAll(Arrays.asList("会计的目标", "会计目标是向使用者提供决策有用的信息。")));
        Activity comments = host.open(new Intent(app, R17_MyCommentsActivity.class));
        host.run(100);
        assertTrue(AppHost.texts(comments).containsAll(Arrays.asList("讲解很清楚，适合入门", "2026-12-10 19:00:00")));
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }
}
