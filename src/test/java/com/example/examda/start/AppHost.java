package com.example.examda.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaFormat;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.examda.backend.BackendStub;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of a run of the app, shared by StartApp and StartTest: the back-end stand-in on
 * 127.0.0.1 with the app's hosts set to it and a watch on connections to anywhere else; the
 * launcher's start of the activity the manifest declares for MAIN/LAUNCHER; steps of main looper
 * and clock (letting the app's worker threads finish) that start each activity the app starts and
 * end those it finishes, run the services it starts, fire the alarms it set as the clock reaches
 * them and turn the screen as the top screen asks; the device's settings the app reads. The app is
 * found through the manifest; the only app classes it names are the process-wide singletons it
 * clears at the start of each test (see {@link #SINGLETONS}).
 */
public final class AppHost {

    /** App clock per step. */
    static final long STEP_MS = 100;
    /** Steps with no new screen that end a run (5 s of app time). */
    static final int QUIET_STEPS = 50;

    private static BackendStub backend;
    /** The services the app started and that run (by class name): the process's, so a new host ends them. */
    private static final Map<String, ServiceController<? extends Service>> SERVICES = new LinkedHashMap<String, ServiceController<? extends Service>>();
    /**
     * Never reset, so every startCommand in the JVM gets a new, higher start id, across services
     * and hosts.
     */
    private static int startId;

    /**
     * The app's process-wide singletons (what it read from storage, its databases, its open
     * activities, the camera it was given). Robolectric keeps one class loader for many tests, so a new host clears them,
     * as a new process of the app would start without them: build the host before putting state
     * that only lives in memory.
     */
    static final String[] SINGLETONS = {"com.example.examda.manager.AppManager",
            "com.example.examda.db.MarksDatabaseHelper", "com.example.examda.db.ExamDbHelper",
            "com.example.examda.db.OfflineDbHelper", "com.bravoza.library.manager.ActivityStack",
            "com.bravoza.library.code.camera.CameraManager", "com.example.examda.module.eBook.cache.BookCache",
            "com.example.examda.module.eBook.cache.BookContentCache", "com.example.examda.module.down.service.DownloadManager",
            "com.example.examda.module.examinationRemind.db.RemindDao",
            "com.example.examda.module.examinationRemind.data.RemindDbHelper"};

    /** One screen as it was shown: its class and the texts on it. */
    public static final class Screen {
        public final String name;
        public final List<String> texts;

        Screen(String name, List<String> texts) {
            this.name = name;
            this.texts = texts;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /** How the device is held: the test's configuration. */
    private final int held = app.getResources().getConfiguration().orientation;
    /**
     * Bottom to top: top() is the last element, and endFinished removes by index from the end.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
    private final List<Screen> screens = new ArrayList<Screen>();
    /**
     * Screens already stopped when they were covered, so endFinished does not stop them a second
     * time.
     */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<ActivityController<? extends Activity>>();
    /**
     * Threads no step waits for: those there when the host was built, and those still busy after a
     * 10 s wait.
     */
    private final Set<Thread> ignored = new HashSet<Thread>();
    /** Started for a result: the screen, the screen that asked, the intent it asked with. */
    private final Map<ActivityController<? extends Activity>, Object[]> askedBy = new HashMap<ActivityController<? extends Activity>, Object[]>();
    /** Intents the app started for other apps (camera, gallery, dialer, market...): (intent, screen that asked). */
    private final List<Object[]> outside = new ArrayList<Object[]>();
    /** Results waiting for their screen to come back: (intent asked with, finished screen). */
    private final Map<ActivityController<? extends Activity>, List<Object[]>> results = new HashMap<ActivityController<? extends Activity>, List<Object[]>>();
    private final PrintStream out;
    private Activity last;

    /** out: where each screen is printed as it is left (null: nowhere). */
    public AppHost(PrintStream out) {
        this.out = out;
        // Services go first, so their onDestroy stops their timers and threads before settle waits
        // for the rest.
        endServices();
        settle();
        // Singletons are cleared only after settle, so a late thread of the earlier test has had
        // its chance to finish first.
        newProcess();
        device();
        // Robolectric's media player plays what the app gives it (beeps, audio) as 1 s of silence.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        amrEncoder();
        // Taken last, so only threads started after the host was built count as the app's workers.
        ignored.addAll(busyThreads()); // the harness's own (stdin reader, the stand-in's dispatcher)
    }

    /**
     * The device's AMR-NB encoder (the app converts its voice recordings with the platform's
     * AmrInputStream): 20 ms of PCM to one 12.2 kbit/s frame.
     */
    private static void amrEncoder() {
        MediaFormat amr = new MediaFormat();
        amr.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AMR_NB);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("amrnb.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(amr)
                        .setIsEncoder(true).build()).build());
        // 320 bytes in and 32 out per frame; the lambda takes the whole input buffer and always
        // writes exactly 32 bytes.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AMR_NB, new ShadowMediaCodec.CodecConfig(320, 32, (in, out) -> {
            in.position(in.limit());
            out.put((byte) 0x3C).put(new byte[31]);
        }));
    }

    /**
     * The device's part: alarms go off as the main looper's clock reaches them (their PendingIntents
     * sent to the app), and the system settings a device always has (screen brightness, manual, 40%).
     */
    private void device() {
        ShadowAlarmManager.setAutoSchedule(true);
        // Only when brightness is unset, so a value the test put before building the host stays.
        if (Settings.System.getString(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) == null) {
            Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            // 102 of the 0 to 255 range is the 40% named above.
            Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
        }
    }

    /**
     * Ends the services that run, as the end of their process does: their onDestroy stops their
     * timers and threads. Those of an earlier test are gone with its Robolectric state (their
     * receivers, databases): their onDestroy goes as far as it can.
     */
    private static void endServices() {
        // Copied and cleared before any onDestroy runs, so a service that throws is not kept and
        // is never destroyed twice.
        List<ServiceController<? extends Service>> running = new ArrayList<ServiceController<? extends Service>>(SERVICES.values());
        SERVICES.clear();
        for (ServiceController<? extends Service> service : running) {
            try {
                service.destroy();
            } catch (RuntimeException e) {
                // Only a service of this test's Application may fail the host; one from an earlier
                // test may throw because its state is gone.
                if (service.get().getApplication() == RuntimeEnvironment.getApplication()) {
                    throw e;
                }
            }
        }
    }

    /**
     * Only static fields whose type is the class itself are cleared; any other static state stays.
     * A name not in the build fails the host.
     */
    private static void newProcess() {
        try {
            for (String name : SINGLETONS) {
                Class<?> type = Class.forName(name);
                for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                    if (java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the stand-in with stubs/backend-data and points examda.baseUrl / examda.webBaseUrl at
     * it; call before the Application is created (from @BeforeClass).
     */
    public static BackendStub startBackend() throws IOException {
        // Relative to the working directory of the test run.
        backend = new BackendStub(new File("stubs/backend-data"));
        String base = backend.start();
        // The app reads these when its Application is created, so they must be set before that.
        System.setProperty("examda.baseUrl", base);
        System.setProperty("examda.webBaseUrl", base);
        NetWatch.install(backend);
        return backend;
    }

    public static void stopBackend() {
        endServices();
        // With running false, checkExit lets any exit through again.
        NetWatch.running = false;
        backend.stop();
        System.clearProperty("examda.baseUrl");
        System.clearProperty("examda.webBaseUrl");
    }

    /** Connections ("host:port") tried to anything but the stand-in since the last clear. */
    public static List<String> elsewhere() {
        return NetWatch.elsewhere;
    }

    /** Starts the activity the manifest declares for MAIN/LAUNCHER, as a home screen does. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage gives null when no activity declares MAIN/LAUNCHER.
        if (intent == null) {
            throw new IllegalStateException("the manifest declares no MAIN/LAUNCHER activity");
        }
        NetWatch.running = true; // till the end of run()
        return open(intent);
    }

    /** Starts an activity of the app by the intent another of its screens would use; then run(). */
    public Activity open(Intent intent) {
        // Cleared so that an exit noted in an earlier run does not fail this one.
        NetWatch.exit = null;
        turnOffSdkSandboxActivities();
        return start(intent);
    }

    /**
     * The platform's own start of an embedded activity (LocalActivityManager, as the home screen's
     * tabs use) asks the SDK sandbox, which Robolectric's package manager does not serve: that
     * platform flag is turned off, as on a device without the sandbox.
     */
    private static void turnOffSdkSandboxActivities() {
        try {
            Class<?> flags = Class.forName("com.android.sdksandbox.flags.Flags");
            Class<?> api = Class.forName("com.android.sdksandbox.flags.FeatureFlags");
            java.lang.reflect.Field field = flags.getDeclaredField("FEATURE_FLAGS");
            field.setAccessible(true);
            final Object real = field.get(null);
            // Already replaced by an earlier open: wrapping again would nest one proxy in another
            // on every open.
            if (java.lang.reflect.Proxy.isProxyClass(real.getClass())) {
                return;
            }
            // Only sandboxActivitySdkBasedContext answers false; every other flag goes to the real
            // object.
            field.set(null, java.lang.reflect.Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[] {api},
                    (proxy, method, args) -> method.getName().equals("sandboxActivitySdkBasedContext")
                            ? Boolean.FALSE : method.invoke(real, args)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Steps until the app has started no new screen for QUIET_STEPS steps, no screen is left, or
     * maxSteps; then records the top screen. Returns the last screen shown.
     */
    public Activity run(int maxSteps) {
        NetWatch.running = true;
        try {
            // quiet counts steps since the last start. A start sets it to -1, which the loop's ++
            // makes 0: with a start at step 10 and none after, the run ends after step 59.
            for (int step = 0, quiet = 0; step < maxSteps && quiet < QUIET_STEPS && !stack.isEmpty(); step++, quiet++) {
                step();
                // All starts of this step are taken, in order, before finished screens are ended.
                for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; quiet = -1) {
                    if (ofTheApp(next)) {
                        start(next);
                    } else {
                        // Not for the app: kept with the screen that asked, for outside() and
                        // answer().
                        outside.add(new Object[] {next, top()});
                    }
                }
                // After the starts, so a screen that starts another and finishes in the same step
                // is recorded and paused by start() first.
                endFinished();
            }
        } finally {
            // In finally so that a step that throws still leaves exits allowed.
            NetWatch.running = false;
        }
        if (!stack.isEmpty()) {
            // Screens are otherwise recorded only when left, so the top one is recorded here.
            record(top());
        }
        print("  services running: " + SERVICES.keySet());
        return last;
    }

    /** The class names of the app's services that run. */
    public Set<String> services() {
        return SERVICES.keySet();
    }

    public List<Screen> screens() {
        return screens;
    }

    /** The texts a screen shows: visible TextViews (buttons, tab labels) of its window and of a showing dialog. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), texts);
        // Only the latest dialog is read; an older one still showing is not.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** Draws the screen's window into a PNG (needs @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // The window must already have a size: createBitmap rejects a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // getAbsoluteFile, so a bare file name still has a parent folder to make.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        return file;
    }

    private void step() {
        // The clock moves 100 ms, then workers finish, then the looper runs what they posted
        // without moving the clock again.
        shadowOf(Looper.getMainLooper()).idleFor(STEP_MS, TimeUnit.MILLISECONDS);
        waitForWorkers();
        shadowOf(Looper.getMainLooper()).idle();
        adoptTabs();
        runServices();
        if (!stack.isEmpty()) {
            // Checked again before each use: services run just above can finish the last screen.
            turn(top());
        }
        if (!stack.isEmpty()) { // the display's frame: scrolling views go on
            frame(top().get().getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                frame(dialog.getWindow().getDecorView());
            }
            // Runs what the scroll step posted.
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (NetWatch.exit != null) {
            String log = "";
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                // Keeps only the last entry at ERROR or above; the message is empty when there is
                // none.
                log = item.type >= android.util.Log.ERROR ? item.tag + ": " + item.msg : log;
            }
            throw new IllegalStateException("the app ended its process (" + NetWatch.exit + "); last error log: " + log);
        }
    }

    /**
     * As Android does on the main thread: a service the app starts is created once and given each
     * start's intent (onStartCommand); one stopped (stopService, stopSelf) is destroyed.
     */
    private void runServices() {
        // A class seen for the first time is built and created, then every start of it only calls
        // onStartCommand.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = SERVICES.get(name);
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("not in the build: " + name, e);
                }
                SERVICES.put(name, service.create());
            }
            // Start flags are always 0.
            service.withIntent(intent).startCommand(0, ++startId);
        }
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            // A stop for a service that is not running is ignored.
            ServiceController<? extends Service> service = SERVICES.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
        // The iterator's remove keeps the loop valid while a self-stopped service leaves the map.
        for (Iterator<ServiceController<? extends Service>> i = SERVICES.values().iterator(); i.hasNext(); ) {
            ServiceController<? extends Service> service = i.next();
            if (shadowOf(service.get()).isStoppedBySelf()) {
                i.remove();
                service.destroy();
            }
        }
    }

    /**
     * The scroll step of a frame: each view's computeScroll, as the draw pass calls it (the views'
     * own drawing is left out: without native graphics their text has no size).
     */
    private static void frame(View view) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.computeScroll();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                frame(group.getChildAt(i));
            }
        }
    }

    /** Whether an activity of the app takes this intent (else another app on the device would). */
    private boolean ofTheApp(Intent intent) {
        // An explicit component is used as given; otherwise the package manager resolves it, and
        // null (no activity at all) counts as another app.
        ComponentName component = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(app.getPackageManager());
        return component != null && component.getPackageName().equals(app.getPackageName());
    }

    /** The intents the app started for other apps, oldest first. */
    public List<Intent> outside() {
        List<Intent> intents = new ArrayList<Intent>();
        for (Object[] started : outside) {
            intents.add((Intent) started[0]);
        }
        return intents;
    }

    /**
     * Answers an intent of outside() as the other app would: the screen that asked goes to the
     * background and comes back with the result (onActivityResult with its request code, then onResume).
     */
    @SuppressWarnings("unchecked")
    public void answer(Intent asked, int resultCode, Intent data) {
        for (Object[] started : outside) {
            // Matched by identity: the same Intent object that outside() returned must be passed.
            if (started[0] == asked) {
                outside.remove(started);
                ActivityController<? extends Activity> caller = (ActivityController<? extends Activity>) started[1];
                // If the asker is no longer the top or is finishing, the result is dropped, but
                // the intent is still taken out of outside().
                if (caller == top() && !caller.get().isFinishing()) {
                    caller.pause().stop().restart();
                    // A negative request code means the app did not ask for a result, so
                    // onActivityResult is not called.
                    if (requestCode(asked) >= 0) {
                        shadowOf(receiver(caller.get(), asked)).receiveResult(asked, resultCode, data);
                    }
                    caller.resume();
                }
                return;
            }
        }
        throw new IllegalArgumentException("not asked by the app: " + asked);
    }

    private Activity start(Intent intent) {
        ComponentName component = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(app.getPackageManager());
        if (component == null) {
            throw new IllegalStateException("no activity for " + intent);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("not in the build: " + component.getClassName(), e);
        }
        // The covered screen is recorded and paused before the new one is built, and stopped only
        // after the new one is set up, the order Android uses.
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : top();
        if (previous != null) {
            record(previous);
            previous.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Installed after setup, so only starts from this point on are seen by Askers.
        Askers.install(controller.get());
        // Kept so that endFinished can send this screen's result back to the screen that asked.
        if (previous != null && requestCode(intent) >= 0) {
            askedBy.put(controller, new Object[] {previous, intent});
        }
        // A finishing screen is not stopped here: endFinished stops it, because it is not in
        // stopped.
        if (previous != null && !previous.get().isFinishing()) {
            previous.stop();
            stopped.add(previous);
        }
        stack.add(controller);
        last = controller.get();
        return last;
    }

    /**
     * As a device turns its screen: to the orientation the top screen asks for (setRequestedOrientation,
     * else its manifest's screenOrientation) when that is a fixed one, else to how the device is held. A
     * screen whose configChanges declare the change is told (onConfigurationChanged); another is made
     * again, and keeps what it asked for.
     */
    private void turn(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        int asked = activity.getRequestedOrientation();
        // An unspecified request falls back to the activity's manifest entry.
        if (asked == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            try {
                asked = app.getPackageManager().getActivityInfo(activity.getComponentName(), 0).screenOrientation;
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        int orientation = ActivityInfo.isFixedOrientationLandscape(asked) ? Configuration.ORIENTATION_LANDSCAPE
                : ActivityInfo.isFixedOrientationPortrait(asked) ? Configuration.ORIENTATION_PORTRAIT : held;
        // Both the screen's and the application's configuration must already match; otherwise the
        // qualifiers are set again.
        if (orientation == activity.getResources().getConfiguration().orientation
                && orientation == app.getResources().getConfiguration().orientation) {
            return;
        }
        // The qualifiers change the configuration of the whole process, not only of this screen.
        RuntimeEnvironment.setQualifiers(orientation == Configuration.ORIENTATION_LANDSCAPE ? "+land" : "+port");
        controller.configurationChange(app.getResources().getConfiguration());
        // A new instance means the screen was made again: it keeps its requested orientation, is
        // made visible, and gets a new Askers, since the field belongs to the instance.
        if (controller.get() != activity) {
            controller.get().setRequestedOrientation(activity.getRequestedOrientation());
            controller.visible();
            Askers.install(controller.get());
            last = controller.get();
        }
    }

    /** As on a device, a screen that an ActivityGroup embeds (LocalActivityManager) has the group as its parent. */
    private void adoptTabs() {
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get() instanceof android.app.ActivityGroup) {
                // Only each group's current tab is looked at, and only a tab that has no parent
                // yet.
                Activity tab = ((android.app.ActivityGroup) controller.get()).getLocalActivityManager().getCurrentActivity();
                if (tab != null && tab.getParent() == null) {
                    shadowOf(tab).setParent(controller.get());
                }
            }
        }
    }

    /** Ends the activities the app finished; the one below a finished top comes back. */
    private void endFinished() {
        // Taken before anything is removed, to tell whether the top screen finished in this step.
        ActivityController<? extends Activity> top = stack.isEmpty() ? null : top();
        // From the top down, so that removing by index does not move an entry not yet visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                Object[] asked = askedBy.remove(controller);
                // A result whose asker has already finished is dropped.
                if (asked != null && stack.contains(asked[0])) {
                    List<Object[]> waiting = results.get(asked[0]);
                    if (waiting == null) {
                        results.put((ActivityController<? extends Activity>) asked[0], waiting = new ArrayList<Object[]>());
                    }
                    waiting.add(new Object[] {asked[1], controller.get()});
                }
                // Only the top screen is still resumed; any other finishing screen was paused when
                // it was covered.
                if (controller == top) {
                    record(controller);
                    controller.pause();
                }
                if (!stopped.remove(controller)) {
                    controller.stop();
                }
                controller.destroy();
                stack.remove(i);
            }
        }
        // Runs only when the top finished and some screen is left: the one now on top restarts,
        // gets its results and resumes.
        if (top != null && !stack.contains(top) && !stack.isEmpty()) {
            stopped.remove(top());
            top().restart();
            List<Object[]> waiting = results.remove(top());
            for (int i = 0; waiting != null && i < waiting.size(); i++) { // as Android does, before onResume
                Activity finished = (Activity) waiting.get(i)[1];
                // The result code and data are what the finished screen set.
                shadowOf(receiver(top().get(), (Intent) waiting.get(i)[0])).receiveResult((Intent) waiting.get(i)[0], shadowOf(finished).getResultCode(),
                        shadowOf(finished).getResultIntent());
            }
            top().resume();
            last = top().get();
        }
    }

    /**
     * The activity a result of this intent goes to: the tab of an ActivityGroup that asked (Robolectric
     * keeps no record of it; the group's Askers does), else the screen that asked.
     */
    private static Activity receiver(Activity asking, Intent asked) {
        // Removed, so each record of a tab is used for one result only.
        Activity tab = Askers.TABS.remove(asked);
        return tab != null ? tab : asking;
    }

    /**
     * An ActivityGroup's instrumentation, as Android keeps for each start which of its tabs asked
     * (the result goes back to that tab); everything else is the app's own instrumentation's.
     */
    static final class Askers extends android.app.Instrumentation {
        /**
         * Keyed by the Intent object itself, the same object requestCode and receiveResult get.
         */
        static final Map<Intent, Activity> TABS = Collections.synchronizedMap(new java.util.IdentityHashMap<Intent, Activity>());
        private final android.app.Instrumentation real;
        private final Activity group;

        Askers(android.app.Instrumentation real, Activity group) {
            this.real = real;
            this.group = group;
        }

        /**
         * Only an ActivityGroup is changed; its own instrumentation is kept inside the wrapper and
         * used for everything.
         */
        static void install(Activity activity) {
            if (activity instanceof android.app.ActivityGroup) {
                try {
                    java.lang.reflect.Field field = Activity.class.getDeclaredField("mInstrumentation");
                    field.setAccessible(true);
                    field.set(activity, new Askers((android.app.Instrumentation) field.get(activity), activity));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        @Override
        public ActivityResult execStartActivity(android.content.Context who, android.os.IBinder thread, android.os.IBinder token,
                Activity target, Intent intent, int requestCode, android.os.Bundle options) {
            // Starts by the group itself and starts that ask for no result are not recorded.
            if (target != group && requestCode >= 0) {
                TABS.put(intent, target);
            }
            return real.execStartActivity(who, thread, token, target, intent, requestCode, options);
        }

        /**
         * This and the overrides below only hand the call to the real instrumentation.
         */
        @Override
        public ActivityResult execStartActivity(android.content.Context who, android.os.IBinder thread, android.os.IBinder token,
                String target, Intent intent, int requestCode, android.os.Bundle options) {
            return real.execStartActivity(who, thread, token, target, intent, requestCode, options);
        }

        @Override
        public ActivityResult execStartActivity(android.content.Context who, android.os.IBinder thread, android.os.IBinder token,
                String target, Intent intent, int requestCode, android.os.Bundle options, android.os.UserHandle user) {
            return real.execStartActivity(who, thread, token, target, intent, requestCode, options, user);
        }

        @Override
        public ActivityResult execStartActivityAsCaller(android.content.Context who, android.os.IBinder thread, android.os.IBinder token,
                Activity target, Intent intent, int requestCode, android.os.Bundle options, boolean ignoreTargetSecurity, int userId) {
            return real.execStartActivityAsCaller(who, thread, token, target, intent, requestCode, options, ignoreTargetSecurity, userId);
        }

        @Override
        public void execStartActivities(android.content.Context who, android.os.IBinder thread, android.os.IBinder token,
                Activity target, Intent[] intents, android.os.Bundle options) {
            real.execStartActivities(who, thread, token, target, intents, options);
        }

        @Override
        public void callActivityOnStart(Activity activity) {
            real.callActivityOnStart(activity);
        }

        @Override
        public void callActivityOnRestart(Activity activity) {
            real.callActivityOnRestart(activity);
        }

        @Override
        public void callActivityOnResume(Activity activity) {
            real.callActivityOnResume(activity);
        }

        @Override
        public void callActivityOnStop(Activity activity) {
            real.callActivityOnStop(activity);
        }

        @Override
        public void onEnterAnimationComplete() {
            real.onEnterAnimationComplete();
        }
    }

    /** The request code the app started this intent with (-1: no result asked, or not started by the app). */
    private static int requestCode(Intent intent) {
        try {
            Object thread = RuntimeEnvironment.getActivityThread();
            Object shadow = Shadow.extract(thread.getClass().getMethod("getInstrumentation").invoke(thread));
            Class<?> type = shadow.getClass();
            // Climbs to Robolectric's ShadowInstrumentation, which declares the lookup; the climb
            // stops below Object if it is never found.
            while (type.getSuperclass() != Object.class && !type.getSimpleName().equals("ShadowInstrumentation")) {
                type = type.getSuperclass();
            }
            java.lang.reflect.Method find = type.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
            find.setAccessible(true);
            Object found = find.invoke(shadow, intent);
            java.lang.reflect.Field code = found.getClass().getDeclaredField("requestCode");
            code.setAccessible(true);
            return code.getInt(found);
        } catch (ReflectiveOperationException | RuntimeException e) { // started by the test, not the app
            return -1;
        }
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    private void record(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        Screen screen = new Screen(activity.getClass().getSimpleName(), texts(activity));
        screens.add(screen);
        // The record keeps the simple class name; the printout shows the full one.
        print("screen " + screens.size() + ": " + activity.getClass().getName());
        for (String text : screen.texts) {
            print("    " + text);
        }
    }

    private void print(String line) {
        if (out != null) {
            out.println(line);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not shown is skipped with all of its children.
        if (!view.isShown()) {
            return;
        }
        // A TextView with no part on the screen is left out.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            // An empty EditText gives its hint instead.
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = ((EditText) view).getHint();
            }
            // Line breaks become spaces, and texts that are blank after trimming are left out.
            String line = text.toString().replace('\n', ' ').trim();
            if (!line.isEmpty()) {
                texts.add(line);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Lets the threads the app runs (HttpRequest workers, its own threads) finish what they are
     * doing, so that what they post to the main looper is there; a thread busy for more than
     * 10 s runs on its own from then on.
     */
    private void waitForWorkers() {
        // 10 s of wall-clock time, not of app time.
        long end = System.currentTimeMillis() + 10000;
        try {
            // Gives threads started in this step a moment to become runnable before they are
            // counted.
            Thread.sleep(2);
            while (!busyThreads().isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(5);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Threads still busy after the wait are never waited for again by this host.
        ignored.addAll(busyThreads());
    }

    /** Threads of the JVM, the test harness, Robolectric and the stand-in: never the app's. */
    private static final Set<String> HARNESS = new HashSet<String>(java.util.Arrays.asList("main", "Reference Handler",
            "Signal Dispatcher", "Notification Thread", "Finalizer", "Common-Cleaner", "Attach Listener",
            "RenderThread", "HTTP-Dispatcher"));

    /**
     * Lets the app's threads of an earlier test (request workers, its own threads) finish, as those
     * of an ended process would have, before this test's state is put (at most 3 s).
     */
    private void settle() {
        // 3 s of wall-clock time; after that the host is built with old threads still running.
        long end = System.currentTimeMillis() + 3000;
        try {
            while (System.currentTimeMillis() < end) {
                boolean busy = false;
                for (Thread thread : busyThreads()) {
                    // ignored is still empty when settle runs, so the harness's threads are left
                    // out by name here, plus any surefire thread.
                    busy |= !HARNESS.contains(thread.getName()) && !thread.getName().startsWith("surefire");
                }
                if (!busy) {
                    return;
                }
                Thread.sleep(5);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private List<Thread> busyThreads() {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) {
            root = root.getParent();
        }
        // 16 more slots, because threads may start between the count and the enumerate; enumerate
        // drops any that do not fit.
        Thread[] threads = new Thread[root.activeCount() + 16];
        int count = root.enumerate(threads);
        List<Thread> busy = new ArrayList<Thread>();
        for (int i = 0; i < count; i++) {
            Thread thread = threads[i];
            Thread.State state = thread.getState();
            if (thread != Thread.currentThread() && !ignored.contains(thread)
                    && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
                busy.add(thread);
            }
        }
        return busy;
    }

    /**
     * Notes every connection (and name lookup) to anything but the stand-in; during a run, keeps
     * the JVM up when the app ends its process (its crash handler's System.exit) and notes it.
     */
    @DoNotInstrument
    static final class NetWatch extends SecurityManager {
        static final List<String> elsewhere = Collections.synchronizedList(new ArrayList<String>());
        /** The ports of the stand-ins started in this JVM (a late worker of an earlier test class may reach its own). */
        private static final Set<Integer> ports = Collections.synchronizedSet(new HashSet<Integer>());
        static volatile boolean running;
        static volatile String exit;

        static void install(BackendStub backend) {
            // The port is taken from a base URL that ends in ":port/"; any other form leaves the
            // whole string, and parseInt throws.
            ports.add(Integer.parseInt(backend.getBaseUrl().replaceAll(".*:(\\d+)/$", "$1")));
            // The list is cleared on each install, so it holds only connections since the last
            // startBackend.
            elsewhere.clear();
            if (!(System.getSecurityManager() instanceof NetWatch)) {
                System.setSecurityManager(new NetWatch());
            }
        }

        @Override
        public void checkConnect(String host, int to) {
            boolean loopback = host.equals("127.0.0.1") || host.equals("localhost");
            if (!loopback || (!ports.contains(to) && to != -1)) {
                elsewhere.add(host + ":" + to);
            }
        }

        @Override
        public void checkConnect(String host, int to, Object context) {
            checkConnect(host, to);
        }

        @Override
        public void checkExit(int status) {
            // The test harness's own exit (its "main" thread at the end of the run) always goes on.
            if (running && !Thread.currentThread().getName().equals("main")) {
                exit = "exit " + status + " on thread " + Thread.currentThread().getName();
                // The exception is thrown in the thread that called System.exit, so the JVM keeps
                // running.
                throw new SecurityException("the host keeps the process");
            }
        }

        /**
         * Empty so that installing this manager denies nothing apart from exits during a run.
         */
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkPermission(Permission permission, Object context) {
        }
    }
}
