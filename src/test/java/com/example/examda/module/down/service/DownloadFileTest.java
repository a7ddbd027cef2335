/*
 * Checks DownloadFile.startDownloadFileByUrl against a BackendStub serving a 100000-byte file from
 * a temporary folder. A good URL calls onStart, reports progress up to the full length, and ends
 * in onSuccess with a target equal to the source byte for byte. A missing file ends in onFailure
 * with no file. Recorder keeps what each callback received. Its await pumps the main looper until
 * an end callback fires or 10 seconds pass.
 */
package com.example.examda.module.down.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.example.examda.backend.BackendStub;

import net.tsz.afinal.http.AjaxCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** A queued video is fetched over HTTP into its target file, with the progress and the end told to the callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendStub backend;
    private String base;

    @Before
    public void startBackend() throws Exception {
        File data = folder.newFolder("backend");
        new File(data, "video").mkdirs();
        // Each byte is i cast to byte, so the values repeat 0 to 255 through the whole file. A
        // shifted or cut copy would not match.
        byte[] content = new byte[100000];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) i;
        }
        Files.write(new File(data, "video/lesson1.mp4").toPath(), content);
        backend = new BackendStub(data);
        base = backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void loadsTheFileAndReportsProgress() throws Exception {
        // Nothing creates the down folder here, so the download itself must create it for the byte
        // check to pass.
        File target = new File(folder.getRoot(), "down/lesson1.mp4");
        Recorder recorder = new Recorder();
        new DownloadFile().startDownloadFileByUrl(base + "video/lesson1.mp4", target.getPath(), recorder);
        recorder.await();

        assertTrue(recorder.started);
        assertNotNull(recorder.file);
        // The last onLoading reported both the total and the loaded count as the full 100000
        // bytes.
        assertEquals(100000L, recorder.count);
        assertEquals(100000L, recorder.current);
        assertArrayEquals(Files.readAllBytes(new File(folder.getRoot(), "backend/video/lesson1.mp4").toPath()),
                Files.readAllBytes(target.toPath()));
    }

    @Test
    public void aMissingFileEndsInFailure() throws Exception {
        Recorder recorder = new Recorder();
        new DownloadFile().startDownloadFileByUrl(base + "video/none.mp4",
                new File(folder.getRoot(), "none.mp4").getPath(), recorder);
        recorder.await();

        assertNotNull(recorder.failure);
        // After a failure, onSuccess was never called, so file stays null.
        assertEquals(null, recorder.file);
    }

    /**
     * Each field holds the latest value its callback received. onLoading overwrites count and
     * current, so only the last progress report is kept.
     */
    static class Recorder extends AjaxCallBack<File> {
        boolean started;
        long count;
        long current;
        File file;
        Throwable failure;

        @Override
        public void onStart() {
            started = true;
        }

        @Override
        public void onLoading(long count, long current) {
            this.count = count;
            this.current = current;
        }

        @Override
        public void onSuccess(File file) {
            this.file = file;
        }

        @Override
        public void onFailure(Throwable t, String strMsg) {
            failure = t;
        }

        /** Runs the main looper until the download has ended. */
        void await() throws InterruptedException {
            // Gives the download at most 10 seconds. If neither end callback fires in that time,
            // await returns and the assertions fail.
            long end = System.currentTimeMillis() + 10000;
            while (file == null && failure == null && System.currentTimeMillis() < end) {
                // Each round idles the main looper, so callbacks queued on it are delivered. The
                // short sleep lets the transfer move on.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        }
    }
}
