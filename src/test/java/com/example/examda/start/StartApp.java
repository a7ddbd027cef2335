package com.example.examda.start;

import android.app.Activity;

import com.example.examda.backend.BackendStub;

import java.io.File;
import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not one of the tests: its name is not a test name):
 * {@code mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 * Starts the app from its launcher against the back-end stand-in, prints each screen it shows and
 * saves a screenshot of the last one ({@code examda.screenshot}, else start-screen.png in the build
 * folder).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = AppHost.startBackend();
        System.out.println("back-end stand-in: " + backend.getBaseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        AppHost.stopBackend();
    }

    @Test
    public void start() throws IOException {
        AppHost host = new AppHost(System.out);
        host.launch();
        Activity last = host.run(1200);
        // examda.screenshot wins outright; otherwise the file goes in build.dir, or in "target"
        // when that is unset, e.g. target/start-screen.png.
        File png = new File(System.getProperty("examda.screenshot",
                System.getProperty("build.dir", "target") + "/start-screen.png"));
        System.out.println("screenshot of " + last.getClass().getSimpleName() + ": " + AppHost.screenshot(last, png));
        // Reads the log after run() returns, so it lists only the requests made while the screens
        // were shown.
        for (BackendStub.Request request : backend.requests()) {
            System.out.println("  " + request.status + " " + request.method + " " + request.path);
        }
        System.out.println(backend.requests().size() + " requests to the stand-in, "
                + AppHost.elsewhere().size() + " elsewhere " + AppHost.elsewhere());
    }
}
