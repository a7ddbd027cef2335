/*
 * Robolectric tests that drive the news screens through an AppHost. Each test opens an activity by
 * intent, advances the host with run(n), which hands back the activity then in front, and checks
 * the texts it shows and the requests the shared BackendStub recorded. The backend lives for the
 * whole class, while every test gets a fresh host, an emptied request log, an emptied
 * AppHost.elsewhere() list and the JobSteps.classAndArea() setup before any screen opens. Several
 * tests end by asserting that elsewhere() stayed empty.
 */
package com.example.examda.module.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.entitys.GetMarks;
import com.example.examda.manager.AppManager;
import com.example.examda.module.Learner;
import com.example.examda.module.consult.activity.C21_InformationCollectionActivity;
import com.example.examda.module.information.activity.IF01_InformationActivity;
import com.example.examda.module.information.activity.IF02_NewsDetailActivity;
import com.example.examda.start.AppHost;

import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J11 news: the information home, an article, special topics and the collection. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobTest {

    /**
     * Static because it is started once in up() and shared by every test, so its recorded requests
     * pile up unless start() clears them.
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
        // A new host per test, so activities opened by one test are not the ones the next test
        // drives.
        host = new AppHost(null);
        // Cleared before each test so that requests(...).get(0) in a test is that test's own first
        // request, not one left by an earlier test.
        backend.clearRequests();
        AppHost.elsewhere().clear();
        JobSteps.classAndArea();
    }

    // J11 news: the home tab shows the nav grid and the class's news; a news opens with its article
    @Test
    public void newsHomeOpensAnArticle() {
        Activity home = host.open(new Intent(RuntimeEnvironment.getApplication(), IF01_InformationActivity.class));
        // The returned activity is ignored here; the run only lets the home screen finish loading
        // before its texts are read.
        host.run(100);
        assertTrue(AppHost.texts(home).contains("新手指南"));

        // tapRow finds the list row that shows this title and taps it; the following run(100)
        // returns the activity it started.
        JobSteps.tapRow((AdapterView<?>) home.findViewById(R.id.list), "各地考试报名入口汇总");
        Activity article = host.run(100);

        assertEquals(IF02_NewsDetailActivity.class, article.getClass());
        List<String> shown = AppHost.texts(article);
        assertTrue(shown.toString(), shown.contains("各地考试报名入口汇总") && shown.contains("来源： 初级会计职称 2026-12-12 10:00:00"));
        // The article id travels from the tapped row into the details request, so the first
        // /v1/news/details request must carry 7001.
        assertEquals("7001", backend.requests("/v1/news/details").get(0).fields.get("newsId"));
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    @Test
    public void aClassWithoutFocusPicturesOrTopNewsStillShowsItsNews() throws Exception {
        // Switches the current exam class to the second child of the first served category before
        // the home opens, so the home's requests are made for that class, as the classId 2102
        // assertion below shows.
        AppManager.getInstance().setCurrentMarks(RuntimeEnvironment.getApplication(), GetMarks.getExamMarks(RuntimeEnvironment.getApplication(),
                Learner.served("v1/tiku/category/tags.json").getJSONArray("list").getJSONObject(0).getJSONArray("childList").getJSONObject(1))); // 中级会计职称
        Activity home = host.open(new Intent(RuntimeEnvironment.getApplication(), IF01_InformationActivity.class));
        host.run(100);
        assertEquals("2102", backend.requests("/v1/news/focus/map").get(0).fields.get("classId"));
        // The row is scrolled into the list's view before the shown texts are read, and run(5)
        // lets the list lay it out.
        JobSteps.scrollTo((android.widget.AbsListView) home.findViewById(R.id.list), "各地考试报名入口汇总");
        host.run(5);
        assertTrue(AppHost.texts(home).toString(), AppHost.texts(home).contains("各地考试报名入口汇总"));
    }

    @Test
    public void anArticleThatFailsToLoadOffersARetry() {
        // Opened with id 7009, for which the test expects loading to fail: the progress bar must
        // be gone and the retry text shown.
        Activity article = host.open(new Intent(RuntimeEnvironment.getApplication(), IF02_NewsDetailActivity.class).putExtra("id", "7009"));
        host.run(50);
        assertEquals(View.GONE, article.findViewById(R.id.loading_progress).getVisibility());
        assertTrue(AppHost.texts(article).toString(), AppHost.texts(article).contains("加载失败，点击重试"));
    }

    @Test
    public void collectingAnArticleAsksAGuestToLogInAndSendsItForAUser() throws Exception {
        Activity article = openArticle();
        article.findViewById(R.id.btn_collect).performClick();
        // A guest's tap must bring the login screen to the front and must send no fav/add request.
        assertEquals("NO01_UserLoginActivity", host.run(50).getClass().getSimpleName());
        assertTrue(backend.requests("/v1/basic/fav/add").isEmpty());

        JobSteps.signedIn();
        // After signedIn() a fresh article is opened, because the first one was left behind the
        // login screen.
        article = openArticle();
        article.findViewById(R.id.btn_collect).performClick();
        host.run(20);
        assertEquals("7001", backend.requests("/v1/basic/fav/add").get(0).fields.get("newsId"));
        assertTrue(JobSteps.toast(), JobSteps.toast().contains("收藏成功"));
    }

    @Test
    public void aDiggIsSentAndCountedOnTheArticle() {
        Activity article = openArticle();
        // Tapping the action wrapper both sends the digg request and raises the count shown on the
        // page.
        article.findViewById(R.id.h_action_wrapper).performClick();
        host.run(20);
        assertEquals("7001", backend.requests("/v1/news/digg/add").get(0).fields.get("newsId"));
        assertTrue(AppHost.texts(article).toString(), AppHost.texts(article).contains("6")); // 5 served, one more
    }

    // the article's class page has the app's bridge; a link it follows to another site takes the bridge away
    @Test
    public void aLinkToAnotherSiteLeavesTheArticlesPageWithoutTheBridge() {
        android.webkit.WebView page = (android.webkit.WebView) openArticle().findViewById(R.id.webview);
        org.robolectric.shadows.ShadowWebView web = org.robolectric.Shadows.shadowOf(page);
        // The page must first carry the app's JsInterface under the name "android" before the
        // outside link is followed.
        assertTrue(web.getJavascriptInterface("android") instanceof com.example.examda.util.JsInterface);
        // Calls the page's own WebViewClient directly with a link to another site, as the WebView
        // would when that link is followed.
        web.getWebViewClient().shouldOverrideUrlLoading(page, "http://www.example.com/news/1.html");
        org.junit.Assert.assertNull(web.getJavascriptInterface("android"));
    }

    @Test
    public void theChosenTextSizeIsKeptForTheNextArticle() {
        Activity article = openArticle();
        article.findViewById(R.id.btn_menu).performClick();
        host.run(5);
        View sizes = article.findViewById(R.id.segment_text_size);
        float small = ((TextView) article.findViewById(R.id.newssummary)).getTextSize();
        // A tap at five sixths of the control's width, e.g. x = 500 on a 600 px control, lands
        // near its right end, where the larger text size is expected.
        tap(sizes, sizes.getWidth() * 5 / 6);

        float large = ((TextView) article.findViewById(R.id.newssummary)).getTextSize();
        assertTrue(small + " < " + large, small < large);
        // A second, newly opened article must start at the chosen size, within 0.1 px, so the
        // choice has to outlive the first article.
        assertEquals(large, ((TextView) openArticle().findViewById(R.id.newssummary)).getTextSize(), 0.1f);
    }

    @Test
    public void hotSpecialTopicOpensWithItsNewsGroups() {
        Activity home = host.open(new Intent(RuntimeEnvironment.getApplication(), IF01_InformationActivity.class));
        host.run(100);
        JobSteps.tapRow((AdapterView<?>) home.findViewById(R.id.pic_grid), "热点专题");
        Activity topics = host.run(100);
        // The click goes to the row's click area view, not to the row itself.
        JobSteps.row((AdapterView<?>) topics.findViewById(R.id.article_listview), "报名专题")
                .findViewById(R.id.news_item_view_holder2_click_area).performClick();
        Activity topic = host.run(100);

        assertEquals("C18_Special", topic.getClass().getSimpleName());
        assertTrue(AppHost.texts(topic).toString(), AppHost.texts(topic).containsAll(java.util.Arrays.asList("报名专题", "报名指南", "各地考试报名入口汇总")));
        assertEquals("5001", backend.requests("/v1/news/special/view").get(0).fields.get("newsId"));
    }

    @Test
    public void collectionListsTheUsersNewsAndIsClosedToGuests() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), C21_InformationCollectionActivity.class);
        // A guest opening the collection gets an activity that is already finishing.
        assertTrue(host.open(intent).isFinishing());

        JobSteps.signedIn();
        Activity collection = host.open(intent);
        host.run(50);
        assertTrue(AppHost.texts(collection).contains("各地考试报名入口汇总"));
    }

    /**
     * Opens the article with id 7001, the one the other tests expect in their requests, and
     * returns whatever activity is in front after run(50).
     */
    private Activity openArticle() {
        host.open(new Intent(RuntimeEnvironment.getApplication(), IF02_NewsDetailActivity.class).putExtra("id", "7001"));
        return host.run(50);
    }

    /**
     * Sends a DOWN and then an UP at the same moment and the same point, halfway down the view, so
     * the view sees one tap at horizontal position x.
     */
    private void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
    }
}
