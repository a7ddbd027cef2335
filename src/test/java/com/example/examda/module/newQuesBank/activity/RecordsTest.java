/*
 * Robolectric tests for "my question bank" and the notes screens: wrong questions and their
 * practice, favourites, practice records, notes and note deletion, run against a local backend
 * started once for the class. Every test clears the recorded requests and the elsewhere list and
 * calls JobState.start(true) first. Each test then drives screens through AppHost, moving between
 * them with taps and the back helper. Finally it checks the shown texts with assertShows and reads
 * the query fields of the recorded requests.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.module.newQuesBank.JobState;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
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
public class RecordsTest {

    private static BackendStub backend;
    /**
     * Each test gets a new instance, so this is read once per test.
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
    public void state() throws Exception {
        // Reset before each test so the get(0) lookups below find this test's requests.
        backend.clearRequests();
        AppHost.elsewhere().clear();
        JobState.start(true);
    }

    // J20 records: my question bank's wrong questions (practised again), favourites, practice records and notes
    @Test
    public void myBankShowsWrongQuestionsFavouritesRecordsAndNotes() {
        AppHost host = new AppHost(null);
        // As the question bank home's title button starts it (OpenMyQuesDbListener).
        Activity bank = host.open(new Intent(app, NQ16_MyQuesDbActivity.class));
        // Runs the host briefly so the screen is laid out before its entries are tapped.
        host.run(20);

        Tap.on(bank, "我的错题");
        Activity errors = host.run(100);
        // The wrong-questions list shows a single-choice group with 3 questions and a 40% rate
        // from the served data.
        assertShows(errors, "单选题", "题数： 3", "40%");
        errors.findViewById(R.id.ib_title_action).performClick(); // the classes to choose from
        Activity classes = host.run(20);
        assertShows(classes, "初级会计职称");
        // Closes the class list so the wrong-questions screen is in front again before its
        // practice button is clicked.
        back(host, classes);
        errors.findViewById(R.id.nq20_start_practice).performClick();
        Activity practice = host.run(100);
        assertShows(practice, "你的答案：", "A", "正确答案：", "B");
        // The practice of wrong questions asks for questions with type 8.
        assertEquals("8", backend.requests("/v1/tiku/exam/byobject").get(0).query.get("type"));
        back(host, practice);
        // Both practice and wrong-questions screens are closed so the next tap lands on the bank
        // screen again.
        back(host, errors);

        Tap.on(bank, "我的收藏");
        // assertShows returns the screen it checked, so the favourites screen can be closed in the
        // same line.
        back(host, assertShows(host.run(100), "单选题", "共2道"));
        Tap.on(bank, "做题记录");
        back(host, assertShows(host.run(100), "第一章 会计概述", "已完成"));
        Tap.on(bank, "我的笔记");
        Activity notes = host.run(100);
        Tap.on(notes, "存货属于流动资产，记住四大类。");
        Activity note = host.run(100);
        assertShows(note, "来源： 第一章 会计概述", "存货属于流动资产，记住四大类。");
        // Opening a note asks for the note's question by its examId, here e1.
        assertEquals("e1", backend.requests("/v1/tiku/notes/pagerlist").get(0).query.get("examId"));
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // J20 favourites: a question is added from the practice and then can be taken out again
    @Test
    public void aQuestionIsAddedToTheFavouritesFromThePractice() {
        AppHost host = new AppHost(null);
        // As the daily exercise list starts the practice (ExamLoadTask2).
        Activity practice = host.open(new Intent(app, NQ04_NewExActivity.class)
                .putExtra("md5", "a1b2c3d4e5f60718293a4b5c6d7e8f90").putExtra("examFlag", 3));
        host.run(100);
        Tap.on(practice, "收藏");
        host.run(20);
        // Adding uses an examId field while deleting below uses examIds.
        assertEquals("e1", backend.requests("/v1/tiku/fav/add").get(0).query.get("examId"));
        Tap.on(practice, "取消收藏");
        host.run(20);
        assertEquals("e1", backend.requests("/v1/tiku/fav/delete").get(0).query.get("examIds"));
        // After the removal the button is back to 收藏.
        assertShows(practice, "收藏");
    }

    // A note's question that the bank no longer holds opens on the no-questions page.
    @Test
    public void aNotesQuestionNoLongerHeldShowsNoQuestions() {
        AppHost host = new AppHost(null);
        // As a note's detail starts it (StartExamListener).
        Activity practice = host.open(new Intent(app, NQ04_NewExActivity.class).putExtra("examId", "e9")
                .putExtra("md5", "a1b2c3d4e5f60718293a4b5c6d7e8f90").putExtra("examFlag", ExamTypeEnum.NOTEANALYZE.TYPEVALUE)
                .putExtra("isDisplayAnalyze", true));
        host.run(100);
        assertShows(practice, app.getString(R.string.txt_no_result));
    }

    // J20 notes: the 删除 of a note further down the list, on a row the list reuses, deletes that note
    @Test
    public void aNoteFurtherDownIsDeletedByItsOwnButton() {
        AppHost host = new AppHost(null);
        // As the personal centre's menu starts it (MenuItemClickListener).
        NQ22_QuestNoteActivity notes = (NQ22_QuestNoteActivity) host.open(new Intent(app, NQ22_QuestNoteActivity.class));
        host.run(100);
        // Half a list height per step, with a short run after each so the list can relayout and
        // move rows leaving the top down to the bottom.
        for (int i = 0; i < 10; i++) { // scrolled down as a finger does, so rows leaving the top are reused below
            notes.listView.scrollListBy(notes.listView.getHeight() / 2);
            host.run(1);
        }
        // Only the rows now on screen are children, so the note is found among them by its title
        // text.
        for (int i = 0; i < notes.listView.getChildCount(); i++) {
            View row = notes.listView.getChildAt(i);
            TextView title = (TextView) row.findViewById(R.id.txt_title);
            if (title != null && title.getText().toString().equals("营业外收入不属于收入要素。")) {
                Tap.on(row, "删除");
            }
        }
        host.run(50);
        // The delete must carry that note's id n10, not the id of whichever note the reused row
        // showed earlier.
        assertEquals("n10", backend.requests("/v1/tiku/notes/delete").get(0).query.get("id"));
    }

    /**
     * The failure message names the screen and lists everything it showed, to show what was there
     * instead.
     */
    private static Activity assertShows(Activity activity, String... texts) {
        List<String> shown = AppHost.texts(activity);
        assertTrue(activity.getClass().getSimpleName() + " " + shown, shown.containsAll(Arrays.asList(texts)));
        return activity;
    }

    /** Leaves a screen as its back button does. */
    private static void back(AppHost host, Activity activity) {
        // Finishing alone is not enough; running the host lets the screen below come back to the
        // front.
        activity.finish();
        host.run(20);
    }
}
