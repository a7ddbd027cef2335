/*
 * Robolectric tests that drive the my-courses screens through an AppHost against a local backend
 * started once for the class, checking both what each screen shows and which requests reach the
 * backend. Each test signs the learner in, opens or launches a screen, then calls run(n) after
 * every tap so queued work and any new activity settle before asserting; run returns the activity
 * then in front. The backend's request log and AppHost.elsewhere() outlive a single test, so both
 * are emptied before each one.
 */
package com.example.examda.module.newlesson.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.manager.AppManager;
import com.example.examda.module.Learner;
import com.example.examda.module.answerQuestion.activity.AQ06_ImagerLoader;
import com.example.examda.module.answerQuestion.activity.AQ07_GridviewPicLoader;
import com.example.examda.module.relearn.activity.RL01_ApplyRelearnedActivity;
import com.example.examda.module.review.newActivity.NR03_SignProtocolActivity;
import com.example.examda.module.review.newActivity.NR05_VIPIamelloseActivity;
import com.example.examda.start.AppHost;

import java.util.Arrays;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyCoursesJobTest {

    /**
     * Set once in up() and shared by every test; the request assertions read it, so the backend
     * must be started before any test runs.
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

    /**
     * Requests logged by an earlier test would otherwise be picked up by the requests(...).get(0)
     * lookups here, so the log and the elsewhere list are emptied first.
     */
    @Before
    public void clearLog() {
        backend.clearRequests();
        AppHost.elsewhere().clear();
    }

    // J27 my courses: the 课程 tab of a signed-in user with courses opens them; the bought courses (the unsigned one stops at its course agreement, which the stand-in does not sign), the expired one's relearn page, the trial courses with a combined course's classes
    @Test
    public void myCoursesStopAtTheAgreementAndLeadToRelearnAndTrials() throws Exception {
        Learner.signIn();
        AppHost host = new AppHost(null);
        // launch() starts the app from its entry point; run(300) leaves time for start-up screens
        // and returns the home activity, an ActivityGroup hosting the tabs.
        host.launch();
        Activity home = host.run(300);
        home.findViewById(R.id.courseTab).performClick();
        host.run(20);
        // The tab hosts the course list inside the home group, so the test opens its own NL04 on
        // the host to drive it as the front activity.
        assertTrue(((ActivityGroup) home).getLocalActivityManager().getCurrentActivity() instanceof NL04_MyCourseListActivity);
        Activity courses = host.open(new Intent(app, NL04_MyCourseListActivity.class));
        host.run(100);
        assertTrue(AppHost.texts(courses).containsAll(Arrays.asList("初级会计实务全程班", "经济法基础精讲班")));

        Learner.view(courses, "初级会计实务全程班").performClick();
        // Tapping the unsigned course does not open it; the list stays in front and the agreement
        // button is what moves on.
        assertTrue(host.run(20) == courses);
        Learner.view(courses, app.getString(R.string.course_sign_agreement)).performClick();
        Activity sign = host.run(100);
        assertTrue(sign instanceof NR03_SignProtocolActivity);
        ((EditText) sign.findViewById(R.id.pr_tv_truename)).setText("张三");
        ((EditText) sign.findViewById(R.id.pr_tv_code)).setText("11010519491231002X");
        ((EditText) sign.findViewById(R.id.pr_tv_phone)).setText("13800138000");
        sign.findViewById(R.id.pr_chk_protoco).performClick();
        sign.findViewById(R.id.btn_submit).performClick();
        // Submitting keeps the sign screen in front with the refusal text, the request carries
        // MyClassId 5001, and the app-wide protocolSigned flag stays false.
        assertTrue(host.run(100) == sign);
        assertTrue(AppHost.texts(sign).contains("协议签署暂未开放，请联系客服"));
        assertEquals("5001", backend.requests("/study/myclassv2/addprotoco").get(0).fields.get("MyClassId"));
        assertFalse(AppManager.getInstance().protocolSigned);
        // Finishing the sign screen and running the host brings the course list back to the front
        // before its next button is tapped.
        sign.finish();
        host.run(20);

        // This button on the expired course opens the relearn application for it.
        Learner.view(courses, app.getString(R.string.applied_course_adapter_text_2)).performClick();
        Activity relearn = host.run(100);
        assertTrue(relearn instanceof RL01_ApplyRelearnedActivity);
        assertTrue(AppHost.texts(relearn).contains("经济法基础精讲班"));
        relearn.finish();
        host.run(20);

        // The trial tab lists the trial courses; tapping the combined course opens NR05, which
        // lists each of its classes.
        Learner.view(courses, app.getString(R.string.tab_audition)).performClick();
        host.run(100);
        Learner.view(courses, "初级会计职称套餐").performClick();
        Activity combined = host.run(100);
        assertTrue(combined instanceof NR05_VIPIamelloseActivity);
        assertTrue(AppHost.texts(combined).containsAll(Arrays.asList("初级会计实务全程班", "经济法基础全程班")));
        // Nothing in the whole walk was sent outside the backend.
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    // The relearn application's photo from the gallery (no camera photo yet, so no photo folder) is deleted with its 删除
    @Test
    public void aPhotoFromTheGalleryIsDeletedFromTheRelearnApplication() throws Exception {
        Learner.signIn();
        AppHost host = new AppHost(null);
        Activity relearn = host.open(new Intent(app, RL01_ApplyRelearnedActivity.class).putExtra("type", 1).putExtra("id", "4901"));
        host.run(100);
        relearn.findViewById(R.id.fragment_relearn_add_image_view1).performClick();
        // The photo source dialog's window_qq button is the gallery choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.window_qq).performClick(); // 相册
        Activity gallery = host.run(20);
        assertTrue(gallery instanceof AQ06_ImagerLoader);
        // selectedPaths is a static list, so the path added here is still there when the relearn
        // screen reads it back after the gallery finishes.
        AQ07_GridviewPicLoader.selectedPaths.add("/sdcard/DCIM/exam.jpg"); // the picture ticked in the grid, as the grid leaves it
        gallery.setResult(2, new Intent().putExtra("233", 233)); // and the folder list hands it back
        gallery.finish();
        host.run(20);
        // The delete button only shows once a photo is in place, so this checks the gallery result
        // reached the form.
        View delete = relearn.findViewById(R.id.btn_clear1);
        assertTrue(delete.isShown());
        delete.performClick();
        // Deleting hides the button and empties the shared selectedPaths list, so a later pick
        // starts from nothing.
        assertFalse(delete.isShown());
        assertEquals(Collections.emptyList(), AQ07_GridviewPicLoader.selectedPaths);
    }

    // The relearn application form comes back with its course when the screen is turned and made again
    @Test
    public void theRelearnApplicationSurvivesTurningTheScreen() throws Exception {
        Learner.signIn();
        AppHost host = new AppHost(null);
        Activity relearn = host.open(new Intent(app, RL01_ApplyRelearnedActivity.class).putExtra("type", 1).putExtra("id", "4901"));
        host.run(100);
        // Requesting landscape makes Robolectric recreate the activity, so run returns a new
        // instance rather than the one opened.
        relearn.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Activity turned = host.run(100);
        assertTrue(turned != relearn);
        // The course name appears again on the new instance, so the form is filled after
        // re-creation too.
        assertTrue(AppHost.texts(turned).contains("经济法基础精讲班"));
    }
}
