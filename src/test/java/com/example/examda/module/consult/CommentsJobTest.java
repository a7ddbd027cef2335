/*
 * Runs comment flows on a news article against the backend started by AppHost: reading and writing
 * as a signed-in user, a guest sent to login, opening all replies of a comment, and listing the
 * user's own comments. Before each test, the request log and AppHost.elsewhere() are cleared, a
 * new AppHost is made, and JobSteps.classAndArea sets class and area. Tests that need a user call
 * JobSteps.signedIn first. openComments opens article 7001, clicks its comment view, and returns
 * the screen that comes to the front.
 */
package com.example.examda.module.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.module.consult.activity.C23_MyComments;
import com.example.examda.module.information.JobSteps;
import com.example.examda.module.information.activity.IF02_NewsDetailActivity;
import com.example.examda.start.AppHost;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J12 comments on news: the comments of an article, writing one, all replies of a comment, my comments. */
@RunWith(RobolectricTestRunner.class)
public class CommentsJobTest {

    /**
     * Static because one backend serves every test in the class.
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
        host = new AppHost(null);
        // Cleared so that the get(0) lookups refer to this test's requests only.
        backend.clearRequests();
        AppHost.elsewhere().clear();
        JobSteps.classAndArea();
    }

    // J12 comments on news: an article's comment count opens its comments; a user writes one and it is posted
    @Test
    public void userReadsAndWritesCommentsOfAnArticle() throws Exception {
        JobSteps.signedIn();
        Activity comments = openComments();
        assertTrue(AppHost.texts(comments).containsAll(Arrays.asList("报名入口很全，谢谢整理。", "同感。")));

        // The label opens the input screen; confirming there posts the comment.
        comments.findViewById(R.id.tv_comment_label).performClick();
        Activity input = host.run(20);
        ((EditText) input.findViewById(R.id.edit_stage_course)).setText("已收藏，谢谢");
        input.findViewById(R.id.btn_stage_confirm).performClick();
        // After confirming, the comments screen is in front again.
        assertEquals(comments, host.run(50));

        BackendStub.Request sent = backend.requests("/v1/basic/comment/Add").get(0);
        assertEquals("已收藏，谢谢", URLDecoder.decode(sent.fields.get("content"), "UTF-8")); // each value of the JSON body is URL-encoded
        // The object name is a text followed by an underscore and the article id 7001.
        assertEquals("初级会计职称_7001", URLDecoder.decode(sent.fields.get("objectName"), "UTF-8"));
        assertEquals("1001", sent.fields.get("userId"));
        // Two list requests: the first load and the reload after posting.
        assertEquals(2, backend.requests("/v1/basic/comment/list").size()); // the list is read again
        // The list request's value is compared as sent, and the add request's value after
        // decoding.
        String group = backend.requests("/v1/basic/comment/list").get(0).fields.get("groupName");
        assertEquals(group, URLDecoder.decode(sent.fields.get("groupName"), "UTF-8")); // posted to the group the list shows
        assertEquals(group, backend.requests("/v1/basic/comment/count").get(0).fields.get("groupName")); // the article's count of it
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    @Test
    public void guestIsSentToLoginToComment() {
        openComments().findViewById(R.id.tv_comment_label).performClick();
        // The activity is checked by its simple class name only.
        assertEquals("NO01_UserLoginActivity", host.run(20).getClass().getSimpleName());
    }

    @Test
    public void moreRepliesShowsAllRepliesOfAComment() {
        Activity comments = openComments();
        // Finds the list row showing this comment and clicks its more-replies label.
        JobSteps.row((AdapterView<?>) comments.findViewById(R.id.slv_comment), "报名入口很全，谢谢整理。")
                .findViewById(R.id.comment_more_replies_label).performClick();
        Activity replies = host.run(50);
        // Scrolls until the reply's row is built, since an adapter view only holds rows near the
        // visible range. The short run that follows lets it draw.
        JobSteps.scrollTo((android.widget.AbsListView) replies.findViewById(R.id.c06_new_more_comments_comment_list), "我们省也是这样。");
        host.run(5);

        assertEquals("C06_NewMoreComments", replies.getClass().getSimpleName());
        assertTrue(AppHost.texts(replies).toString(), AppHost.texts(replies).contains("我们省也是这样。"));
        // The replies request carries the clicked comment's id.
        assertEquals("9001", backend.requests("/v1/basic/comment/getComment").get(0).fields.get("commentId"));
    }

    @Test
    public void myCommentsListsTheUsersComments() throws Exception {
        JobSteps.signedIn();
        Activity mine = host.open(new Intent(RuntimeEnvironment.getApplication(), C23_MyComments.class));
        host.run(50);
        assertTrue(AppHost.texts(mine).contains("我们省的网址打不开。"));
        // The news title is checked inside the joined texts, so it may be part of a longer line.
        assertTrue(AppHost.texts(mine).toString().contains("各地考试报名入口汇总")); // the news it was made on
    }

    private Activity openComments() {
        Activity article = host.open(new Intent(RuntimeEnvironment.getApplication(), IF02_NewsDetailActivity.class).putExtra("id", "7001"));
        host.run(50);
        article.findViewById(R.id.commentview).performClick();
        return host.run(50);
    }
}
