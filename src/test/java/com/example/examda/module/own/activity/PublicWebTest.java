package com.example.examda.module.own.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.backend.BackendStub;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.AppManager;
import com.example.examda.start.AppHost;
import com.example.examda.util.JsInterface;

import java.io.IOException;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's own web page screen (the help page, as the settings screen opens it) and what it offers. */
@RunWith(RobolectricTestRunner.class)
public class PublicWebTest {

    private static BackendStub backend;
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost(null);

    @BeforeClass
    public static void up() throws IOException {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void down() {
        AppHost.stopBackend();
    }

    private Activity openHelpPage() {
        Intent intent = new Intent(app, O04_PublicWebActivity.class).putExtra("title", app.getString(R.string.help_page_click_listener_text))
                .putExtra("url", new ApiConfig().urlHelpBase).putExtra("type", 2);
        host.open(intent);
        return host.run(100);
    }

    // J37 web pages: the help page is loaded from the web host setting (the stand-in) in the screen's WebView
    @Test
    public void helpPageLoadsFromTheWebHost() {
        Activity page = openHelpPage();
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertEquals(backend.getBaseUrl() + "m/help/index", shadowOf(web).getLastLoadedUrl());
        assertEquals("www.233.com", shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));
        assertTrue(AppHost.texts(page).contains(app.getString(R.string.help_page_click_listener_text)));
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // J37 web pages: a page of another site, opened from a push or a scanned code or reached by a link in the help page, gets no native bridge
    @Test
    public void pageOfAnotherSiteGetsNoBridge() {
        host.open(new Intent(app, O04_PublicWebActivity.class).putExtra("title", "").putExtra("url", "http://www.example.com/news/1.html"));
        Activity other = host.run(100);
        assertNull(shadowOf((WebView) other.findViewById(R.id.webview)).getJavascriptInterface("android"));

        WebView web = (WebView) openHelpPage().findViewById(R.id.webview);
        assertTrue(shadowOf(web).getJavascriptInterface("android") instanceof JsInterface);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.example.com/news/1.html");
        assertNull(shadowOf(web).getJavascriptInterface("android"));
    }

    // J35 chat with customer service: the page's service button starts the chat SDK with the user's and the page's values
    @Test
    public void serviceButtonStartsTheChatWithTheUsersValues() throws Exception {
        AppManager.getInstance().saveUserInfo(app, UserInfo2.fromJson(new JSONObject("{\"userId\":\"1001\",\"userName\":\"tester\"}")), false);
        Activity page = openHelpPage();
        page.findViewById(R.id.ib_title_action).performClick();

        cn.xiaoneng.l.c chat = cn.xiaoneng.l.c.a();
        assertEquals("1001", chat.loggedInUserId());
        assertEquals(app.getString(R.string.help_page_click_listener_text), chat.lastVisitor().a);
        assertNull(chat.lastVisitor().c);
        assertEquals("YOUR_XIAONENG_SETTING_ID", chat.lastSettingId());
        assertEquals(0, chat.lastChatParams().h);
    }

    // J36 share: the page asks to share itself, the user picks QQ, QQ's SDK answers cancelled: the app shows no outcome
    @Test
    public void sharingToQqThatIsCancelledReportsNothing() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
        Activity page = openHelpPage();
        JsInterface bridge = (JsInterface) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("android");
        bridge.share(new JSONObject().put("title", "help").put("url", new ApiConfig().urlHelpBase)
                .put("desc", "help").put("pic", new ApiConfig().urlAndroidIcon).toString());
        host.run(1);
        assertTrue(AppHost.texts(page).containsAll(java.util.Arrays.asList("QQ好友", "微信好友", "新浪微博")));

        ShadowDialog.getLatestDialog().findViewById(R.id.opt1_view).performClick(); // QQ friends
        host.run(20);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getLatestToast());
        assertTrue(AppManager.getInstance().needRefresh);
    }
}
