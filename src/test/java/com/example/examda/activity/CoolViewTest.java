/*
 * Opens the picture viewer on a single web image served by BackendStub. It checks that the page
 * shows the image, the footer is hidden, the title is displayed and the image was fetched exactly
 * once. The backend starts once before the class's tests and stops after them.
 */
package com.example.examda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.example.examda.R;
import com.example.examda.api.ApiConfig;
import com.example.examda.backend.BackendStub;
import com.example.examda.start.AppHost;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoolViewTest {

    private static BackendStub backend;

    @BeforeClass
    public static void up() throws IOException {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void down() {
        AppHost.stopBackend();
    }

    // J37 web pages: the picture viewer (as launchWithUrls opens it) shows a picture of the web host (the stand-in)
    @Test
    public void pictureOfTheWebHostIsShown() {
        // With one address in urls and an empty data list, the pager is expected to hold a single
        // page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), E04_CoolViewActivity.class).putExtra("title", "封面")
                .putExtra("how", 0).putExtra("urls", new ApiConfig().urlAndroidIcon).putExtra("data", new ArrayList<String>())
                .putExtra("type", 0).putExtra("maxNum", 0);
        AppHost host = new AppHost(null);
        host.open(intent);
        Activity viewer = host.run(100);

        ViewPager pager = (ViewPager) viewer.findViewById(R.id.bigImgPager);
        assertEquals(1, pager.getAdapter().getCount());
        // A non-null drawable means the download was decoded and set on the page's ImageView.
        assertNotNull(((ImageView) pager.getChildAt(0)).getDrawable());
        assertEquals(View.GONE, viewer.findViewById(R.id.footer).getVisibility());
        assertTrue(AppHost.texts(viewer).contains("封面"));
        // The count must be exactly one, so a second fetch of the same picture would fail here.
        assertEquals(1, backend.requests("/images/android_icon.png").size());
        assertEquals(Collections.emptyList(), AppHost.elsewhere());
    }
}
