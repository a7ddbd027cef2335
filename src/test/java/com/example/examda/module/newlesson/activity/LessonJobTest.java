package com.example.examda.module.newlesson.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.module.Learner;
import com.example.examda.module.newlesson.entity.Shoppopup;
import com.example.examda.module.own.newActivity.NO01_UserLoginActivity;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;
import com.example.examda.start.AppHost;
import com.example.examda.util.JsInterface;

import java.net.URLDecoder;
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

@RunWith(RobolectricTestRunner.class)
public class LessonJobTest {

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

    // J26 lessons: the lesson home page, a course's detail (intro page, evaluation), a class of its plan chosen, the order stopping at the unpaid payment
    @Test
    public void courseFromTheLessonHomeIsChosenAndOrderedUpToPayment() throws Exception {
        Learner.signIn();
        AppHost host = new AppHost(null);
        Activity home = host.open(new Intent(app, NL08_LessonHomeActivity.class));
        host.run(50);
        WebView page = (WebView) home.findViewById(R.id.common_webview);
        assertEquals(backend.getBaseUrl() + "myclass/index?classid=2101&from=3", shadowOf(page).getLastLoadedUrl());

        // the page's course link
        ((JsInterface) shadowOf(page).getJavascriptInterface("android"))
                .mobileclick("{\"type\":902,\"fsclassid\":\"2101\",\"bznum\":\"11\",\"childcid\":\"0\"}");
        NL01_LessonDetailActivity detail = (NL01_LessonDetailActivity) host.run(100);
        Activity intro = detail.getLocalActivityManager().getActivity(String.valueOf(R.id.lessonIntroTab));
        assertEquals(backend.getBaseUrl() + "study/?classid=2101&bzId=11&childCid=0&myclassId=&city=1&from=3",
                shadowOf((WebView) intro.findViewById(R.id.common_webview)).getLastLoadedUrl());
        Learner.view(detail, app.getString(R.string.fold_evaluate)).performClick();
        host.run(100);
        Activity evaluation = detail.getLocalActivityManager().getActivity(String.valueOf(R.id.lessonEvaluateTab));
        ((ListView) evaluation.findViewById(R.id.common_webview)).setSelection(2); // scrolled past the rating tags
        host.run(10);
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).containsAll(Arrays.asList("学员甲", "讲得很清楚")));
        // the audition tab asks which class and teacher to try in the course dialog, then lists their free lessons
        Learner.view(detail, app.getString(R.string.tab_audition)).performClick();
        Activity choose = host.run(100);
        assertTrue(choose instanceof NL_DialogActivity);
        Learner.view(choose, "王老师").performClick();
        choose.findViewById(R.id.nl_dialog_activity_button).performClick();
        host.run(100);
        assertEquals("5001", backend.requests("/v1/course/myclass/myclassdetail").get(0).fields.get("myClassId"));
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).containsAll(Arrays.asList("第一章 总论", "会计概述")));

        Learner.view(detail, app.getString(R.string.lesson_options)).performClick();
        Activity plan = host.run(100);
        List<String> texts = AppHost.texts(plan);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("初级会计职称全程班", "初级会计实务", "经济法基础", "￥980")));
        Learner.view(plan, "经济法基础").performClick();
        host.run(10);
        assertTrue(AppHost.texts(plan).contains("￥380"));
        plan.findViewById(R.id.nl_dialog_activity_action_btn).performClick();
        Activity pay = host.run(100);

        assertTrue(pay instanceof P02_OrderPaymentActivity);
        assertEquals(Learner.served("v1/order/gain/api/build.json").getString("list"), pay.getIntent().getStringExtra("orderNo"));
        assertEquals("5002", backend.requests("/v1/order/gain/api/build").get(0).fields.get("myClassId"));
        assertTrue(plan.isFinishing());
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // The lesson home page has the app's bridge; a link it follows to another site takes the bridge away.
    @Test
    public void aLinkToAnotherSiteLeavesTheLessonHomeWithoutTheBridge() throws Exception {
        Learner.signIn();
        AppHost host = new AppHost(null);
        Activity home = host.open(new Intent(app, NL08_LessonHomeActivity.class));
        host.run(50);
        WebView page = (WebView) home.findViewById(R.id.common_webview);
        assertTrue(shadowOf(page).getJavascriptInterface("android") instanceof JsInterface);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.example.com/news/1.html");
        org.junit.Assert.assertNull(shadowOf(page).getJavascriptInterface("android"));
    }

    // The purchase check: a guest who confirms a plan is sent to sign in, and no order is built.
    @Test
    public void guestConfirmingAPlanIsSentToSignIn() throws Exception {
        Learner.chooseClassAndArea();
        AppHost host = new AppHost(null);
        Activity plan = host.open(planDialog(Learner.served("v1/course/myclass/getshoppopup.json")));
        Learner.view(plan, "初级会计实务").performClick();
        plan.findViewById(R.id.nl_dialog_activity_action_btn).performClick();
        Activity next = host.run(50);

        assertTrue(next instanceof NO01_UserLoginActivity);
        assertTrue(backend.requests("/v1/order/gain/api/build").isEmpty());
    }

    // A multi-choice plan: each tapped class is added, the price is their sum, and the order holds them all.
    @Test
    public void multiChoicePlanSumsAndOrdersEveryChosenClass() throws Exception {
        Learner.signIn();
        JSONObject served = Learner.served("v1/course/myclass/getshoppopup.json");
        served.getJSONObject("list").getJSONArray("bzList").getJSONObject(0).put("isDuoXuan", 1);
        AppHost host = new AppHost(null);
        Activity plan = host.open(planDialog(served));
        Learner.view(plan, "初级会计实务").performClick();
        Learner.view(plan, "经济法基础").performClick();
        host.run(10);
        assertTrue(AppHost.texts(plan).toString(), AppHost.texts(plan).contains("￥980"));
        plan.findViewById(R.id.nl_dialog_activity_action_btn).performClick();
        host.run(100);

        // the order body is JSON with URL-encoded values (RequestSender)
        assertEquals("5001,5002", URLDecoder.decode(backend.requests("/v1/order/gain/api/build").get(0).fields.get("myClassId"), "UTF-8"));
    }

    // A plan whose first class comes with it (isChange 1) and whose last is a choice: the first is drawn fixed and can't be tapped.
    @Test
    public void aClassThatComesWithThePlanIsFixedThoughTheLastIsAChoice() throws Exception {
        Learner.chooseClassAndArea();
        JSONObject served = Learner.served("v1/course/myclass/getshoppopup.json");
        served.getJSONObject("list").getJSONArray("bzList").getJSONObject(0).getJSONArray("classList").getJSONObject(0).put("isChange", 1);
        AppHost host = new AppHost(null);
        Activity plan = host.open(planDialog(served));
        host.run(10);
        assertFalse(Learner.view(plan, "初级会计实务").isEnabled());
        assertTrue(Learner.view(plan, "经济法基础").isEnabled());
    }

    /** The plan dialog as the detail screen opens it with the stand-in's answer (DetailNetCallback). */
    private Intent planDialog(JSONObject answer) throws Exception {
        return new Intent(app, NL_DialogActivity.class).putExtra("cityId", "1").putExtra("cityName", "北京")
                .putExtra("typeFlag", 4).putExtra("shoppup", Shoppopup.getShoppopup(answer.getJSONObject("list")));
    }
}
