/*
 * Drives the exam FAQ, core points, guides, exam trends and score check screens under Robolectric
 * against a local backend stub. Each test checks three things: the texts on screen, the requests
 * the stub recorded, and the URLs loaded into web views. The backend starts once for the class and
 * stops after it. Before each test a fresh AppHost is made, the request log and the elsewhere list
 * are cleared, and JobSteps.classAndArea runs. Screens open either through host.open with an
 * Intent or through fromHomeNav, and host.run(n) advances the app and returns the activity then in
 * front. assertPictureOpens is shared by the FAQ answer, article and guide tests to check the
 * page's picture bridge.
 */
package com.example.examda.module.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.module.consult.activity.C07_ExamFAQ;
import com.example.examda.module.consult.activity.C13_BeginGuide;
import com.example.examda.module.consult.activity.C22_ExamCheck;
import com.example.examda.module.information.JobSteps;
import com.example.examda.module.information.activity.IF01_InformationActivity;
import com.example.examda.start.AppHost;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J13 exam FAQ and guides: the FAQ, the core points and exam trends of the home nav, the score check. */
@RunWith(RobolectricTestRunner.class)
public class ExamGuideJobTest {

    /**
     * Shared by every test because it is started in up; its log is cleared before each test, so
     * indexes such as get(0) refer to the current test's requests.
     */
    private static BackendStub backend;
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
        // A new host for each test, made before any screen is opened.
        host = new AppHost(null);
        // Lets request lists start empty, so positions and the page sequence checked later count
        // only this test's requests.
        backend.clearRequests();
        // Clearing here makes the empty-list check at the end of the FAQ test cover only that
        // test's flow.
        AppHost.elsewhere().clear();
        JobSteps.classAndArea();
    }

    // J13 exam FAQ: the class's questions (as a push of type 501 opens them); a question opens its answer page, a picture in it the viewer
    @Test
    public void faqListOpensTheAnswerPage() throws Exception {
        // Opens the list for class 2101 directly, and run(50) gives the list time to fill before
        // its texts are read.
        Activity faq = host.open(new Intent(RuntimeEnvironment.getApplication(), C07_ExamFAQ.class).putExtra("classId", "2101"));
        host.run(50);
        // the summaries (the titles are typeset views that size themselves when drawn)
        assertTrue(AppHost.texts(faq).toString(), AppHost.texts(faq).containsAll(Arrays.asList("学历与工作年限要求。", "按工作或户籍所在地报名。")));

        // tapRow finds the row of the list whose text matches and taps it.
        JobSteps.tapRow((AdapterView<?>) faq.findViewById(R.id.slv_faqs), "可以跨省报名吗？");
        // The activity in front after the tap is the answer page.
        Activity answer = host.run(50);

        // Compared by simple name, since the answer page's class is not referenced here.
        assertEquals("C08_ExamFAQ_Details", answer.getClass().getSimpleName());
        assertTrue(AppHost.texts(answer).contains("可以跨省报名吗？"));
        // The answer's page address is the backend base plus webapp/faq/ and the question's id,
        // 8102.
        assertEquals(backend.getBaseUrl() + "webapp/faq/8102",
                shadowOf((WebView) answer.findViewById(R.id.wv_content)).getLastLoadedUrl());
        assertPictureOpens((WebView) answer.findViewById(R.id.wv_content));
        // Nothing went elsewhere during the whole flow from list to viewer.
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // J13 exam FAQ: a page of questions that fails to load is asked for again on the next load more
    @Test
    public void aPageOfQuestionsThatFailsIsAskedForAgain() {
        // Class 2102 has more questions than fit on one page, so the list offers 查看更多.
        Activity faq = host.open(new Intent(RuntimeEnvironment.getApplication(), C07_ExamFAQ.class).putExtra("classId", "2102"));
        host.run(50);
        AdapterView<?> list = (AdapterView<?>) faq.findViewById(R.id.slv_faqs);
        JobSteps.row(list, "查看更多").performClick(); // twelve questions, ten a page; page 2 fails
        host.run(50);
        // The second tap comes after page 2 failed and must ask for page 2 again.
        JobSteps.row(list, "查看更多").performClick();
        host.run(50);
        // Collects the page field of each column index request in the order sent: 1 for the first
        // load, 2 for the failed load, 2 again for the retry, which shows the page number was not
        // advanced by the failure.
        java.util.List<String> pages = new java.util.ArrayList<String>();
        for (BackendStub.Request asked : backend.requests("/v1/news/column/index")) {
            pages.add(asked.fields.get("page"));
        }
        assertEquals(Arrays.asList("1", "2", "2"), pages);
    }

    @Test
    public void corePointsOfTheHomeNavShowTheFirstChaptersPointsAndOpenOne() throws Exception {
        // fromHomeNav opens the home screen and taps the 核心考点 tile.
        Activity points = fromHomeNav("核心考点");
        assertEquals("C14_CorePointActivity", points.getClass().getSimpleName());
        assertTrue(AppHost.texts(points).containsAll(Arrays.asList("第一章 概述", "第二章 资产", "会计要素的确认")));
        // The first column request names the first chapter's column, 130101.
        assertEquals("130101", backend.requests("/v1/news/column/index").get(0).fields.get("id"));

        JobSteps.tapRow((AdapterView<?>) points.findViewById(R.id.class_tag_fragment_view_2), "会计要素的确认");
        Activity article = host.run(50);
        assertEquals("IF02_NewsDetailActivity", article.getClass().getSimpleName());
        // The article's details are fetched by its news id, 8201.
        assertEquals("8201", backend.requests("/v1/news/details").get(0).fields.get("newsId"));
        assertPictureOpens((WebView) article.findViewById(R.id.webview_content));
    }

    @Test
    public void anotherSubjectPickedForTheCorePointsGivesItsChapters() {
        Activity points = fromHomeNav("核心考点");
        // The title bar's right button opens the subject picker.
        points.findViewById(R.id.layout_menu_titlebar_rightbutton1).performClick();
        Activity subjects = host.run(20);
        assertEquals("C24_ExamPoint_Type", subjects.getClass().getSimpleName());
        assertTrue(AppHost.texts(subjects).toString(), AppHost.texts(subjects).contains("选择科目"));

        JobSteps.tapRow((AdapterView<?>) subjects.findViewById(R.id.listview_c47_questionstype), "经济法基础");
        // Choosing a subject closes the picker and returns to the same points activity instance.
        assertEquals(points, host.run(50));
        // The chapters of the new subject replace the old ones, so 第二章 资产 is gone.
        assertTrue(AppHost.texts(points).toString(), AppHost.texts(points).contains("第一章 总论"));
        assertFalse(AppHost.texts(points).contains("第二章 资产"));
    }

    @Test
    public void guidesShowTheirPages() throws Exception {
        Activity guide = fromHomeNav("新手指南");
        assertEquals("IF10_NovisGuideActivity", guide.getClass().getSimpleName());
        // The guide page is the backend base plus webapp/guide, loaded into the view whose id is
        // article_listview.
        assertEquals(backend.getBaseUrl() + "webapp/guide", shadowOf((WebView) guide.findViewById(R.id.article_listview)).getLastLoadedUrl());

        // the beginner's guide of a push (type 502 with its link id): its steps, each with its help page
        Activity steps = host.open(new Intent(RuntimeEnvironment.getApplication(), C13_BeginGuide.class).putExtra("linkid", "11"));
        host.run(50);
        // Both steps of link 11 are listed.
        assertTrue(AppHost.texts(steps).containsAll(Arrays.asList("报名", "备考")));
        JobSteps.tapRow((AdapterView<?>) steps.findViewById(R.id.listview_c38_tags), "备考");
        // Tapping a step loads its help page, webapp/guide/2, into the same activity's web view
        // rather than opening a new screen.
        assertEquals(backend.getBaseUrl() + "webapp/guide/2", shadowOf((WebView) steps.findViewById(R.id.webview_c38_guide)).getLastLoadedUrl());
        assertPictureOpens((WebView) steps.findViewById(R.id.webview_c38_guide));
    }

    @Test
    public void examTrendsOfTheHomeNavShowTheSubColumnsAndTheFirstOnesNews() {
        Activity trends = fromHomeNav("考试动态");
        assertEquals("IF03_ExamTrendsActivity", trends.getClass().getSimpleName());
        assertTrue(AppHost.texts(trends).toString(),
                AppHost.texts(trends).containsAll(Arrays.asList("报名动态", "考试政策", "年度报名人数创新高")));
    }

    @Test
    public void trendColumnsChosenOnTheSubjectScreenBecomeTheTabs() {
        Activity trends = fromHomeNav("考试动态");
        // The add button on the tab strip opens the column chooser.
        trends.findViewById(R.id.tab_img_add).performClick();
        Activity choose = host.run(50);
        assertEquals("IF04_SubjectSelectDialogActivity", choose.getClass().getSimpleName());
        assertTrue(AppHost.texts(choose).toString(), AppHost.texts(choose).containsAll(Arrays.asList("报名动态", "考试政策")));

        // The view labelled 考试政策 is found anywhere in the chooser's window and tapped, then the
        // submit button confirms the choice.
        JobSteps.view(choose.getWindow().getDecorView(), "考试政策").performClick();
        choose.findViewById(R.id.if04_icon_bar_sub_btn).performClick();
        // The chooser returns to the same trends activity.
        assertEquals(trends, host.run(50));
        // Only the chosen column remains as a tab; 报名动态 is no longer shown.
        assertTrue(AppHost.texts(trends).toString(), AppHost.texts(trends).contains("考试政策"));
        assertFalse(AppHost.texts(trends).contains("报名动态"));
    }

    @Test
    public void scoreCheckListsTheAreasPagesAndOpensOne() {
        Activity check = host.open(new Intent(RuntimeEnvironment.getApplication(), C22_ExamCheck.class));
        host.run(50);
        assertTrue(AppHost.texts(check).containsAll(Arrays.asList("北京考区成绩查询", "全国成绩查询入口")));
        // The locator request carries area 1.
        assertEquals("1", backend.requests("/v1/basic/hook/locator").get(0).fields.get("areaId"));

        JobSteps.tapRow((AdapterView<?>) check.findViewById(R.id.listview_c45_cf), "北京考区成绩查询");
        // The tapped area's page, webapp/score/1, loads into the check screen's own web view.
        assertEquals(backend.getBaseUrl() + "webapp/score/1",
                shadowOf((WebView) check.findViewById(R.id.webview_c45_cfpage)).getLastLoadedUrl());
    }

    /** A picture tapped in a page: the page's script hands its address to the page's "imagelistner", which opens the viewer with it. */
    private void assertPictureOpens(WebView page) throws Exception {
        // The object the page registered under the JavaScript name imagelistner.
        Object listener = shadowOf(page).getJavascriptInterface("imagelistner");
        // Found by reflection because its type is not visible here; getMethod only finds public
        // methods.
        Method open = listener.getClass().getMethod("openImage", String.class);
        open.setAccessible(true); // as the page's bridge reaches it
        // Calls the bridge as the page script would, passing the picture's address.
        open.invoke(listener, backend.getBaseUrl() + "images/android_icon.png");
        Activity viewer = host.run(20);
        assertEquals("E04_CoolViewActivity", viewer.getClass().getSimpleName());
        // The viewer receives the tapped address unchanged in its urls extra.
        assertEquals(backend.getBaseUrl() + "images/android_icon.png", viewer.getIntent().getStringExtra("urls"));
    }

    /**
     * Opens the home screen, lets its grid fill, taps the tile whose text is title, and returns
     * the activity that is in front afterwards.
     */
    private Activity fromHomeNav(String title) {
        Activity home = host.open(new Intent(RuntimeEnvironment.getApplication(), IF01_InformationActivity.class));
        host.run(100);
        JobSteps.tapRow((AdapterView<?>) home.findViewById(R.id.pic_grid), title);
        return host.run(100);
    }
}
