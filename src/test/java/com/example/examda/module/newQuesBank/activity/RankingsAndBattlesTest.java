/*
 * Exercises the ranking list, the battle levels with their record and challenge, the two battle
 * retry paths and the battle result screen against a backend stub started once for the class. Most
 * tests open a screen through AppHost and run it, then check the texts shown, the request
 * parameters the stub recorded, or the extras of the screen that opened next. state clears the
 * recorded requests and AppHost.elsewhere and calls JobState.start(true) before every test, so
 * request counts start at zero. Two tests first change the current class through AppManager to
 * reach its empty or failing case. The last test fills the static NQ_BaseActivity.examDtoList
 * before it opens the result screen.
 */
package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.entitys.GetMarks;
import com.example.examda.manager.AppManager;
import com.example.examda.module.Learner;
import com.example.examda.module.newQuesBank.JobState;
import com.example.examda.module.newQuesBank.base.ExamTypeEnum;
import com.example.examda.module.newQuesBank.newDto.NQuestionDetailEntity;
import com.example.examda.start.AppHost;

import java.io.IOException;
import java.util.ArrayList;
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
public class RankingsAndBattlesTest {

    /**
     * Static so the static up and down methods can set and stop it; every test shares the one
     * stub.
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

    @Before
    public void state() throws Exception {
        // Request counts such as the size of 2 asserted below hold only because the log starts
        // empty here.
        backend.clearRequests();
        AppHost.elsewhere().clear();
        JobState.start(true);
    }

    // J22 rankings: the ranking of the chosen class, nationwide first for a user with an area
    @Test
    public void rankingListShowsTheServedRanks() {
        AppHost host = new AppHost(null);
        // As the question bank home's ranking entry (HomeMenuClickListener) starts it.
        Activity rankings = host.open(new Intent(RuntimeEnvironment.getApplication(), NQ15_RankingListActivity01.class)
                .putExtra("flag", 1));
        // Waits for the rank request and its answer before the texts are read.
        host.run(100);
        List<String> texts = AppHost.texts(rankings);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("学霸甲", "学霸乙")));
        BackendStub.Request request = backend.requests("/v1/tiku/rank/list").get(0);
        // The rank request carries classId 2101, rankType 1 and area 32; comparing them as one
        // list reports all three values on a mismatch.
        assertEquals(Arrays.asList("2101", "1", "32"),
                Arrays.asList(request.query.get("classId"), request.query.get("rankType"), request.query.get("area")));
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // J22 battles: the sub-classes as tabs, their levels, a challenge opens the battle's paper
    @Test
    public void battleLevelsShowAndAChallengeOpensItsPaper() throws Exception {
        AppHost host = new AppHost(null);
        Activity battles = host.open(new Intent(RuntimeEnvironment.getApplication(), NQ33_BattleWinIntegralActivity.class));
        host.run(100);
        List<String> texts = AppHost.texts(battles);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("初级会计实务", "经济法基础", "初露锋芒")));
        // Each sub-class page asks for its levels when it is made, in either order.
        List<String> asked = new java.util.ArrayList<String>();
        for (BackendStub.Request request : backend.requests("/v1/tiku/challenge/list")) {
            asked.add(request.query.get("classId"));
        }
        // Only membership is checked, because the pages ask in no fixed order and each one adds a
        // request.
        assertTrue(asked.toString(), asked.contains("210101"));

        // The level's record: 3 challenged, 2 won, so 1 lost.
        battles.findViewById(R.id.battle_item02_record_btn).performClick();
        // run returns the screen now in front, which is the record of the tapped level.
        Activity record = host.run(50);
        assertTrue(record instanceof NQ35_BattleRecordActivity);
        texts = AppHost.texts(record);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("初露锋芒", "初级会计实务", "3", "2", "1")));
        // Going back puts the battles screen in front again, so its challenge button can be
        // clicked next.
        record.onBackPressed();
        host.run(20);

        battles.findViewById(R.id.battle_item02_challenge_btn).performClick();
        Activity exam = host.run(50);
        assertTrue(String.valueOf(exam), exam instanceof NQ09_NewExamActivity);
        // The md5 passed to the exam is the list string of the stub's challenge md5 answer.
        assertEquals(Learner.served("v1/tiku/challenge/md5.json").getString("list"), exam.getIntent().getStringExtra("md5"));
        // The default of 0 makes a missing examFlag fail against the battle type value.
        assertEquals(ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE, exam.getIntent().getIntExtra("examFlag", 0));
        assertEquals(2, exam.getIntent().getIntExtra("passChallengedCount", 0)); // the level's passed challenges, not its pass rate (80)
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // A class whose summary lists no sub-classes (注册会计师) has no battles: the screen offers a retry instead of loading on.
    @Test
    public void aClassWithoutSubClassesOffersARetry() throws Exception {
        AppManager.getInstance().setCurrentMarks(RuntimeEnvironment.getApplication(), GetMarks.getExamMarks(RuntimeEnvironment.getApplication(),
                Learner.served("v1/tiku/category/tags.json").getJSONArray("list").getJSONObject(0).getJSONArray("childList").getJSONObject(2)));
        AppHost host = new AppHost(null);
        Activity battles = host.open(new Intent(RuntimeEnvironment.getApplication(), NQ33_BattleWinIntegralActivity.class));
        host.run(100);
        // With no sub-classes the spinner is hidden and the retry panel is shown instead.
        assertEquals(View.GONE, battles.findViewById(R.id.loading_progress).getVisibility());
        View retry = battles.findViewById(R.id.full_progress_panel);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        host.run(50);
        // Two condition requests are expected: one when the screen opened and one from the retry
        // click.
        assertEquals(2, backend.requests("/v1/tiku/chapter/condition").size());
    }

    // A sub-class whose levels the server refuses (中级会计实务) says the load failed and asks again on a tap.
    @Test
    public void refusedBattleLevelsOfferARetry() throws Exception {
        AppManager.getInstance().setCurrentMarks(RuntimeEnvironment.getApplication(), GetMarks.getExamMarks(RuntimeEnvironment.getApplication(),
                Learner.served("v1/tiku/category/tags.json").getJSONArray("list").getJSONObject(0).getJSONArray("childList").getJSONObject(1)));
        AppHost host = new AppHost(null);
        Activity battles = host.open(new Intent(RuntimeEnvironment.getApplication(), NQ33_BattleWinIntegralActivity.class));
        host.run(100);
        assertEquals(View.GONE, battles.findViewById(R.id.load_layout).getVisibility());
        assertTrue(AppHost.texts(battles).toString(), AppHost.texts(battles).contains("加载失败，点击重试"));
        battles.findViewById(R.id.error_layout).performClick();
        host.run(50);
        // Two level requests are expected: the refused one on open and the one sent after tapping
        // the error layout.
        assertEquals(2, backend.requests("/v1/tiku/challenge/list").size());
    }

    // A battle is won at the pass rate (right answers over answered ones), and its coins are shown.
    @Test
    public void battleIsWonAtThePassRate() {
        // Five questions are built with the choices A, B, C, D and A, and ids e0 to e4.
        List<NQuestionDetailEntity.ExamDtoListBean> answered = new ArrayList<NQuestionDetailEntity.ExamDtoListBean>();
        for (String given : new String[] {"A", "B", "C", "D", "A"}) {
            NQuestionDetailEntity.ExamDtoListBean question = new NQuestionDetailEntity.ExamDtoListBean();
            question.setExamId("e" + answered.size());
            question.setExamType(1);
            // Every answer equals the choice except the fifth, whose answer is B while the choice
            // is A; that gives 4 of 5 right, which is a rate of 80.
            question.setAnswer(answered.size() == 4 ? "B" : given);
            question.setUserAnswer(given); // as the exam screen keeps the user's choices
            answered.add(question);
        }
        // Must be set before host.open, since the result screen is given only the extras below and
        // the answers live in this static list.
        NQ_BaseActivity.examDtoList = answered;
        AppHost host = new AppHost(null);
        // As NQ_BaseActivity.openExamResult starts it for a battle (4 of 5 right, pass rate 80).
        Activity result = host.open(new Intent(RuntimeEnvironment.getApplication(), NQ36_BattleResultsActivity.class)
                .putExtra("examFlag", ExamTypeEnum.BATTLEWININTEGRAL.TYPEVALUE).putExtra("passRightRate", 80)
                .putExtra("rewardsCoin", 20).putExtra("battleTime", 65000));
        // A battleTime of 65000 is 65 seconds, which is one minute and five seconds, so the
        // asserted text reads 用时：00:01:05.
        host.run(20);
        List<String> texts = AppHost.texts(result);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("胜利", "80", "+20金币", "用时：00:01:05")));
        // The correct-rate panel must be visible for a battle result.
        assertEquals(View.VISIBLE, result.findViewById(R.id.cl_correctrate).getVisibility());
    }
}
