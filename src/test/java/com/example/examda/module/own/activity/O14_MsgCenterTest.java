/*
 * Robolectric tests of the message centre, run against a local backend started once per class.
 * Before each test the user is signed in from the backend's recorded login answer and the request
 * log is cleared, so request assertions see only that test's calls. The first test taps each
 * message type row in turn, checks the list it opens and follows the news message to its article;
 * the second pages each list twice and checks which page numbers were asked for.
 */
package com.example.examda.module.own.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.entitys.UserInfo2;
import com.example.examda.manager.AppManager;
import com.example.examda.module.Learner;
import com.example.examda.module.information.JobSteps;
import com.example.examda.start.AppHost;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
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

@RunWith(RobolectricTestRunner.class)
public class O14_MsgCenterTest {

    private static BackendStub backend;

    @BeforeClass
    public static void up() throws IOException {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void down() {
        AppHost.stopBackend();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so each test gets its own host and screens opened
     * by one test do not carry over.
     */
    private final AppHost host = new AppHost(null);

    /** The user signed in as the login screen stores them, from the stand-in's login answer; no request asked yet. */
    @Before
    public void signIn() throws Exception {
        // The recorded answer's first line is skipped by taking everything after the first
        // newline; the rest is parsed as JSON and its list object is stored as the member.
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend-data/v1/account/user/loginnew.json")), StandardCharsets.UTF_8);
        AppManager.getInstance().setMemberInfo(app, UserInfo2.fromJson(new JSONObject(text.substring(text.indexOf('\n') + 1)).getJSONObject("list")));
        // Cleared after sign-in so only requests made by the test itself are counted.
        backend.clearRequests();
    }

    // J08 message centre: each message type lists its messages; a news message opens its article
    @Test
    public void theMessageTypesAreListedAndEachOpensItsMessages() {
        Activity centre = host.open(new Intent(app, O14_MsgCenter.class));
        host.run(10);
        assertTrue(AppHost.texts(centre).toString(), AppHost.texts(centre).containsAll(java.util.Arrays.asList(
                "老师回答了你的提问", "学习助手提醒", "最新考试资讯")));
        // Opening the centre asks for the unread totals with the signed-in user's id, 1001 in the
        // login answer.
        assertEquals("1001", backend.requests("/v1/basic/message/unreadtotal").get(0).fields.get("userid"));

        String[] titles = {"老师回答了你关于会计分录的提问", "今天还没有做题哦", "2027年考试报名时间公布"};
        for (int row = 0; row < titles.length; row++) {
            ListView list = (ListView) centre.findViewById(R.id.questTypeList);
            // Positions are offset by one, so titles[0] is checked after clicking position 1,
            // titles[2] after position 3.
            list.performItemClick(null, row + 1, row + 1); // row 0 is the list's pull header
            Activity messages = host.run(10);
            assertTrue(AppHost.texts(messages).toString(), AppHost.texts(messages).contains(titles[row]));
            if (row == 2) { // the news message (specialFlag 0) opens its article (ItemClickListener)
                Learner.view(messages, titles[row]).performClick();
                Activity article = host.run(100);
                assertEquals("IF02_NewsDetailActivity", article.getClass().getSimpleName());
                assertEquals("7001", backend.requests("/v1/news/details").get(0).fields.get("newsId"));
                assertTrue(AppHost.texts(article).toString(), AppHost.texts(article).contains("各地考试报名入口汇总"));
                // The article and the message list are finished before the next row so the centre
                // is in front again when run(5) returns.
                article.finish();
            }
            messages.finish();
            host.run(5);
        }
        // No message type or article sent anything outside the backend.
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // J08 message centre: a page of question, assistant or news messages that fails to load is asked for again
    @Test
    public void aPageOfMessagesThatFailsIsAskedForAgain() {
        Activity centre = host.open(new Intent(app, O14_MsgCenter.class));
        host.run(10);
        String[] types = {"2", "5", "8"}; // eleven messages each, ten a page; page 2 fails
        // The assistant type shows its messages in assistantListView, the other two in
        // questTypeList, so lists[row] picks the view to page.
        int[] lists = {R.id.questTypeList, R.id.assistantListView, R.id.questTypeList};
        for (int row = 0; row < types.length; row++) {
            ((ListView) centre.findViewById(R.id.questTypeList)).performItemClick(null, row + 1, row + 1);
            Activity messages = host.run(10);
            AdapterView<?> list = (AdapterView<?>) messages.findViewById(lists[row]);
            // The first 查看更多 asks for page 2, which fails; the second tap must ask for page 2
            // again rather than move on, giving pages 1, 2, 2.
            JobSteps.row(list, "查看更多").performClick();
            host.run(50);
            JobSteps.row(list, "查看更多").performClick();
            host.run(50);
            List<String> pages = new ArrayList<String>();
            // The log holds list calls for every type tapped so far, so only requests whose type
            // field matches this row are collected.
            for (BackendStub.Request asked : backend.requests("/v1/basic/message/list")) {
                if (types[row].equals(asked.fields.get("type"))) {
                    pages.add(asked.fields.get("page"));
                }
            }
            assertEquals("type " + types[row], Arrays.asList("1", "2", "2"), pages);
            messages.finish();
            host.run(5);
        }
    }
}
