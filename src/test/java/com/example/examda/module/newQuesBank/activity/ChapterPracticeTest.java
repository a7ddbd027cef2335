package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ChapterPracticeTest {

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
    public void clear() {
        backend.clearRequests();
        AppHost.elsewhere().clear();
    }

    // J17 chapter practice: a chapter, its filter, both questions answered, the answer sheet, the report
    @Test
    public void aChapterIsPractisedAndItsReportShown() throws Exception {
        JobState.start(true);
        AppHost host = new AppHost(null);
        // As the question bank home's chapter entry starts it (HomeMenuClickListener).
        Activity chapters = host.open(new Intent(app, NQ02_ChapterExerciseActivity.class));
        host.run(100);
        Tap.on(chapters, "第一章 会计概述");
        Activity filter = host.run(100);
        assertTrue(AppHost.texts(filter).containsAll(Arrays.asList("单选题", "多选题", "10")));
        assertEquals("c1", backend.requests("/v1/tiku/chapter/detail").get(0).query.get("chapterId"));
        Tap.on(filter, "开始做题");
        Activity practice = host.run(100);
        assertEquals("10", backend.requests("/v1/tiku/exam/extract").get(0).query.get("count"));

        View favorite = practice.findViewById(R.id.img_favorite); // the bottom bar's right-hand 收藏
        assertTrue(favorite.isShown());
        favorite.performClick();
        host.run(20);
        assertEquals("e1", backend.requests("/v1/tiku/error/delete").get(0).query.get("examIds"));
        assertTrue(ShadowToast.showedCustomToast(app.getString(R.string.msg_favorite_added), R.id.toast_util_m_text_view));

        Tap.on(practice, "B.存货");
        practice.findViewById(2131428749).performClick(); // next question
        host.run(20);
        Tap.on(practice, "A.实收资本");
        Tap.on(practice, "C.盈余公积");
        practice.findViewById(2131428744).performClick(); // answer sheet
        Activity sheet = host.run(50);
        assertTrue(sheet instanceof NQ05_NewAnswerSheetActivity);
        sheet.findViewById(R.id.btn_result_left).performClick(); // submit
        Activity report = host.run(100);
        assertTrue(report instanceof NQ32_ExerReportActivity);
        assertEquals("2/0/100.00%", text(report, R.id.nq32_right) + "/" + text(report, R.id.nq32_wrong) + "/"
                + text(report, R.id.nq32_accuracy));
        String sent = URLDecoder.decode(backend.requests("/v1/tiku/exam/saveanswer").get(0).fields.get("postStr"), "UTF-8");
        assertTrue(sent, sent.contains("e1[-]B[-]0[-]0") && sent.contains("e2[-]A,C[-]0[-]0"));
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // A wrong answer counts as wrong in the report, and the report's "查看解析" brings the practice back with the analysis.
    @Test
    public void theReportLeadsBackToTheAnalysisOfAWrongAnswer() throws Exception {
        JobState.start(true);
        AppHost host = new AppHost(null);
        // As the chapter filter starts the practice (QuestionLoadCallback).
        Activity practice = host.open(new Intent(app, NQ04_NewExActivity.class).putExtra("md5", "a1b2c3d4e5f60718293a4b5c6d7e8f90")
                .putExtra("examFlag", 2).putExtra("chapterId", "c1").putExtra("classId", "210101"));
        host.run(100);
        Tap.on(practice, "A.固定资产");
        host.run(20);
        assertTrue(AppHost.texts(practice).contains("回答错误"));
        practice.findViewById(2131428744).performClick(); // answer sheet
        host.run(50).findViewById(R.id.btn_result_left).performClick();
        Activity report = host.run(100);
        assertEquals("1", text(report, R.id.nq32_wrong));
        report.findViewById(R.id.see_analyze).performClick();
        assertTrue(host.run(100) == practice);
        assertTrue(AppHost.texts(practice).toString(), AppHost.texts(practice).containsAll(Arrays.asList("你的答案：", "A", "正确答案：", "B")));
    }

    // A number on the answer sheet goes back to that question.
    @Test
    public void aNumberOnTheAnswerSheetOpensItsQuestion() throws Exception {
        JobState.start(true);
        AppHost host = new AppHost(null);
        Activity practice = host.open(new Intent(app, NQ04_NewExActivity.class).putExtra("md5", "a1b2c3d4e5f60718293a4b5c6d7e8f90")
                .putExtra("examFlag", 2).putExtra("chapterId", "c1").putExtra("classId", "210101"));
        host.run(100);
        practice.findViewById(2131428744).performClick(); // answer sheet
        Tap.on(host.run(50), "2");
        assertTrue(host.run(50) == practice);
        assertEquals(1, ((NQ04_NewExActivity) practice).viewPager.getCurrentItem());
        assertTrue(AppHost.texts(practice).contains("下列各项中，属于所有者权益的有（ ）。"));
    }

    // A subject whose chapters come without a year filter (初级会计实务) leaves none of the earlier answer's years to pick.
    @Test
    public void aSubjectWithoutYearsOffersNoEarlierYears() throws Exception {
        JobState.start(true);
        AppHost host = new AppHost(null);
        Activity chapters = host.open(new Intent(app, NQ02_ChapterExerciseActivity.class));
        host.run(100);
        chapters.findViewById(R.id.nq02_chapter_exercise_activity_view_4).performClick(); // the chapter filter
        host.run(20);
        Tap.on(shadowOf(app).getLatestPopupWindow().getContentView(), "初级会计实务");
        host.run(100);
        assertEquals("210101", backend.requests("/v1/tiku/chapter/listnew").get(1).query.get("classId"));
        chapters.findViewById(R.id.nq02_chapter_exercise_activity_view_5).performClick(); // the year filter
        host.run(20);
        ListView years = (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.nq02_chapter_exercise_activity_second_list);
        assertEquals(0, years.getAdapter().getCount());
    }

    // Starting the practice of a chapter needs a signed-in user (FilterClickListener).
    @Test
    public void aGuestIsAskedToLogInBeforePractising() throws Exception {
        JobState.start(false);
        AppHost host = new AppHost(null);
        Activity filter = host.open(new Intent(app, NQ03_ChapterFilterActivity.class).putExtra("chapterId", "c1").putExtra("classId", "210101"));
        host.run(50);
        Tap.on(filter, "开始做题");
        assertTrue(host.run(50) instanceof NO01_UserLoginActivity);
        assertTrue(backend.requests("/v1/tiku/exam/extract").isEmpty());
    }

    // A chapter whose detail comes without statistics (第二章 资产) still offers its question types.
    @Test
    public void aChapterWithoutStatisticsOffersItsQuestionTypes() throws Exception {
        JobState.start(true);
        AppHost host = new AppHost(null);
        Activity filter = host.open(new Intent(app, NQ03_ChapterFilterActivity.class).putExtra("chapterId", "c2").putExtra("classId", "210101"));
        host.run(50);
        assertTrue(AppHost.texts(filter).toString(), AppHost.texts(filter).containsAll(Arrays.asList("单选题", "10")));
    }

    // A second page that the server refuses leaves the questions already shown, with the server's word as a toast.
    @Test
    public void aRefusedSecondPageKeepsTheQuestionsShown() throws Exception {
        JobState.start(true);
        AppHost host = new AppHost(null);
        Activity practice = host.open(new Intent(app, NQ04_NewExActivity.class).putExtra("md5", "b2c3d4e5f60718293a4b5c6d7e8f90a1")
                .putExtra("examFlag", 2).putExtra("chapterId", "c1").putExtra("classId", "210101"));
        host.run(100);
        practice.findViewById(2131428749).performClick(); // next question, the last one loaded of 3
        host.run(50);
        assertEquals("2", backend.requests("/v1/tiku/exam/list").get(1).query.get("pageIndex"));
        assertEquals(View.GONE, practice.findViewById(R.id.rl_error).getVisibility());
        assertTrue(AppHost.texts(practice).contains("下列各项中，属于所有者权益的有（ ）。"));
        assertTrue(ShadowToast.showedCustomToast("服务器繁忙，请稍后重试", R.id.toast_util_m_text_view));
    }

    // On a judgement question answered 对, a tap on 错 leaves 对 chosen, as the page shows it, and 对 is handed in.
    @Test
    public void aTapOnTheOtherJudgementOptionKeepsTheChosenAnswer() throws Exception {
        JobState.start(true);
        AppHost host = new AppHost(null);
        Activity practice = host.open(new Intent(app, NQ04_NewExActivity.class).putExtra("md5", "c3d4e5f60718293a4b5c6d7e8f90a1b2")
                .putExtra("examFlag", 2).putExtra("chapterId", "c1").putExtra("classId", "210101"));
        host.run(100);
        Tap.on(practice, "对");
        Tap.on(practice, "错");
        host.run(20);
        practice.findViewById(2131428744).performClick(); // answer sheet
        host.run(50).findViewById(R.id.btn_result_left).performClick(); // submit
        host.run(100);
        String sent = URLDecoder.decode(backend.requests("/v1/tiku/exam/saveanswer").get(0).fields.get("postStr"), "UTF-8");
        assertEquals("j1[-]0[-]0[-]0", sent);
    }

    // A judgement answered while the phone was offline is kept on the page only; the hand-in sends it, as the submit's reply does not list it.
    @Test
    public void anAnswerGivenOfflineIsSentAtHandIn() throws Exception {
        JobState.start(true);
        AppHost host = new AppHost(null);
        Activity practice = host.open(new Intent(app, NQ04_NewExActivity.class).putExtra("md5", "d4e5f60718293a4b5c6d7e8f90a1b2c3")
                .putExtra("examFlag", 2).putExtra("chapterId", "c1").putExtra("classId", "210101"));
        host.run(100);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Tap.on(practice, "对");
        shadowOf(connectivity).setActiveNetworkInfo(network);
        host.run(20);
        practice.findViewById(2131428749).performClick(); // next question
        host.run(20);
        Tap.on(practice, "B.存货");
        host.run(20);
        Tap.on(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "交卷"); // asked on the last question
        host.run(100);
        String sent = "";
        for (BackendStub.Request saved : backend.requests("/v1/tiku/exam/saveanswer")) {
            sent += URLDecoder.decode(saved.fields.get("postStr"), "UTF-8") + "[|]";
        }
        assertTrue(sent, sent.contains("e1[-]0[-]0[-]0"));
    }

    // A listening question (its material an mp3 tag) shows its audio bar, and its play button plays the audio.
    @Test
    public void aListeningQuestionPlaysItsAudio() throws Exception {
        JobState.start(true);
        AppHost host = new AppHost(null);
        NQ04_NewExActivity practice = (NQ04_NewExActivity) host.open(new Intent(app, NQ04_NewExActivity.class).putExtra("md5", "e5f60718293a4b5c6d7e8f90a1b2c3d4")
                .putExtra("examFlag", 2).putExtra("chapterId", "c1").putExtra("classId", "210101"));
        host.run(100);
        View play = practice.findViewById(R.id.nq09_new_exam_activity_answer_click_listener2);
        assertTrue(play.isShown());
        play.performClick();
        host.run(5);
        assertTrue(practice.mediaPlayer.isPlaying());
    }

    // A listening question whose audio the device fails to load leaves its play button ready for another tap.
    @Test
    public void aFailedAudioLoadLetsThePlayButtonBeTappedAgain() throws Exception {
        JobState.start(true);
        AppHost host = new AppHost(null);
        NQ04_NewExActivity practice = (NQ04_NewExActivity) host.open(new Intent(app, NQ04_NewExActivity.class).putExtra("md5", "e5f60718293a4b5c6d7e8f90a1b2c3d4")
                .putExtra("examFlag", 2).putExtra("chapterId", "c1").putExtra("classId", "210101"));
        host.run(100);
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse(practice.audioUrl)), new IOException("Prepare failed."));
        View play = practice.findViewById(R.id.nq09_new_exam_activity_answer_click_listener2);
        assertTrue(play.isShown());
        play.performClick();
        host.run(50);
        assertTrue(play.isClickable());
    }

    // A refused chapter list (status 10007) shows the error panel; tapping it asks again.
    @Test
    public void aRefusedChapterListOffersARetry() throws Exception {
        JobState.start(true);
        AppHost host = new AppHost(null);
        // As the assessment report's chapter entry starts it (ChapterExerciseClickListener).
        Activity chapters = host.open(new Intent(app, NQ02_ChapterExerciseActivity.class).putExtra("secondId", "210102"));
        host.run(50);
        View error = chapters.findViewById(R.id.rl_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        error.performClick();
        host.run(50);
        assertEquals(2, backend.requests("/v1/tiku/chapter/listnew").size());
    }

    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
