/*
 * Robolectric tests that drive the question discussion and correction screens through AppHost
 * against a BackendStub started once for the class. Each test opens a screen by an Intent with
 * extras, advances it with host.run, clicks views or taps shown text, and then checks the texts on
 * screen, which activity is in front and the requests the stub recorded. Before each test the
 * recorded requests and AppHost.elsewhere() are cleared and JobState.start(true) is called. The
 * signed-out test calls JobState.start(false) again before building its AppHost, and posting then
 * leads to NO01_UserLoginActivity.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.module.newQuesBank.JobState;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.start.AppHost;

import java.io.IOException;
import java.net.URLDecoder;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiscussionTest {

    /**
     * Static because one stub serves every test of the class; requests from earlier tests stay
     * recorded until clearRequests runs.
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
     * Runs before every test, so each test starts from an empty request record and a fresh
     * JobState.
     */
    @Before
    public void signIn() throws Exception {
        // Without this, assertions such as size() == 1 and get(0) would also see requests from
        // earlier tests.
        backend.clearRequests();
        // Keeps the final emptyList check of the first test limited to what this test did.
        AppHost.elsewhere().clear();
        JobState.start(true);
    }

    // J21 discussion: the evaluations of a question, a new evaluation through the dialog, the more-comments thread
    @Test
    public void evaluationsShowAndANewOneIsPosted() throws Exception {
        AppHost host = new AppHost(null);
        // As NQ09's EvaluationClickListener2 starts it.
        Activity list = host.open(new Intent(RuntimeEnvironment.getApplication(), NQ24_QuestEvaluationActivity.class)
                .putExtra("examId", "5001").putExtra("pagerId", "0").putExtra("examFlag", 1).putExtra("md5", "m5"));
        // Lets the list load its first page from the stub before its texts are read.
        host.run(100);
        List<String> texts = AppHost.texts(list);
        // texts.toString() is the failure message, so a failed check prints everything shown.
        assertTrue(texts.toString(), texts.contains("这题考的是权责发生制"));
        assertTrue(texts.toString(), texts.contains("更多1条回复..."));

        // On this screen the left header button starts a new evaluation.
        list.findViewById(R.id.btn_header_left).performClick();
        Activity dialog = host.run(100);
        assertTrue(dialog instanceof NQ26_DialogActivity);
        ((EditText) dialog.findViewById(R.id.nq25_edittext)).setText("  先看第二章  ");
        // The text was set with spaces around it, and the later check expects 先看第二章 without them.
        dialog.findViewById(R.id.nq25_submit).performClick();
        host.run(100);

        List<BackendStub.Request> added = backend.requests("/v1/tiku/notes/add");
        // Exactly one add request, so sending twice would fail here.
        assertEquals(1, added.size());
        // The app sends a JSON body whose values are URL-encoded (RequestSender's ParamsBodyProvider).
        assertEquals("先看第二章", URLDecoder.decode(added.get(0).fields.get("content"), "UTF-8"));
        assertEquals("5001", added.get(0).fields.get("examId"));

        // At the end of the first page the list loads the next, where the user's own note offers 删除.
        NQ24_QuestEvaluationActivity evaluations = (NQ24_QuestEvaluationActivity) list;
        // Selecting the last row scrolls to the end, where 查看更多 becomes shown; Tap.on finds only
        // shown views.
        evaluations.listView.setSelection(evaluations.listView.getCount() - 1);
        host.run(10);
        Tap.on(list, "查看更多");
        host.run(50);
        List<BackendStub.Request> pages = backend.requests("/v1/tiku/notes/question/pager/list");
        // The newest page request asks for page 2.
        assertEquals("2", pages.get(pages.size() - 1).query.get("pageIndex"));
        // The second page added rows, so the list is scrolled to its end again to show the user's
        // own note.
        evaluations.listView.setSelection(evaluations.listView.getCount() - 1);
        host.run(10);
        Tap.on(list, "借方登记资产增加");
        // The popup opened by the tap is read through the shadow application's latest popup
        // window.
        Tap.on(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除");
        host.run(50);
        BackendStub.Request deleted = backend.requests("/v1/tiku/notes/delete").get(0);
        // The stub's note id 705 and class id 2101 are both sent.
        assertEquals(Arrays.asList("705", "2101"), Arrays.asList(deleted.query.get("id"), deleted.query.get("classId")));
        evaluations.listView.setSelection(0);
        host.run(10);
        // Another user's note offers 赞 and 回复: its 回复 opens the reply dialog, nothing is deleted.
        Tap.on(list, "这题考的是权责发生制");
        Tap.on(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "回复");
        Activity reply = host.run(50);
        assertTrue(reply instanceof NQ26_DialogActivity);
        // Still only the one delete from before, so 回复 deleted nothing.
        assertEquals(1, backend.requests("/v1/tiku/notes/delete").size());
        // Finishing the reply dialog puts the list back in front for the next click.
        reply.finish();

        // The row's "more replies" opens the thread of that note.
        list.findViewById(R.id.ranking).performClick();
        Activity thread = host.run(100);
        assertTrue(thread instanceof NQ25_MoreComments);
        texts = AppHost.texts(thread);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("这题考的是权责发生制", "书上第三章", "谢谢")));
        assertEquals("701", backend.requests("/v1/tiku/notes/getreply").get(0).query.get("notesId"));
        // AppHost.elsewhere() must stay empty through the whole flow.
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // The correction is sent only with a type and details; the server's 10006 closes the screen.
    @Test
    public void correctionNeedsATypeAndDetailsAndClosesWhenTaken() throws Exception {
        AppHost host = new AppHost(null);
        // As NQ09's CorrectExamClickListener starts it.
        Activity correct = host.open(new Intent(RuntimeEnvironment.getApplication(), NQ18_QuestCorrectActivity.class)
                .putExtra("examId", "5001"));
        ((EditText) correct.findViewById(R.id.titleInput)).setText("选项B与解析不符");
        // Only a title is entered and no type is chosen yet, so this first submit must send
        // nothing and show the tip toast instead.
        correct.findViewById(R.id.btn_header_left).performClick();
        host.run(20);
        assertTrue(backend.requests("/v1/tiku/error/recovery").isEmpty());
        assertTrue(ShadowToast.showedCustomToast(RuntimeEnvironment.getApplication().getString(R.string.choose_notext_info_more_tip), R.id.toast_util_m_text_view));

        correct.findViewById(R.id.optionLayout1).performClick();
        // After optionLayout1 is chosen the same button sends the correction.
        correct.findViewById(R.id.btn_header_left).performClick();
        host.run(100);
        BackendStub.Request sent = backend.requests("/v1/tiku/error/recovery").get(0);
        // With optionLayout1 chosen, errorType is 12.
        assertEquals(Arrays.asList("5001", "12"), Arrays.asList(sent.query.get("examId"), sent.query.get("errorType")));
        // Only the start of content is fixed: the title, then a line break.
        assertTrue(sent.query.get("content").startsWith("选项B与解析不符\n"));
        assertTrue(correct.isFinishing());
    }

    // Posting an evaluation asks a signed-out user to sign in first.
    @Test
    public void signedOutUserIsSentToLoginToEvaluate() throws Exception {
        // Overrides the signed-in state set in @Before; this must happen before the AppHost is
        // built.
        JobState.start(false);
        AppHost host = new AppHost(null);
        Activity list = host.open(new Intent(RuntimeEnvironment.getApplication(), NQ24_QuestEvaluationActivity.class)
                .putExtra("examId", "5001").putExtra("pagerId", "0").putExtra("examFlag", 1).putExtra("md5", "m5"));
        host.run(100);
        list.findViewById(R.id.btn_header_left).performClick();
        assertTrue(host.run(100) instanceof NO01_UserLoginActivity);
        // Being sent to login must not post anything.
        assertTrue(backend.requests("/v1/tiku/notes/add").isEmpty());
    }
}
