/*
 * Tests the offline question bank under Robolectric: papers stored with OfflineCacheStore, listed
 * per class and deleted in edit mode, answers queued offline and uploaded, and a paper marked on
 * the device. Each test writes its data into the store or into NQ_BaseActivity's static list
 * before opening a screen through AppHost, since the screens read that state when they load.
 * Results are checked on the screens, in the backend's requests and in the store.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.module.newQuesBank.JobState;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheStore;
import com.example.examda.module.newQuesBank.entitys.PaperEntity;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.module.newQuesBank.newDto.NewPaperDetailEntity;
import com.example.examda.start.AppHost;

import java.io.IOException;
import java.io.Serializable;
import java.net.URLDecoder;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OfflineBankTest {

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
        // The shared backend's requests and the elsewhere list are cleared, and a signed-in user
        // with class 2101 is stored, before every test.
        JobState.start(true);
    }

    // J24 offline bank: the downloaded papers of each class
    @Test
    public void downloadedPapersShowUnderTheirClass() throws Exception {
        // Stored as the mock-exam list's download (MockExamTaskCallback) stores a paper.
        new OfflineCacheStore().savePaperEntity(RuntimeEnvironment.getApplication(), "2101", PaperEntity.fromJson(
                new JSONObject("{\"paperId\":\"3001\",\"classId\":\"2101\",\"paperName\":\"2023年初级会计实务真题\",\"md5\":\"m3001\",\"score\":100,\"examTime\":120,\"questionNum\":70}"), false), true);
        // The paper is stored before the screen opens, so the list loaded on open already contains
        // it.
        AppHost host = new AppHost(null);
        Activity offline = host.open(new Intent(RuntimeEnvironment.getApplication(), NQ12_OfflineSubjectActivity.class));
        host.run(100);
        List<String> texts = AppHost.texts(offline);
        // 初级会计职称 is the class name stored by JobState for class 2101.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("初级会计职称", "2023年初级会计实务真题")));
        // 编辑 shows each row's delete mark; a tap on it deletes the paper.
        offline.findViewById(R.id.rl_nq12_top_btn).performClick();
        host.run(20);
        View mark = offline.findViewById(R.id.nq_list_check);
        // A positive width shows that the mark was laid out, which isShown alone would not prove.
        assertTrue(mark.isShown() && mark.getWidth() > 0);
        mark.performClick();
        // Deleting the only paper of class 2101 leaves the loaded Message's obj null.
        assertEquals(null, new OfflineCacheStore().loadPaperEntities(RuntimeEnvironment.getApplication(), "2101").obj);
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // Answers given offline are queued when the offline bank lists their paper, and the sync service uploads them.
    @Test
    public void offlineAnswersAreUploadedBySyncService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OfflineCacheStore store = new OfflineCacheStore();
        store.savePaperEntity(app, "2101", PaperEntity.fromJson(
                new JSONObject("{\"paperId\":\"3002\",\"classId\":\"2101\",\"paperName\":\"模拟卷二\",\"md5\":\"m3002\"}"), false), true);
        // As the exam screen keeps an offline paper: the questions read by its parser, the user's choice, saveQuestion, the sync flag.
        NQuestionDetailEntity paper = NQuestionDetailEntity.getNQuestionDetailEntity(app, new JSONObject(
                "{\"count\":2,\"md5\":\"m3002\",\"objectId\":\"3002\",\"classId\":\"2101\",\"examDtoList\":["
                + "{\"examId\":\"e7\",\"examType\":1,\"answer\":\"A\",\"content\":\"q7\",\"examNewStats\":{},\"questionArr\":{},\"scoreRules\":{}},"
                + "{\"examId\":\"e8\",\"examType\":1,\"answer\":\"B\",\"content\":\"q8\",\"examNewStats\":{},\"questionArr\":{},\"scoreRules\":{}}]}"));
        // Only e7 gets an answer, so the upload below carries e7 and leaves e8 out.
        paper.getExamDtoList().get(0).setUserAnswer("A");
        // The paper goes through getJsonStr and back into a JSONObject before it is saved, as the
        // exam screen keeps it.
        new OfflineCacheStore().saveQuestion(app, "3002", "m3002", new JSONObject(new NQuestionDetailEntity().getJsonStr(paper)));
        new OfflineCacheStore().savePaperSyncFlag(app, "3002", true);

        AppHost host = new AppHost(null);
        host.open(new Intent(app, NQ12_OfflineSubjectActivity.class));
        host.run(50);
        // The listed paper's queued answers are offered for sync; the dialog's right button starts the service.
        Tap.on(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即上传");
        host.run(50);

        BackendStub.Request saved = backend.requests("/v1/tiku/exam/saveanswer").get(0);
        // All five decoded fields sit in one list, so a failure reports them all at once.
        assertEquals(Arrays.asList("m3002", "e7[-]A[-]0[-]0", "e7", "2101", "3002"), Arrays.asList(decoded(saved, "md5"),
                decoded(saved, "postStr"), decoded(saved, "examIdString"), decoded(saved, "classId"), decoded(saved, "objectId")));
        assertEquals("m3002", decoded(backend.requests("/v1/tiku/exam/submit").get(0), "md5"));
        // After the upload the paper's sync flag reads false again.
        assertFalse(new OfflineCacheStore().isPaperSynced(app, "3002"));
    }

    // An offline paper is marked on the device: the correct rate in percent, as the server gives it, and a
    // multi-choice rule's scoreSet "full score|score per option".
    @Test
    public void anOfflinePaperIsMarkedByItsRules() {
        List<NQuestionDetailEntity.ExamDtoListBean> answered = new ArrayList<NQuestionDetailEntity.ExamDtoListBean>();
        String[][] answers = {{"A,C", "A,C"}, {"A,B,C", "A"}}; // right, then part right (one of three)
        for (String[] answer : answers) {
            NQuestionDetailEntity.ExamDtoListBean question = new NQuestionDetailEntity.ExamDtoListBean();
            // Ids come from the list size before adding, giving e0 and e1.
            question.setExamId("e" + answered.size());
            question.setExamType(2);
            question.setAnswer(answer[0]);
            question.setUserAnswer(answer[1]); // as the exam screen keeps the user's choices
            answered.add(question);
        }
        // The answers reach the result screen through this static list, not through the intent, so
        // it must be set before the screen opens.
        NQ_BaseActivity.examDtoList = answered;
        // scoreSet "2|0.5" gives 2 for a fully right question and 0.5 per correct option chosen.
        // e0 chooses A,C for A,C and gets 2; e1 chooses A for A,B,C and gets 0.5; the sum is 2.5.
        NewPaperDetailEntity paper = NewPaperDetailEntity.getPaperDetailEntity("{\"paperId\":\"3003\",\"paperName\":\"模拟卷三\",\"score\":4,"
                + "\"examdaRulesList\":[{\"rulesId\":\"r2\",\"title\":\"多选题|||每题2分\",\"exam_Type\":2,\"examNum\":2,\"score\":2,\"scoreSet\":\"2|0.5\"}]}");
        AppHost host = new AppHost(null);
        // As NQ_BaseActivity.openExamResult starts it for a paper handed in offline.
        Activity result = host.open(new Intent(RuntimeEnvironment.getApplication(), NQ06_QuesResultActivity.class)
                .putExtra("isExamMode", true).putExtra("isOfflineData", true).putExtra("objectId", "3003")
                .putExtra("paperDetail", paper).putExtra("rulesList", (Serializable) paper.getExamdaRulesList()));
        host.run(20);
        assertEquals("2.5", ((TextView) result.findViewById(R.id.exam_cy_score)).getText().toString());
        // One of the two questions is fully right, so the rate is 1/2, shown as 50.00.
        assertEquals("50.00", ((TextView) result.findViewById(R.id.exam_read_zzl)).getText().toString());
    }

    /**
     * Decodes a form field as UTF-8; a field missing from the request makes the decode throw.
     */
    private static String decoded(BackendStub.Request request, String field) throws Exception {
        return URLDecoder.decode(request.fields.get(field), "UTF-8");
    }
}
