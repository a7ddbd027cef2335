/*
 * Checks that SkinLoader.unzip unpacks a skin zip into a cache tied to its download url, and that
 * load reads its skin.json back as a SkinBean. Each test writes a small zip to a temp file,
 * unpacks it for a url, then loads the config. One zip nests its files under a skin/ folder; the
 * other keeps them at the top.
 */
package com.example.examda.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A downloaded skin zip is unpacked into the skin cache and its config is read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkinLoaderTest {

    @Test
    public void unpackedSkinIsLoadedForItsUrl() throws Exception {
        // A bare activity only supplies the context SkinLoader needs; @Config uses a plain
        // Application, so the app's own start-up never runs.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        File zip = File.createTempFile("skin", ".zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        // A folder entry comes before the files. No closeEntry calls are needed, because
        // putNextEntry closes the previous entry.
        out.putNextEntry(new ZipEntry("skin/"));
        out.putNextEntry(new ZipEntry("skin/skin.json"));
        out.write(("{\"list\":{\"bgImageName\":\"bar\",\"items\":[{\"normal\":\"home\",\"selectImg\":\"home_on\","
                + "\"titleName\":\"Home\"}]}}").getBytes("UTF-8"));
        out.putNextEntry(new ZipEntry("skin/home.png"));
        // The image content is never read back by this test.
        out.write(new byte[] {1, 2, 3});
        out.close();
        String url = "http://127.0.0.1:8030/skin/a.zip";
        // Before unzipping, load finds nothing cached for this url.
        assertNull(SkinLoader.load(activity, url));

        assertNotNull(SkinLoader.unzip(activity, zip.getPath(), url));

        SkinBean skin = SkinLoader.load(activity);
        assertEquals("bar", skin.getList().getBgImageName());
        assertEquals("home_on", skin.getList().getItems().get(0).getSelectImg());
        assertEquals("Home", skin.getList().getItems().get(0).getTitleName());
        // Another url gets null, so the cache answers only for the url the skin was unpacked for.
        assertNull(SkinLoader.load(activity, "http://127.0.0.1:8030/skin/other.zip"));
    }

    @Test
    public void skinWithItsFilesAtTheTopOfTheZipIsLoaded() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        File zip = File.createTempFile("skin", ".zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("skin.json"));
        out.write("{\"list\":{\"bgImageName\":\"bar\",\"items\":[]}}".getBytes("UTF-8"));
        out.putNextEntry(new ZipEntry("home.png"));
        out.write(new byte[] {1, 2, 3});
        out.close();
        String url = "http://127.0.0.1:8030/skin/top.zip";

        // unzip must also find skin.json at the zip's top level; load(activity) then reads it
        // without a url.
        assertNotNull(SkinLoader.unzip(activity, zip.getPath(), url));

        assertEquals("bar", SkinLoader.load(activity).getList().getBgImageName());
    }
}
