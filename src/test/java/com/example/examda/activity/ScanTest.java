/*
 * Reads a QR code from an image the user picks in the gallery and expects its text on the results
 * screen. The test writes a QR code to a PNG file and registers Gallery for the "media" authority,
 * so the picked content URI resolves to that file's path. It then opens the capture activity,
 * gives its preview a surface, clicks the album button, answers the outgoing ACTION_GET_CONTENT
 * intent, and runs the host until the results activity comes to the front. The backend is started
 * once for the class in up and stopped in down.
 */
package com.example.examda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.example.examda.R;
import com.example.examda.start.AppHost;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {

    /** The gallery's side of a pick: the picked image's file path in MediaStore's data column. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the provider is registered, and static so the registered instance
         * sees it.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection and order are ignored. The cursor has only the DATA column and one
         * row holding path, so any URI under this authority resolves to the same file.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }
        /**
         * Reports a PNG type for every URI. The write operations below do nothing.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @BeforeClass
    public static void up() throws IOException {
        AppHost.startBackend();
    }

    @AfterClass
    public static void down() {
        AppHost.stopBackend();
    }

    // J34 QR scan: a code in an image the user picks is read and shown on the results screen
    @Test
    public void codeInAPickedImageIsShownOnTheResultsScreen() throws Exception {
        File png = File.createTempFile("scan", ".png");
        // Encodes the text as a 300 by 300 module matrix, the same size as the image filled below.
        BitMatrix code = new QRCodeWriter().encode("EXAM-2016-0412", BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // Walks all 90,000 pixels in row-major order: i = 301 gives x = 1, y = 1. A set module
        // becomes black (0) and an unset one white (0xffffff).
        for (int i = 0; i < 300 * 300; i++) {
            image.setRGB(i % 300, i / 300, code.get(i % 300, i / 300) ? 0 : 0xffffff);
        }
        ImageIO.write(image, "png", png);
        Gallery.path = png.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");

        AppHost host = new AppHost(null);
        Activity capture = host.open(new Intent(RuntimeEnvironment.getApplication(), E05_CaptureActivity.class));
        SurfaceView preview = (SurfaceView) capture.findViewById(R.id.capture_preview);
        // Calls surfaceCreated on every callback the activity registered on the preview's holder,
        // so any code waiting for a surface runs before the album button is used.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder()); // the window gives the preview its surface
        }
        View album = capture.findViewById(R.id.iconbar_right); // 相册, in the bar over the preview
        int[] at = new int[2];
        album.getLocationInWindow(at);
        // The album button must have a height, and its bottom edge must lie within the decor view.
        // On failure the message reports its y position in the window.
        assertTrue("相册 at y=" + at[1], album.getHeight() > 0 && at[1] + album.getHeight() <= capture.getWindow().getDecorView().getHeight());
        album.performClick();
        // Lets the click be handled before the first intent sent outside the app is read.
        host.run(5);
        Intent pick = host.outside().get(0);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the pick with RESULT_OK and a media URI, which Gallery turns into the PNG's
        // path.
        host.answer(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));

        // Gives the decoding and the switch to the results screen up to 300 host runs.
        Activity results = host.run(300);
        assertTrue(results instanceof E06_ScanResultsActivity);
        assertTrue(AppHost.texts(results).toString(), AppHost.texts(results).contains("EXAM-2016-0412"));
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }
}
