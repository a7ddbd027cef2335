/*
 * Follows a downloaded lesson from queue to playback to deletion. After Learner.signIn, the test
 * opens the downloads screen and queues the first lesson of the first chapter of the course in
 * getdetail.json through DownloadService.startDownloads. It then opens the class and the lesson,
 * and checks that the video screen plays the 4096-byte file fetched once from the backend. Finally
 * it deletes the class in edit mode and checks that the file is gone. The backend runs once for
 * the class, and its request log and AppHost.elsewhere() are cleared before each test.
 */
package com.example.examda.module.down.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.module.Learner;
import com.example.examda.module.down.entitys.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadService;
import com.example.examda.module.newVideo.activity.NVD01_VideoActivity;
import com.example.examda.module.newVideo.player.VideoController;
import com.example.examda.module.review.entitys.CourseDetail;
import com.example.examda.start.AppHost;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadsJobTest {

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

    // J30 downloads: a course's free lesson queued, loaded from the stand-in by the download service, listed as downloaded and played from the file
    @Test
    public void queuedLessonIsDownloadedFromTheStandInAndListed() throws Exception {
        Learner.signIn();
        AppHost host = new AppHost(null);
        Activity downloads = host.open(new Intent(app, D04_CachePublicActivity.class));
        host.run(20);
        // Before anything is downloaded, the screen shows the expandable_cache_adapter_error text.
        assertTrue(AppHost.texts(downloads).contains(app.getString(R.string.expandable_cache_adapter_error)));

        // queued as the course's download screen queues a lesson (R18's DownloadTask), from the stand-in's course
        CourseDetail course = CourseDetail.getCourseDetail(Learner.served("study/myclassv2/getdetail.json").getJSONObject("list"));
        CourseDetail chapter = course.getData().get(0);
        CourseDetail lesson = chapter.getData().get(0);
        // The free-listen URL in the file still holds the ${baseUrl} placeholder when read
        // directly. It is replaced here with the running backend's base URL.
        DownloadService.startDownloads(downloads, Collections.singletonList(new DownloadMovieItem(lesson.getdCourseId(),
                lesson.getName(), chapter.getChapterName(), chapter.getId(), course.getMyClassId(), course.getMyClassName(),
                course.getTeacherId(), course.getTeacherName(), course.getYearTh(), lesson.getOrders() + "&&0", 4,
                lesson.getFreelistenUrl().replace("${baseUrl}", backend.getBaseUrl()))));
        host.run(50);
        // After the download runs, the same text is still expected on this view. The finished
        // class is reached through the downloads_cached view clicked next.
        assertTrue(AppHost.texts(downloads).toString(), AppHost.texts(downloads).contains(app.getString(R.string.expandable_cache_adapter_error)));

        Learner.view(downloads, app.getString(R.string.downloads_cached)).performClick();
        host.run(20);
        Learner.view(downloads, "初级会计实务全程班").performClick();
        Activity lessons = host.run(50);
        assertTrue(lessons instanceof D02_TowOfflineCachingActivity);
        Learner.view(lessons, "1.1 会计概述").performClick();
        Activity video = host.run(100);

        // the downloaded file plays in the video screen through the libVLC stand-in
        assertTrue(video instanceof NVD01_VideoActivity);
        // The url extra holds a local file path. Its length matches the 4096-byte file served for
        // this lesson.
        File played = new File(video.getIntent().getStringExtra("url"));
        assertEquals(4096, played.length());
        // The player field is private and read by reflection. A time above zero shows that
        // playback moved forward.
        Field player = NVD01_VideoActivity.class.getDeclaredField("player");
        player.setAccessible(true);
        assertTrue(((VideoController) player.get(video)).getTimeMillis() > 0);
        // The media was fetched from the backend exactly once, by the download.
        assertEquals(1, backend.requests("/media/7001.mp4").size());
        assertEquals(Collections.emptyList(), AppHost.elsewhere());

        // then, back in the offline list's edit mode, the class is selected and deleted with its file
        video.finish();
        lessons.finish();
        host.run(20);
        // The view returned by getCachedView switches the list into edit mode, so the select-all
        // and delete views can be clicked.
        D04_CachePublicActivity.getCachedView().performClick();
        Learner.view(downloads, app.getString(R.string.consult_select_all)).performClick();
        Learner.view(downloads, app.getString(R.string.delete)).performClick();
        host.run(20);
        assertFalse(AppHost.texts(downloads).contains("初级会计实务全程班"));
        // Deleting the class also removes the downloaded file.
        assertFalse(played.exists());
    }
}
