/*
 * Drives the teacher Q&A screens end to end against the stubbed back end, checking both the texts
 * the screens show and the fields of the requests they send. The back end is started once for the
 * class. Before each test its recorded requests and the elsewhere list are cleared, and JobSteps
 * sets a class, an area and a signed-in user, so indexes such as get(0) count only that test's
 * requests. host.open starts a screen; host.run lets pending work go on and, after a tap that
 * opens a screen, returns that screen. backend.requests(path) gives the requests posted to a path,
 * oldest first.
 */
package com.example.examda.module.answerQuestion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;

import com.example.examda.R;
import com.example.examda.backend.BackendStub;
import com.example.examda.module.answerQuestion.activity.AQ03_QuestionActivity;
import com.example.examda.module.answerQuestion.activity.AQ04_Answer_Details;
import com.example.examda.module.answerQuestion.activity.AQ06_ImagerLoader;
import com.example.examda.module.answerQuestion.activity.AQ07_GridviewPicLoader;
import com.example.examda.module.answerQuestion.activity.AQ10_MyAnswerActivity;
import com.example.examda.module.answerQuestion.activity.AQ11_TeacherActivity;
import com.example.examda.module.Learner;
import com.example.examda.module.information.JobSteps;
import com.example.examda.start.AppHost;
import com.iflytek.cloud.SpeechRecognizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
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

/** J29 Q&A with teachers: my questions and their answers, following a question up by text and by voice, asking by text, voice and photo, the teachers' lists. */
@RunWith(RobolectricTestRunner.class)
public class TeacherQaJobTest {

    /**
     * Shared by every test, started in up() and stopped in down(); only start() clears what it
     * recorded.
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
        // A new AppHost per test, so no screen from an earlier test is carried over.
        host = new AppHost(null);
        backend.clearRequests();
        AppHost.elsewhere().clear();
        JobSteps.classAndArea();
        JobSteps.signedIn();
    }

    // J29 Q&A with teachers: my questions (personal centre's 我的问答) open with the teacher's answer; a follow-up is typed and sent
    @Test
    public void myQuestionOpensWithItsAnswerAndTakesATypedFollowUp() {
        Activity question = openMyQuestion();
        assertEquals("AQ04_Answer_Details", question.getClass().getSimpleName());
        assertTrue(AppHost.texts(question).contains("固定资产折旧从哪个月开始计提？"));
        // The answer row may lie below the visible rows, so the list is scrolled to it and run a
        // few steps more before its text is looked for.
        JobSteps.scrollTo((AbsListView) question.findViewById(R.id.listview), "当月增加的固定资产当月不提，下月起计提。");
        host.run(5);
        assertTrue(AppHost.texts(question).contains("当月增加的固定资产当月不提，下月起计提。"));
        // The question tapped in the list is 3001; the same id goes out as sid with the follow-up
        // below.
        assertEquals("3001", backend.requests("/study/ask/getaskapi").get(0).fields.get("sid"));

        question.findViewById(R.id.aq_show_panel).performClick(); // from the voice bar to the text input
        ((EditText) question.findViewById(R.id.aq_input)).setText("那当月减少的呢？");
        question.findViewById(R.id.btn_send).performClick();
        host.run(50);
        BackendStub.Request sent = backend.requests("/study/ask/updateask").get(0);
        assertEquals(Arrays.asList("3001", "那当月减少的呢？"), Arrays.asList(sent.fields.get("sid"), sent.fields.get("words")));
        // Sending the follow-up must leave AppHost.elsewhere() as empty as start() left it.
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }

    @Test
    public void aQuestionNotYetAnsweredOpens() {
        // Opened straight from an intent with id 3002 instead of from the list; the texts given as
        // the failure message show what the screen held if the question text is missing.
        Activity question = host.open(new Intent(RuntimeEnvironment.getApplication(), AQ04_Answer_Details.class).putExtra("id", 3002));
        host.run(50);
        assertTrue(AppHost.texts(question).toString(), AppHost.texts(question).contains("无形资产摊销从哪个月开始？"));
    }

    @Test
    public void aSpokenFollowUpIsRecognisedAndSent() throws IOException {
        // The recogniser returns this text for the recording below; it is set back to DEFAULT_TEXT
        // before the assertions so the next test starts from the default.
        SpeechRecognizer.setResultText("减少的当月照提吗");
        Activity question = openMyQuestion();
        View speak = question.findViewById(R.id.aq_btn_speak);
        // Pressing, running 15 steps and releasing the speak button makes the recording.
        touch(speak, MotionEvent.ACTION_DOWN);
        host.run(15); // 1.5 s of speaking
        touch(speak, MotionEvent.ACTION_UP);
        host.run(50);
        SpeechRecognizer.setResultText(SpeechRecognizer.DEFAULT_TEXT);

        // the recording is uploaded, then sent with the recognised text; its address serves it
        assertEquals(1, backend.requests("/v1/basic/upload/images").size());
        BackendStub.Request sent = backend.requests("/study/ask/updateask").get(0);
        assertEquals(Arrays.asList("3001", "减少的当月照提吗"), Arrays.asList(sent.fields.get("sid"), sent.fields.get("audiofont")));
        // The audio field carries the recording's address: fetching it must give back the very
        // bytes of the upload's first part.
        assertArrayEquals(backend.requests("/v1/basic/upload/images").get(0).parts.get(0).data, Learner.fetch(sent.fields.get("audio")));
    }

    @Test
    public void anAnswersFollowUpThreadOpensFromIt() {
        Activity question = openMyQuestion();
        // The row showing the answer text is found and its see-more button tapped; the thread that
        // opens is asked for with answer 4001 as sid.
        JobSteps.row((AdapterView<?>) question.findViewById(R.id.listview), "当月增加的固定资产当月不提，下月起计提。")
                .findViewById(R.id.see_more_id).performClick();
        Activity thread = host.run(50);

        assertEquals("AQ05_Ask_Details", thread.getClass().getSimpleName());
        assertEquals("4001", backend.requests("/study/ask/getmorereplylist").get(0).fields.get("sid"));
        JobSteps.scrollTo((AbsListView) thread.findViewById(R.id.list_askdetails), "那当月减少的呢？");
        host.run(5);
        assertTrue(AppHost.texts(thread).toString(), AppHost.texts(thread).toString().contains("那当月减少的呢？"));
    }

    @Test
    public void aPageOfMyQuestionsThatCannotBeReadIsAskedForAgain() {
        Activity mine = host.open(new Intent(RuntimeEnvironment.getApplication(), AQ10_MyAnswerActivity.class));
        host.run(50);
        mine.findViewById(R.id.aq_tab_second).performClick(); // 未回答问题: twelve questions, ten a page
        host.run(50);
        AdapterView<?> list = (AdapterView<?>) ((ActivityGroup) mine).getLocalActivityManager().getCurrentActivity().findViewById(R.id.common_list_view);
        JobSteps.row(list, "查看更多").performClick(); // page 2's answer breaks off
        host.run(50);
        JobSteps.row(list, "查看更多").performClick();
        host.run(50);
        // Only requests with isa 1 are counted, leaving out the other calls to the same path;
        // pages 1, 2, 2 show the failed page 2 asked for again instead of skipping on to 3.
        java.util.List<String> pages = new java.util.ArrayList<String>();
        for (BackendStub.Request asked : backend.requests("/study/ask/getmyasklist")) {
            if ("1".equals(asked.fields.get("isa"))) {
                pages.add(asked.fields.get("page"));
            }
        }
        assertEquals(Arrays.asList("1", "2", "2"), pages);
    }

    @Test
    public void teachersSeeTheClassQuestions() {
        Activity teacher = host.open(new Intent(RuntimeEnvironment.getApplication(), AQ11_TeacherActivity.class));
        host.run(50);
        Activity tab = ((ActivityGroup) teacher).getLocalActivityManager().getCurrentActivity(); // the list tab embedded in AQ11
        JobSteps.scrollTo((AbsListView) tab.findViewById(R.id.common_list_view), "应收账款坏账怎么核算？");
        host.run(5);
        assertTrue(AppHost.texts(teacher).toString(), AppHost.texts(teacher).contains("应收账款坏账怎么核算？"));
        // The teacher list is first asked for with ower 0.
        assertEquals("0", backend.requests("/study/ask/getteacherasklist").get(0).fields.get("ower"));
    }

    @Test
    public void aQuestionOnALessonIsAskedByTextByVoiceAndWithAPhoto() throws IOException {
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), AQ03_QuestionActivity.class) // as the lesson player's menu asks
                .putExtra("myclassid", "501").putExtra("free", 0).putExtra("falg", 2).putExtra("teacherid", "2001")
                .putExtra("dcourseid", "7701").putExtra("recordtime", "125");
        Activity question = host.open(ask);
        host.run(20);
        question.findViewById(R.id.firstRadioButton).performClick(); // the text panel
        ((EditText) question.findViewById(R.id.answerPanelEditText)).setText("第三章例题二怎么做？");
        // The header's left button sends the question; the request carries the lesson's ids from
        // the intent, and the screen finishes after it.
        question.findViewById(R.id.btn_header_left).performClick();
        host.run(50);
        BackendStub.Request sent = backend.requests("/study/ask/savaask").get(0);
        assertEquals(Arrays.asList("501", "第三章例题二怎么做？", "7701", "125"), Arrays.asList(sent.fields.get("myclassid"),
                sent.fields.get("words"), sent.fields.get("dcourseid"), sent.fields.get("recordtime")));
        assertTrue(question.isFinishing());

        SpeechRecognizer.setResultText("第四章怎么复习");
        // The same intent opens a new AQ03 for the spoken question.
        question = host.open(ask);
        host.run(20);
        // On AQ03 the press-and-hold target is questionPanel.
        View speak = question.findViewById(R.id.questionPanel);
        touch(speak, MotionEvent.ACTION_DOWN);
        host.run(15);
        touch(speak, MotionEvent.ACTION_UP);
        host.run(20);
        question.findViewById(R.id.btn_header_left).performClick();
        host.run(50);
        SpeechRecognizer.setResultText(SpeechRecognizer.DEFAULT_TEXT);
        sent = backend.requests("/study/ask/savaask").get(1); // after the recording's upload
        assertEquals("第四章怎么复习", sent.fields.get("words"));
        // Upload 0 is the recording, the first upload since start().
        assertArrayEquals(backend.requests("/v1/basic/upload/images").get(0).parts.get(0).data, Learner.fetch(sent.fields.get("audio")));

        // a photo from the camera and typed text: the photo is written, uploaded and sent with the question
        question = askWithAPhoto(ask, true);
        // Index 2 and upload 1: the text and voice questions above took the earlier entries.
        sent = backend.requests("/study/ask/savaask").get(2);
        assertEquals("图中这笔分录对吗？", sent.fields.get("words"));
        byte[] upload = backend.requests("/v1/basic/upload/images").get(1).parts.get(0).data;
        // Width 40 matches the 40 by 40 bitmap written in askWithAPhoto, so the uploaded image is
        // that picture.
        assertEquals(40, BitmapFactory.decodeByteArray(upload, 0, upload.length).getWidth());
        assertArrayEquals(upload, Learner.fetch(sent.fields.get("images")));
        assertTrue(question.isFinishing());
    }

    @Test
    public void aPhotoThatCannotBeReadIsNotSentAndTheDialogSaysSo() throws IOException {
        Activity question = askWithAPhoto(new Intent(RuntimeEnvironment.getApplication(), AQ03_QuestionActivity.class)
                .putExtra("myclassid", "501").putExtra("falg", 2).putExtra("dcourseid", "7701"), false);
        // With no file at the camera's output path, the dialog shows the failure text and no
        // question is saved.
        assertTrue(AppHost.texts(question).toString(), AppHost.texts(question).containsAll(Arrays.asList("提示", "图片上传失败，请重试")));
        assertEquals(0, backend.requests("/study/ask/savaask").size());
        question.onBackPressed(); // leaving the screen drops the photo
        host.run(5);
    }

    @Test
    public void thePictureGridMadeAnewWithoutItsFolderListCloses() {
        AQ06_ImagerLoader.folders = null; // as after the folder screen's onDestroy, or in a restored process
        // With the folder list null, the grid screen is expected to finish at once instead of
        // showing.
        Activity grid = host.open(new Intent(RuntimeEnvironment.getApplication(), AQ07_GridviewPicLoader.class).putExtra("mImgDir", 0));
        host.run(5);
        assertTrue(grid.isFinishing());
    }

    /** On AQ03 (asked with the lesson's intent): a photo from the camera (written by it or not), typed text, 提交. */
    private Activity askWithAPhoto(Intent ask, boolean cameraWritesThePhoto) throws IOException {
        Activity question = host.open(ask);
        host.run(20);
        // The photo button opens a dialog; its window_weixin item is the one that starts the
        // camera, as the intent's action checks below.
        question.findViewById(R.id.addPhotoImageView).performClick();
        host.run(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.window_weixin).performClick();
        host.run(2);
        // The camera intent is the newest one in host.outside(); its EXTRA_OUTPUT Uri is the file
        // the picture must be written to.
        Intent camera = host.outside().get(host.outside().size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // When false the file is never written, so the screen gets RESULT_OK for a picture that
        // does not exist.
        if (cameraWritesThePhoto) {
            photo.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(photo)) { // the picture the camera takes
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // The camera answers RESULT_OK with no data, so the picture can only come from the output
        // file.
        host.answer(camera, Activity.RESULT_OK, null);
        question.findViewById(R.id.firstRadioButton).performClick();
        ((EditText) question.findViewById(R.id.answerPanelEditText)).setText("图中这笔分录对吗？");
        question.findViewById(R.id.btn_header_left).performClick();
        host.run(50);
        return question;
    }

    @Test
    public void teachersFilterTheQuestionsByClassType() {
        Activity teacher = host.open(new Intent(RuntimeEnvironment.getApplication(), AQ11_TeacherActivity.class));
        host.run(50);
        // The title's action button opens the class filter screen returned by the next run.
        teacher.findViewById(R.id.ib_title_action).performClick();
        Activity filter = host.run(50);
        assertEquals("AQ08_FilterClassActivity", filter.getClass().getSimpleName());
        assertTrue(AppHost.texts(filter).containsAll(Arrays.asList("初级会计职称", "精讲班", "冲刺班", "一周内")));

        ((View) JobSteps.view(filter.getWindow().getDecorView(), "冲刺班").getParent()).performClick();
        host.run(20);
        filter.findViewById(R.id.btn_header_left).performClick();
        host.run(50);
        // Only the newest request is checked: the list is asked for again once the filter is
        // closed.
        java.util.List<BackendStub.Request> lists = backend.requests("/study/ask/getteacherasklist");
        assertEquals("2", lists.get(lists.size() - 1).fields.get("bznum")); // the list is read again for 冲刺班
    }

    /**
     * Opens my questions, taps the row of question 3001 in the embedded list tab and returns the
     * details screen that opens.
     */
    private Activity openMyQuestion() {
        Activity mine = host.open(new Intent(RuntimeEnvironment.getApplication(), AQ10_MyAnswerActivity.class));
        host.run(50);
        Activity tab = ((ActivityGroup) mine).getLocalActivityManager().getCurrentActivity(); // the list tab embedded in AQ10
        JobSteps.tapRow((AdapterView<?>) tab.findViewById(R.id.common_list_view), "固定资产折旧从哪个月开始计提？");
        return host.run(50);
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // A single event at the view's centre, with its down time and event time both set to now.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }
}
