package com.example.examda.module.newQuesBank.vipdbActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.backend.BackendStub;
import com.example.examda.module.Learner;
import com.example.examda.module.newQuesBank.JobState;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;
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

@RunWith(RobolectricTestRunner.class)
public class VipBankTest {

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
        JobState.start(true);
    }

    // J25 VIP bank: the home of a user without VIP, opening VIP, a product ordered, payment left unpaid
    @Test
    public void vipHomeOffersVipAndAnOrderGoesToPayment() throws Exception {
        AppHost host = new AppHost(null);
        // As the question bank home's VIP entry (HomeMenuClickListener) starts it.
        Activity home = host.open(new Intent(RuntimeEnvironment.getApplication(), VA01_VipQuesListActivity.class)
                .putExtra("title", "").putExtra("url", new ApiConfig().urlVipBase + "2101").putExtra("type", 1));
        host.run(100);
        List<String> texts = AppHost.texts(home);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("初级会计实务VIP", "经济法基础VIP", "初级会计VIP题库全科")));
        assertTrue(texts.toString(), texts.contains("立即开通")); // the product's button buys it (isReStudy 0)
        // Nothing paid: the open-VIP entry shows, the VIP study entries stay hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.va01_buy_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.va01_start_study).getVisibility());

        // A VIP sub-class's tabs (VA03) list its chapters.
        Learner.view(home, "初级会计实务VIP").performClick();
        Activity subject = host.run(100);
        assertTrue(AppHost.texts(subject).toString(), AppHost.texts(subject).contains("第一章 会计概述"));
        subject.onBackPressed();
        host.run(20);

        home.findViewById(R.id.va01_open_vip).performClick();
        Activity products = host.run(100);
        assertTrue(products instanceof VA02_NewOpenVipListActivity);
        texts = AppHost.texts(products);
        assertTrue(texts.toString(), texts.contains("初级会计VIP题库全科"));
        assertEquals("2101", backend.requests("/v1/tiku/vip/products/listNew").get(0).query.get("classId"));
        products.findViewById(R.id.vipBtnBuy).performClick();
        Activity payment = host.run(100);

        assertTrue(String.valueOf(payment), payment instanceof P02_OrderPaymentActivity);
        assertEquals(Learner.served("v1/order/gain/api/build@vipkId=p21.json").getString("list"), payment.getIntent().getStringExtra("orderNo"));
        assertTrue(AppHost.texts(payment).toString(), AppHost.texts(payment).contains("¥298.0"));
        assertEquals("p21", URLDecoder.decode(backend.requests("/v1/order/gain/api/build").get(0).fields.get("vipkId"), "UTF-8"));
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // A VIP chapter with more than 100 questions done (150 of 300, 经济法基础VIP) shows its progress in full.
    @Test
    public void aChapterWithManyQuestionsDoneShowsItsWholeProgress() {
        AppHost host = new AppHost(null);
        // As VA03 starts its chapter page (VA01's row extras, tabid 1) for 经济法基础VIP.
        Activity chapters = host.open(new Intent(RuntimeEnvironment.getApplication(), VA04_VipSubjectListActivity.class)
                .putExtra("isPay", 0).putExtra("classId", "210102").putExtra("className", "经济法基础VIP")
                .putExtra("isYati", 0).putExtra("isZhenTi", 1).putExtra("buyClassStatus", 0)
                .putExtra("tabid", 1).putExtra("tabType", 2));
        host.run(100);
        assertTrue(AppHost.texts(chapters).toString(), AppHost.texts(chapters).contains("第一章 总论"));
        ProgressBar progress = (ProgressBar) chapters.findViewById(R.id.pb_metro);
        assertEquals("150/300", progress.getProgress() + "/" + progress.getMax());
    }

    // The knowledge points of that chapter show the chapter's and each point's progress in full (150 of 300, 120 of 200).
    @Test
    public void aChapterAndItsPointsWithManyQuestionsDoneShowTheirWholeProgress() {
        AppHost host = new AppHost(null);
        // As VA04's chapter detail starts it (its intent with the chapter's extras).
        Activity points = host.open(new Intent(RuntimeEnvironment.getApplication(), VA08_LearningPointActivity.class)
                .putExtra("classId", "210102").putExtra("chapterId", "vf1").putExtra("className", "第一章 总论")
                .putExtra("isPay", 0).putExtra("isForecast", 0).putExtra("isDisplayAnalyze", false));
        host.run(100);
        assertTrue(AppHost.texts(points).toString(), AppHost.texts(points).contains("法律基础"));
        ProgressBar chapter = (ProgressBar) points.findViewById(R.id.knowledge_progressbar);
        ProgressBar point = (ProgressBar) points.findViewById(R.id.learning_point_progressbar);
        assertEquals("150/300 120/200", chapter.getProgress() + "/" + chapter.getMax() + " " + point.getProgress() + "/" + point.getMax());
    }

    // Agreement state of a signed-out user: the notice asks to sign in and opens the login.
    @Test
    public void signedOutUserIsAskedToSignInFromTheNotice() throws Exception {
        JobState.start(false);
        AppHost host = new AppHost(null);
        Activity home = host.open(new Intent(RuntimeEnvironment.getApplication(), VA01_VipQuesListActivity.class)
                .putExtra("title", "").putExtra("url", new ApiConfig().urlVipBase + "2101").putExtra("type", 1));
        host.run(100);
        View notice = home.findViewById(R.id.va01_tip);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertTrue(backend.requests("/v1/tiku/vip/protocol/userlist").isEmpty());
        notice.performClick();
        assertTrue(host.run(100) instanceof NO01_UserLoginActivity);
    }

    // VIP check: a paper of a sub-class the user has not bought offers VIP instead of opening.
    @Test
    public void unboughtVipPaperOffersVipInsteadOfOpening() {
        AppHost host = new AppHost(null);
        // As VA03 starts its past-paper page (VA01's row extras, tabType 2) for 初级会计实务VIP, not paid.
        Activity papers = host.open(new Intent(RuntimeEnvironment.getApplication(), VA05_VipSpotQuesActivity.class)
                .putExtra("isPay", 0).putExtra("classId", "210101").putExtra("className", "初级会计实务VIP")
                .putExtra("isYati", 1).putExtra("isZhenTi", 1).putExtra("buyClassStatus", 0)
                .putExtra("tabid", 3).putExtra("tabType", 2));
        host.run(100);
        assertTrue(AppHost.texts(papers).toString(), AppHost.texts(papers).contains("2023年初级会计实务VIP真题卷"));
        papers.findViewById(R.id.vsqItemPaperStartButton).performClick();
        Activity after = host.run(50);
        assertTrue(String.valueOf(after), after == papers);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.btn_vip).getVisibility());
    }
}
