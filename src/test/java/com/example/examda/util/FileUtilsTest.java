/*
 * Checks FileUtils' lookups in a JSON statistics file that is keyed first by class id and then by
 * type number, written here to a temporary file.
 */
package com.example.examda.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The statistics file gives a value per class and type; anything missing reads as "". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileUtilsTest {

    @Test
    public void statisticsValueIsLookedUpByClassAndType() throws Exception {
        File file = File.createTempFile("TongJi", ".json");
        FileOutputStream out = new FileOutputStream(file);
        // Class 12 has types 1 and 3 only, so type 2, class 99 and a path with .missing appended
        // (which names no file) are the three cases that must read as an empty string.
        out.write("{\"12\":{\"1\":\"http://127.0.0.1:8030/tj/news\",\"3\":\"{}\"}}".getBytes("UTF-8"));
        out.close();

        // readValue, read and readJsonValue take the same arguments, and each is checked here on
        // one case only.
        assertEquals("http://127.0.0.1:8030/tj/news", FileUtils.readValue(file.getPath(), "12", 1));
        assertEquals("", FileUtils.read(file.getPath(), "12", 2));
        assertEquals("", FileUtils.readJsonValue(file.getPath(), "99", 1));
        assertEquals("", FileUtils.readValue(file.getPath() + ".missing", "12", 1));
    }
}
