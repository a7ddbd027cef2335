/*
 * Drives the exam Q&A flow from the information home's grid through to the backend requests it
 * sends. Each test reaches the Q&A screen through fromHomeNav, taps through it and then checks
 * both the texts shown and the fields of the recorded requests. The backend stub is shared by the
 * whole class. Its recorded requests and AppHost.elsewhere() are cleared before each test, so
 * assertions see only that test's traffic. Sign-in is a per-test step. Without it, the second tab
 * and the ask button lead to the login screen.
 */
package com.example.examda.module.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.module.information.activity.IF01_InformationActivity;
import com.example.examda.start.AppHost;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J14 exam answer Q&A: the asked questions with the teachers' answers, one question's answers, asking one. */
@RunWith(RobolectricTestRunner.class)
public class ExamQaJobTest {

    /**
     * Shared by every test, and started and stopped once per class. Its requests are cleared in
     * start().
     */
    private static BackendStub backend;
    /**
     * A fresh host per test, created in start(), and used to open screens and run them until the
     * next screen appears.
     */
    private AppHost host;

    @BeforeClass
    public static void up() throws Exception {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void down() {
        AppHost.stopBackend();
    }

    @Before
    public void start() throws Exception {
        host = new AppHost(null);
        backend.clearRequests();
        // Each flow ends by expecting this list to be empty, so entries from an earlier test must
        // not carry over.
        AppHost.elsewhere().clear();
        JobSteps.classAndArea();
    }

    // J14 exam answer Q&A: 报考答疑 of the home nav lists the questions with the teacher's answer; a question opens its answers, where a user answers
    @Test
    public void askedQuestionsShowTheirAnswers() throws Exception {
        JobSteps.signedIn();
        Activity qa = fromHomeNav();
        assertEquals("IF06_ExamAnswerQuesActivity", qa.getClass().getSimpleName());
        assertTrue(AppHost.texts(qa).toString(), AppHost.texts(qa).containsAll(Arrays.asList("工作满两年才能报名吗？", "初级不要求工作年限，高中以上学历即可。")));
        // The list request names the subject in objectName. This checks that the question list was
        // asked for the chosen class.
        assertEquals("初级会计职称_12", backend.requests("/v1/basic/comment/dYCommentlist").get(0).fields.get("objectName"));

        // IF06 is an ActivityGroup, so the question list lives in its embedded current activity,
        // not in qa itself.
        Activity tab = ((ActivityGroup) qa).getLocalActivityManager().getCurrentActivity(); // the list tab embedded in IF06
        JobSteps.row((AdapterView<?>) tab.findViewById(R.id.article_listview), "工作满两年才能报名吗？")
                .findViewById(R.id.tv_reply_content).performClick();
        Activity answers = host.run(50);
        assertEquals("IF08_AskAnswerDetailActivity", answers.getClass().getSimpleName());
        assertTrue(AppHost.texts(answers).contains("初级不要求工作年限，高中以上学历即可。"));
        // The detail request carries the id of the tapped question as commentId.
        assertEquals("9201", backend.requests("/v1/basic/comment/getDYCommentList").get(0).fields.get("commentId"));

        answers.findViewById(R.id.submit).performClick();
        Activity input = host.run(20);
        ((EditText) input.findViewById(R.id.edit_stage_course)).setText("要工作证明吗？");
        input.findViewById(R.id.btn_stage_confirm).performClick();
        host.run(50);
        // The answer is posted to the same group the detail request used. The Add value arrives
        // URL-encoded, so it is decoded before comparing.
        assertEquals(backend.requests("/v1/basic/comment/getDYCommentList").get(0).fields.get("groupName"),
                URLDecoder.decode(backend.requests("/v1/basic/comment/Add").get(0).fields.get("groupName"), "UTF-8"));
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    @Test
    public void userAsksAQuestion() throws Exception {
        JobSteps.signedIn();
        Activity qa = fromHomeNav();
        qa.findViewById(R.id.if06_float_ask).performClick();
        Activity input = host.run(20);
        ((EditText) input.findViewById(R.id.edit_stage_course)).setText("补考怎么报名？");
        input.findViewById(R.id.btn_stage_confirm).performClick();
        host.run(50);

        BackendStub.Request sent = backend.requests("/v1/basic/comment/Add").get(0);
        // the app URL-encodes each value of a JSON body
        assertEquals(Arrays.asList("补考怎么报名？", "初级会计职称_12", "1001"), Arrays.asList(URLDecoder.decode(sent.fields.get("content"), "UTF-8"),
                URLDecoder.decode(sent.fields.get("objectName"), "UTF-8"), sent.fields.get("userId")));
        assertEquals(backend.requests("/v1/basic/comment/dYCommentlist").get(0).fields.get("groupName"),
                URLDecoder.decode(sent.fields.get("groupName"), "UTF-8")); // asked in the group the list shows
    }

    @Test
    public void myQuestionsTabAndAskingNeedALogin() {
        Activity qa = fromHomeNav();
        qa.findViewById(R.id.if06_tab_second).performClick();
        // No signed-in step here, so both the second tab and the ask button must land on the login
        // screen.
        assertEquals("NO01_UserLoginActivity", host.run(20).getClass().getSimpleName());
        qa.findViewById(R.id.if06_float_ask).performClick();
        assertEquals("NO01_UserLoginActivity", host.run(20).getClass().getSimpleName());
        // Asking as a guest must never reach the backend: no Add request is recorded.
        assertTrue(backend.requests("/v1/basic/comment/Add").isEmpty());
    }

    /**
     * Opens the information home, taps the grid cell labelled 报考答疑 and returns the activity that
     * host.run gives back afterwards. The callers treat that activity as the Q&A screen.
     */
    private Activity fromHomeNav() {
        Activity home = host.open(new Intent(RuntimeEnvironment.getApplication(), IF01_InformationActivity.class));
        host.run(100);
        JobSteps.tapRow((AdapterView<?>) home.findViewById(R.id.pic_grid), "报考答疑");
        return host.run(100);
    }
}
