/*
 * Drives the e-book store under Robolectric against the backend stub. One test walks the store
 * list, a book's detail, the reader with its decrypted first chapter, the directory with a free
 * and an unbought section, and the activation screen. The other checks that a class with no books
 * shows the no-result text. The backend starts once per class, and the request log and elsewhere
 * list are cleared before each test. Each test signs in and makes its own AppHost. tapPage sends a
 * down/up pair to the reader's page to bring up its bar.
 */
package com.example.examda.module.eBook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.entitys.GetMarks;
import com.example.examda.manager.UserSession;
import com.example.examda.module.Learner;
import com.example.examda.module.eBook.newActivity.NEB03_EbookReadActivity;
import com.example.examda.start.AppHost;

import java.util.Arrays;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EBookJobTest {

    private static BackendStub backend;
    /**
     * The Robolectric application, used for intents and for string resources, so labels are
     * matched as the app's resources resolve them.
     */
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

    // J33 e-books: the class's store, a book's detail, reading its encrypted first chapter, its directory (a free section opens in the reader, one not bought brings up the prompt), its activation refused by the stand-in (nothing activated)
    @Test
    public void storeBookDetailAndActivationThatTheStandInRefuses() throws Exception {
        Learner.signIn();
        AppHost host = new AppHost(null);
        Activity store = host.open(new Intent(app, EB01_EBookActivity.class));
        host.run(100);
        // The store's first list request carries the current class, 2101.
        assertEquals("2101", backend.requests("/v1/course/book/list").get(0).fields.get("classId"));

        // Learner.view finds the view showing the given text and it is clicked.
        Learner.view(store, "初级会计实务精讲").performClick();
        Activity detail = host.run(100);
        assertTrue(detail instanceof EB04_EBookDetailActivity);
        assertTrue(AppHost.texts(detail).containsAll(Arrays.asList("教材配套电子书", "本书按考试大纲逐章讲解。", "￥29.0")));

        // reading: the chapter arrives DES-encrypted and the reader shows it decrypted
        Learner.view(detail, app.getString(R.string.book_read)).performClick();
        Activity reader = host.run(100);
        assertTrue(reader instanceof NEB03_EbookReadActivity);
        // The chapter is fetched by book id 901, and the reader shows the decrypted text.
        assertEquals("901", backend.requests("/v1/course/book/content").get(0).fields.get("bookId"));
        assertTrue(AppHost.texts(reader).toString(), AppHost.texts(reader).contains(
                "第一节 会计的概念与目标  会计是以货币为主要计量单位，反映和监督一个单位经济活动的一种经济管理工作。"));
        // a tap on the page brings up the reader's bar; its directory lists the book's chapters
        tapPage(reader);
        host.run(10);
        // The directory button is found by the reader_catalog string.
        Learner.view(reader, app.getString(R.string.reader_catalog)).performClick();
        Activity directory = host.run(100);
        assertTrue(directory instanceof EB06_DirMarGroupActivity);
        assertTrue(AppHost.texts(directory).containsAll(Arrays.asList("第一章 总论", "第一节 会计的概念与目标", "第二章 会计要素")));
        // a section not bought brings up the directory's prompt; a free one opens in the reader, whose 返回 closes it
        Learner.view(directory, "第二节 会计的基本假设").performClick();
        // The unbought section raises a popup window rather than opening the reader.
        assertTrue(Shadows.shadowOf(app).getLatestPopupWindow().isShowing());
        // Dismissed so the next tap reaches the directory list.
        Shadows.shadowOf(app).getLatestPopupWindow().dismiss();
        Learner.view(directory, "第一节 会计的概念与目标").performClick();
        Activity chapter = host.run(100);
        assertTrue(chapter instanceof NEB03_EbookReadActivity);
        // The second content request, index 1, asks for the free section by catalog id 1011.
        assertEquals("1011", backend.requests("/v1/course/book/content").get(1).fields.get("catalogId"));
        tapPage(chapter);
        host.run(10);
        Learner.view(chapter, app.getString(R.string.back)).performClick();
        // The reader is finishing right after the click, before the host runs again.
        assertTrue(chapter.isFinishing());
        // Lets the reader close, so the detail screen is in front for the activation button.
        host.run(20);

        Learner.view(detail, app.getString(R.string.book_activate)).performClick();
        Activity activation = host.run(100);
        assertTrue(activation instanceof EB05_EBookActivationActivity);
        ((EditText) activation.findViewById(R.id.code)).setText("ABCD1234EFGH5678");
        activation.findViewById(R.id.btn_confirm).performClick();
        host.run(100);

        // the activation check stays: the stand-in refuses the code and the book stays unactivated
        assertEquals("ABCD-1234-EFGH-5678", backend.requests("/study/orders/activebook").get(0).fields.get("code")); // as the field groups it
        assertTrue(AppHost.texts(activation).contains("激活码无效"));
        // The activity's activated flag stays false, and the complete view stays hidden.
        assertFalse(((EB05_EBookActivationActivity) activation).activated);
        assertEquals(android.view.View.GONE, activation.findViewById(R.id.complete).getVisibility());
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    @Test
    public void aClassWithoutEBooksShowsThatItHasNone() throws Exception {
        Learner.signIn();
        // Makes childList entry 1 of the first category in the served tags the current marks, so
        // the store asks with classId 2102.
        UserSession.getInstance(app).saveCurrentMarks(GetMarks.getExamMarks(app, Learner.served("v1/tiku/category/tags.json")
                .getJSONArray("list").getJSONObject(0).getJSONArray("childList").getJSONObject(1))); // 中级会计职称
        AppHost host = new AppHost(null);
        Activity store = host.open(new Intent(app, EB01_EBookActivity.class));
        host.run(100);
        assertEquals("2102", backend.requests("/v1/course/book/list").get(0).fields.get("classId"));
        // The store shows the no_result_data string when the list is empty.
        assertTrue(AppHost.texts(store).toString(), AppHost.texts(store).contains(app.getString(R.string.no_result_data)));
    }

    /**
     * Sends a down and an up at the same point, 160 by 200, 50 ms apart, so the book container
     * sees a tap with no movement.
     */
    private static void tapPage(Activity reader) {
        View page = reader.findViewById(R.id.neb03_ebook_read_activity_book_container);
        // Both events share now as their down time, as the parts of one gesture must.
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160, 200, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 160, 200, 0));
    }
}
