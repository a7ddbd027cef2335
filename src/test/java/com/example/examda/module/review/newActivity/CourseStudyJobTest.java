/*
 * Exercises the course details screen for a signed-in learner against a local backend. It covers
 * the lesson list, the first lesson's video, the evaluation and Q&A tabs, the study menu, a locked
 * lesson leading to an order, time booking when the lesson changes, and the coupon button. Each
 * test opens the screen through its own AppHost with courseId, free, myclassid and teacherid
 * extras, then advances it with host.run. The backend is shared by the class, so its request log
 * and AppHost.elsewhere() are emptied before every test; each lookup and the final empty-list
 * check then see only that test's activity.
 */
package com.example.examda.module.review.newActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.module.Learner;
import com.example.examda.module.payment.activity.P02_OrderPaymentActivity;
import com.example.examda.module.review.activity.R22_MoreComments;
import com.example.examda.start.AppHost;
import com.example.examda.view.popup.CouponPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp") // a phone tall enough to show the first evaluation below the player
public class CourseStudyJobTest {

    /**
     * Started once for the class and stopped after it; every test reads its request log.
     */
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
        // Without these clears, a request or entry from an earlier test could satisfy a get(0)
        // lookup or break the empty-list assertion.
        backend.clearRequests();
        AppHost.elsewhere().clear();
    }

    // J28 course study: a trial course's lessons, its free lesson playing, its evaluations (with all replies of one) and Q&A tabs, its study menu, a locked lesson stopping at the unpaid order
    @Test
    public void trialCourseShowsItsLessonsPlaysTheFreeOneAndStopsAtTheLockedOne() throws Exception {
        // Sets up a signed-in user; each test does this before opening the course.
        Learner.signIn();
        AppHost host = new AppHost(null);
        // as a trial course of my courses opens it (LessonClickListener)
        NR10_CourseDetailsActivity course = (NR10_CourseDetailsActivity) host.open(new Intent(app, NR10_CourseDetailsActivity.class)
                .putExtra("free", 0).putExtra("courseId", "5001").putExtra("myclassid", "0").putExtra("teacherid", "0"));
        // A hundred steps let the chapters load and the first lesson start, which the url and
        // playback-time checks below confirm.
        host.run(100);
        assertTrue(AppHost.texts(course).containsAll(Arrays.asList("第一章 总论", "会计概述", "会计要素")));
        // The first lesson's video url is built on the backend's base url.
        assertEquals(backend.getBaseUrl() + "media/7001.mp4", course.url);
        // A positive position shows the video is actually playing, not merely loaded.
        assertTrue(course.videoController.getTimeMillis() > 0);

        Learner.view(course, app.getString(R.string.ncd_tab_evaluation)).performClick();
        host.run(100);
        assertTrue(AppHost.texts(course).toString(), AppHost.texts(course).contains("老师讲得很透彻"));
        // The link leads to R22_MoreComments, which asks reviewlist for this evaluation's sid 91.
        Learner.view(course, "更多1条回复").performClick(); // below the first evaluation's two replies
        Activity replies = host.run(100);
        assertTrue(replies instanceof R22_MoreComments);
        assertTrue(AppHost.texts(replies).toString(), AppHost.texts(replies).containsAll(Arrays.asList("老师讲得很透彻", "学员庚")));
        assertEquals("91", backend.requests("/v1/basic/comment/reviewlist").get(0).fields.get("sid"));
        // Finishing the pushed screen and running 20 steps returns to the course screen before the
        // next tab is tapped.
        replies.finish();
        host.run(20);
        Learner.view(course, app.getString(R.string.ncd_tab_chat)).performClick();
        host.run(100);
        assertTrue(AppHost.texts(course).contains("学员戊"));

        // the study menu: the learning record and the course versions; the notes stay shut to an unbought course
        Learner.clickable(course.findViewById(R.id.iv_lncdetailmain_icon)).performClick();
        host.run(10);
        Learner.view(course, app.getString(R.string.ncd_title_intro)).performClick();
        host.run(10);
        // The toast uses a custom view, so its text is read from toast_util_m_text_view.
        assertEquals(app.getString(R.string.course_not_vip_charge),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_util_m_text_view)).getText().toString());
        Learner.view(course, app.getString(R.string.ncd_title_inner_share)).performClick();
        // The inner_share entry opens the learning record; later the inner_screen entry opens the
        // versions list.
        Activity record = host.run(100);
        assertTrue(record instanceof NR15_LearningRecordActvity);
        assertTrue(AppHost.texts(record).containsAll(Arrays.asList("会计概述", "初级会计实务全程班")));
        record.finish();
        host.run(20);
        Learner.clickable(course.findViewById(R.id.iv_lncdetailmain_icon)).performClick();
        host.run(10);
        Learner.view(course, app.getString(R.string.ncd_title_inner_screen)).performClick();
        Activity versions = host.run(100);
        assertTrue(AppHost.texts(versions).containsAll(Arrays.asList("2027", "王老师主讲")));
        versions.finish();
        host.run(20);

        Learner.view(course, app.getString(R.string.ncdetail_tab2)).performClick(); // an unbought course names its catalog tab so
        host.run(50);
        // Tapping a locked lesson asks for confirmation; confirming the dialog builds an order and
        // opens P02_OrderPaymentActivity.
        Learner.view(course, "会计要素").performClick();
        Learner.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.string_dialog_confirm)).performClick();
        Activity pay = host.run(100);
        assertTrue(pay instanceof P02_OrderPaymentActivity);
        // The order number passed in the intent is the list field of the build response the
        // backend served.
        assertEquals(Learner.served("v1/order/gain/api/build.json").getString("list"), pay.getIntent().getStringExtra("orderNo"));
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // J28: switching lessons books the time played under the lesson that was played, once
    @Test
    public void switchingLessonsBooksTheTimePlayedUnderTheLessonPlayed() throws Exception {
        Learner.signIn();
        AppHost host = new AppHost(null);
        NR10_CourseDetailsActivity course = (NR10_CourseDetailsActivity) host.open(new Intent(app, NR10_CourseDetailsActivity.class)
                .putExtra("free", 0).putExtra("courseId", "5002").putExtra("myclassid", "0").putExtra("teacherid", "0"));
        host.run(100);
        // Position is sampled before and after 10 more steps to tell a playing lesson from a
        // paused one.
        long shown = course.videoController.getTimeMillis();
        host.run(10);
        if (course.videoController.getTimeMillis() == shown) { // the lesson stands paused until its play button is tapped
            course.findViewById(R.id.play_pause).performClick();
        }
        for (int i = 0; i < 3; i++) {
            host.run(50); // 15 s of the first lesson (7101) played
        }
        // Whole seconds played so far. The log is cleared right after, so only requests caused by
        // the lesson switch are counted.
        long played = course.videoController.getTimeMillis() / 1000;
        backend.clearRequests();
        Learner.view(course, "法律关系").performClick();
        host.run(50);
        assertEquals(backend.getBaseUrl() + "media/7102.mp4", course.url);
        List<Map<String, String>> booked = new ArrayList<Map<String, String>>();
        for (BackendStub.Request log : backend.requests("/v1/course/myclass/addlog")) {
            booked.add(log.fields);
        }
        // Exactly one addlog request is expected: the time is booked once, under the lesson that
        // was playing (7101), not the new one (7102).
        assertEquals(booked.toString(), 1, booked.size());
        assertEquals("7101", booked.get(0).get("dcourseid"));
        long time = Long.parseLong(booked.get(0).get("time"));
        // The booked time may exceed the sampled value by at most 1 s, since a little more plays
        // before the tap. For example, with 16 s sampled, 16 or 17 passes and 15 or 18 fails;
        // played must also be above 15.
        assertTrue(booked + " played " + played, played > 15 && time >= played && time <= played + 1); // where the tap found it
        course.findViewById(R.id.exit_full_screen).performClick(); // 全屏 turns the screen; the player fills it
        host.run(5);
        course.videoController.showControls(); // as a tap on the picture does
        host.run(1);
        Rect bar = new Rect(); // its bottom bar (暂停/播放, seek bar, 目录) along the screen's bottom edge
        // getGlobalVisibleRect returns true only if part of the bar is visible, and the bar's
        // bottom must also equal the decor view's height, so the bar sits on the screen's bottom
        // edge.
        assertTrue(course.findViewById(R.id.bottom_bar).getGlobalVisibleRect(bar) && bar.bottom == course.getWindow().getDecorView().getHeight());
        course.findViewById(R.id.button_menu_chapters).performClick(); // the player's 目录 lists the lessons over the picture
        assertTrue(course.findViewById(R.id.chapters).isShown());
    }

    // J28: two quick taps on an unbought course's 领取优惠券 show the coupons and leave no loading dialog behind
    @Test
    public void twoTapsOnTheCouponButtonLeaveNoLoadingDialog() throws Exception {
        Learner.signIn();
        AppHost host = new AppHost(null);
        // The same course as the first test, but opened with free set to 3.
        NR10_CourseDetailsActivity course = (NR10_CourseDetailsActivity) host.open(new Intent(app, NR10_CourseDetailsActivity.class)
                .putExtra("free", 3).putExtra("courseId", "5001").putExtra("myclassid", "0").putExtra("teacherid", "0"));
        host.run(100);
        Learner.view(course, app.getString(R.string.ncd_tab_intro)).performClick();
        host.run(100);
        View coupons = Learner.view(course, app.getString(R.string.course_get_coupon));
        // Both taps land before any step runs, so the second arrives while the first coupon load
        // is still pending. Afterwards the popup must be showing and every dialog that was shown
        // must be closed.
        coupons.performClick();
        coupons.performClick();
        host.run(100);
        assertTrue(CouponPopup.current.isShowing());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }
}
