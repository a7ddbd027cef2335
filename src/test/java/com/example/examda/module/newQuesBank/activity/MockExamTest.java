package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.module.newQuesBank.JobState;
import com.example.examda.module.newQuesBank.downcache.OfflineCacheStore;
import com.example.examda.module.newQuesBank.entitys.PaperEntity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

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
        backend.clearRequests();
        AppHost.elsewhere().clear();
        JobState.start(true);
    }

    // J18 mock exams and past papers: a paper from the list, its detail, the exam answered and submitted, the result
    @Test
    public void aMockPaperIsTakenAndItsResultShown() throws Exception {
        AppHost host = new AppHost(null);
        // As the question bank home's mock-exam entry starts it (HomeMenuClickListener).
        Activity list = host.open(new Intent(app, NQ07_MockExamActivity.class).putExtra("paperType", 3).putExtra("classId", "2101"));
        host.run(100);
        Tap.on(list, "2026年初级会计实务模拟试卷（一）");
        Activity detail = host.run(100);
        assertTrue(AppHost.texts(detail).containsAll(Arrays.asList("2026年初级会计实务模拟试卷（一）", "单选题")));
        detail.findViewById(R.id.exam_detail_that_btn_examrepare).performClick();
        Activity exam = host.run(100);
        assertTrue(exam instanceof NQ09_NewExamActivity);
        assertFalse(exam.findViewById(R.id.img_favorite).isShown()); // the practice's 收藏 has no use in an exam

        Tap.on(exam, "B.存货");
        assertFalse(AppHost.texts(exam).contains("回答正确")); // right or wrong shows only in the analysis, after hand-in
        Tap.touch(exam, "下一题"); // the word under the next arrow: the multi-choice question, answered and handed in from its page
        host.run(20);
        assertEquals(1, ((NQ09_NewExamActivity) exam).viewPager.getCurrentItem());
        Tap.on(exam, "A.实收资本");
        Tap.on(exam, "C.盈余公积");
        exam.findViewById(2131428746).performClick(); // 交卷
        host.run(20);
        Tap.on(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "交卷");
        Activity result = host.run(100);
        assertTrue(result instanceof NQ06_QuesResultActivity);
        assertTrue(AppHost.texts(result).toString(), AppHost.texts(result).containsAll(Arrays.asList("2026年初级会计实务模拟试卷（一）", "1.0")));
        assertEquals("p501", backend.requests("/v1/tiku/exam/saveanswer").get(0).fields.get("objectId"));
        String sent = URLDecoder.decode(backend.requests("/v1/tiku/exam/saveanswer").get(0).fields.get("postStr"), "UTF-8");
        assertTrue(sent, sent.contains("e1[-]B[-]0[-]0") && sent.contains("e2[-]A,C[-]0[-]0"));
        assertEquals(1, backend.requests("/v1/tiku/exam/submit").size());

        result.findViewById(R.id.viewanswerBtn).performClick(); // 查看解析
        assertTrue(host.run(100) == exam);
        assertTrue(AppHost.texts(exam).toString(), AppHost.texts(exam).containsAll(Arrays.asList("回答正确", "正确答案：", "你的答案：", "B")));
        assertFalse(exam.findViewById(R.id.img_favorite).isShown()); // nor in its analysis
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // Back with questions left asks whether to hand in, and the exam stays open behind the question.
    @Test
    public void backWithQuestionsLeftAsksBeforeLeavingTheExam() throws Exception {
        AppHost host = new AppHost(null);
        Activity list = host.open(new Intent(app, NQ07_MockExamActivity.class).putExtra("paperType", 3).putExtra("classId", "2101"));
        host.run(100);
        Tap.on(list, "2026年初级会计实务模拟试卷（一）");
        host.run(100).findViewById(R.id.exam_detail_that_btn_examrepare).performClick();
        Activity exam = host.run(100);
        assertTrue(exam instanceof NQ09_NewExamActivity);

        exam.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        exam.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.run(20);
        assertFalse(exam.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(backend.requests("/v1/tiku/exam/submit").isEmpty());
    }

    // A judgement answered while the phone was offline is kept on the page only, and the hand-in sends it: the server holding the answer of e12, whose id holds e1's, does not hold e1's.
    @Test
    public void anAnswerGivenOfflineIsSentAtHandIn() throws Exception {
        AppHost host = new AppHost(null);
        // As the paper detail starts the exam (NQ08's startExam) on the question set the server drew.
        Activity exam = host.open(new Intent(app, NQ09_NewExamActivity.class).putExtra("paperType", 3).putExtra("classId", "2101")
                .putExtra("paperId", "p501").putExtra("objectId", "p501").putExtra("examTime", 30).putExtra("examFlag", 1)
                .putExtra("md5", "d4e5f60718293a4b5c6d7e8f90a1b2c3").putExtra("isloc", false).putExtra("isRedo", false));
        host.run(100);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Tap.on(exam, "对");
        shadowOf(connectivity).setActiveNetworkInfo(network);
        host.run(20);
        Tap.touch(exam, "下一题");
        host.run(20);
        Tap.on(exam, "B.存货");
        exam.findViewById(2131428746).performClick(); // 交卷
        host.run(20);
        Tap.on(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "交卷");
        host.run(100);
        String sent = "";
        for (BackendStub.Request saved : backend.requests("/v1/tiku/exam/saveanswer")) {
            sent += URLDecoder.decode(saved.fields.get("postStr"), "UTF-8") + "[|]";
        }
        assertTrue(sent, sent.contains("e12[-]B[-]0[-]0") && sent.contains("e1[-]"));
    }

    // A listening question of an exam whose audio the device fails to load leaves its play button ready for another tap.
    @Test
    public void aFailedAudioLoadLetsTheExamsPlayButtonBeTappedAgain() throws Exception {
        AppHost host = new AppHost(null);
        // As the paper detail starts the exam (NQ08 startExam) of a paper given by its md5.
        NQ09_NewExamActivity exam = (NQ09_NewExamActivity) host.open(new Intent(app, NQ09_NewExamActivity.class)
                .putExtra("md5", "e5f60718293a4b5c6d7e8f90a1b2c3d4").putExtra("paperId", "p501").putExtra("classId", "2101"));
        host.run(100);
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse(exam.audioUrl)), new IOException("Prepare failed."));
        View play = exam.findViewById(R.id.nq09_new_exam_activity_answer_click_listener2);
        assertTrue(play.isShown());
        play.performClick();
        host.run(50);
        assertTrue(play.isClickable());
    }

    // Opening an exam reads the screen's brightness for its settings and leaves the device's automatic brightness on.
    @Test
    public void anExamLeavesAutomaticBrightnessOn() throws Exception {
        AppHost host = new AppHost(null);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        host.open(new Intent(app, NQ09_NewExamActivity.class).putExtra("md5", "e5f60718293a4b5c6d7e8f90a1b2c3d4").putExtra("paperId", "p501").putExtra("classId", "2101"));
        host.run(50);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
    }

    // J18 download: in download mode a paper is fetched for its points and kept for offline use
    @Test
    public void aPaperIsDownloadedForItsPoints() {
        AppHost host = new AppHost(null);
        // As the offline bank's paper list opens it (MockExamClickListener).
        Activity list = downloadMode(host);
        Tap.on(list, "2026年初级会计实务模拟试卷（一）");
        host.run(20);
        confirmPoints();
        host.run(100);
        assertEquals("5", backend.requests("/v1/integral/user/exchange").get(0).query.get("integral"));
        assertEquals("p501", backend.requests("/v1/integral/exam/info").get(0).query.get("paperId"));
        Message stored = new OfflineCacheStore().loadPaperEntities(app, "2101");
        assertEquals("p501", ((List<PaperEntity>) stored.obj).get(0).getPaperId());
    }

    // With fewer points than the paper costs, the download stops at the insufficient-points dialog.
    @Test
    public void tooFewPointsStopTheDownload() {
        AppHost host = new AppHost(null);
        Activity list = downloadMode(host);
        Tap.on(list, "2025年初级会计实务真题");
        host.run(20);
        confirmPoints();
        host.run(50);
        assertTrue(AppHost.texts(list).contains("您的积分已不足，无法下载"));
        assertTrue(backend.requests("/v1/tiku/paper/detail").isEmpty());
    }

    // After a paper refused for too few points, the paper downloaded next is the one marked downloaded.
    @Test
    public void thePaperDownloadedAfterOneWithTooFewPointsIsTheOneMarked() {
        AppHost host = new AppHost(null);
        NQ07_MockExamActivity list = (NQ07_MockExamActivity) downloadMode(host);
        Tap.on(list, "2025年初级会计实务真题");
        host.run(20);
        confirmPoints();
        host.run(50);
        Tap.on(list, "2026年初级会计实务模拟试卷（一）");
        host.run(20);
        confirmPoints();
        host.run(100);
        List<PaperEntity> papers = list.adapter.getItems(); // 一, then 真题
        assertEquals("100 0", papers.get(0).getExamFlag() + " " + papers.get(1).getExamFlag());
    }

    // A paper tapped while another downloads waits its turn: when the first one is refused, the points are asked for the waiting one and it is downloaded.
    @Test
    public void aQueuedPaperIsDownloadedAfterTheOneBeforeItFails() {
        AppHost host = new AppHost(null);
        Activity list = downloadMode(host);
        Tap.on(list, "2026年初级会计实务模拟试卷（二）");
        host.run(20);
        confirmPoints();
        Dialog first = ShadowDialog.getLatestDialog();
        Tap.on(list, "2026年初级会计实务模拟试卷（一）");
        host.run(100);
        assertTrue(ShadowToast.showedCustomToast("该试卷已下架", R.id.toast_util_m_text_view));
        assertNotSame(first, ShadowDialog.getLatestDialog()); // the points of the waiting paper
        confirmPoints();
        host.run(100);
        List<BackendStub.Request> details = backend.requests("/v1/tiku/paper/detail");
        assertEquals("p501", details.get(details.size() - 1).query.get("paperId"));
        Message stored = new OfflineCacheStore().loadPaperEntities(app, "2101");
        assertEquals("p501", ((List<PaperEntity>) stored.obj).get(0).getPaperId());
    }

    // A year chosen in the list's year filter asks for that year's papers.
    @Test
    public void aYearFromTheFilterAsksForThatYearsPapers() {
        AppHost host = new AppHost(null);
        NQ07_MockExamActivity list = (NQ07_MockExamActivity) host.open(new Intent(app, NQ07_MockExamActivity.class)
                .putExtra("paperType", 3).putExtra("classId", "2101"));
        host.run(100);
        list.findViewById(R.id.quesbank_tv_1).performClick(); // 年份
        host.run(20);
        Tap.on(list.popupWindow.getContentView(), "2025");
        host.run(50);
        List<BackendStub.Request> asked = backend.requests("/v1/tiku/paper/list");
        assertEquals("2025", asked.get(asked.size() - 1).query.get("year"));
        assertTrue(AppHost.texts(list).contains("2025"));
    }

    // J18 more papers of a category (NQ31 has no starter in the app; opened with the class id it reads): a paper not bought asks for the purchase
    @Test
    public void morePapersOfACategoryAskForThePurchase() {
        AppHost host = new AppHost(null);
        Activity more = host.open(new Intent(app, NQ31_MoreAssortPaperActivity.class).putExtra("classId", "2101"));
        host.run(100);
        assertTrue(AppHost.texts(more).containsAll(Arrays.asList("初级会计实务专项", "存货核算专项", "120人做过")));
        Tap.on(more, "存货核算专项");
        host.run(20);
        assertTrue(AppHost.texts(more).contains("该套试卷为专属试卷"));
        assertTrue(backend.requests("/v1/tiku/paper/list").isEmpty());
    }

    private Activity downloadMode(AppHost host) {
        Activity list = host.open(new Intent(app, NQ07_MockExamActivity.class).putExtra("flag", 1).putExtra("classId", "2101")
                .putExtra("isDownload", true).putExtra("paperType", 2));
        host.run(100);
        return list;
    }

    /** The points dialog's download button (DownloadPointsDialogs). */
    private static void confirmPoints() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.d030_download_view).performClick();
    }
}
