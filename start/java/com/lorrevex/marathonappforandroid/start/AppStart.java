package com.lorrevex.marathonappforandroid.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric, as Android starts it: the manifest's Application (Robolectric
 * creates it), then the launcher activity that the manifest names, then each activity that the shown
 * one starts. It prints what each screen shows (visible texts and ids) and writes a PNG of the last.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * The backend stand-in (stubs/server) runs on a free local port unless mara.server.url names one.
 * Settings (system properties): start.steps, e.g. "click:tv_login;type:et_phone=13800000000;wait:2;back",
 * start.png (default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** The activities under the shown one, which a "back" step returns to. */
    private static final java.util.ArrayDeque<Activity> BELOW = new java.util.ArrayDeque<>();

    /**
     * Starts the backend stand-in on a free local port and points the app's base URLs at it: once in each
     * Robolectric sandbox, which loads its own copy of the stand-in's classes.
     */
    public static void backend() {
        if (stubserver.StubServer.baseUrl() == null) {
            System.setProperty("mara.server.url", "http://127.0.0.1:" + stubserver.StubServer.start(0) + "/");
        }
    }

    /** Reports a device with OpenGL ES 2.0, which GPUImageView (the picture editor, the watermark screen) asks for. */
    public static void openGlEs2() {
        android.content.pm.ConfigurationInfo gles2 = new android.content.pm.ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        Shadows.shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
    }

    /** Starts the launcher activity named in the manifest and follows the activities it starts. */
    public static Activity launch() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        BELOW.clear();
        main.setClassName(context, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return follow(main);
    }

    /**
     * Starts the activity of this intent, then each one that the shown activity starts in turn; as Android's host,
     * creates the services they start, gives the shown window focus and ends the task's activities for a start that
     * clears the task.
     */
    public static Activity follow(Intent intent) {
        Activity shown = null;
        host();
        for (int i = 0; i < 8 && intent != null; i++) {
            try {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) clearTask();
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
                TASK.add(controller);
                controller.create().start().postCreate(null).resume();
                startServices();
                controller.visible().topActivityResumed(true);
                shown = controller.get();
                // the shown window gets focus, unless the activity already left for another one
                if (!shown.isFinishing() && Shadows.shadowOf(shown).peekNextStartedActivity() == null) {
                    controller.windowFocusChanged(true);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("not in the build: " + intent.getComponent(), e);
            }
            settle(1);
            startServices();
            intent = Shadows.shadowOf(shown).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                System.out.println("[start] " + shown.getClass().getSimpleName() + " asked for " + intent);
                intent = null;
            }
        }
        return shown;
    }

    /**
     * The services created for the application of the current test, by class, the starts already handled, and the
     * activities that follow made.
     */
    private static final java.util.Map<String, android.app.Service> SERVICES = new java.util.HashMap<>();
    private static final java.util.Set<Intent> HANDLED = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    private static final List<ActivityController<? extends Activity>> TASK = new ArrayList<>();
    private static android.app.Application servicesOf;

    /** Forgets what an earlier test's application had. */
    private static android.app.Application host() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (servicesOf != app) {
            SERVICES.clear();
            HANDLED.clear();
            TASK.clear();
            servicesOf = app;
        }
        return app;
    }

    /** As Android does for a start with FLAG_ACTIVITY_CLEAR_TASK: the activities of the task end (onDestroy). */
    private static void clearTask() {
        for (ActivityController<? extends Activity> controller : TASK) {
            if (controller.get().isDestroyed()) continue;
            controller.get().finish();
            controller.pause().stop().destroy();
        }
        TASK.clear();
        BELOW.clear();
    }

    /**
     * Does the host's part for each service the app started since the last look, as Android does after the
     * activity's start: creates the service with the intent it was started with (once while it runs), then
     * hands it the start. The starts stay in Robolectric's list of started services for the tests that read it.
     */
    private static void startServices() {
        android.app.Application app = host();
        for (Intent started : Shadows.shadowOf(app).getAllStartedServices()) {
            if (!HANDLED.add(started)) continue;
            if (started.getComponent() == null || app.getPackageManager().resolveService(started, 0) == null) {
                System.out.println("[start] no declared service for " + started);
                continue;
            }
            String name = started.getComponent().getClassName();
            android.app.Service service = SERVICES.get(name);
            if (service != null && Shadows.shadowOf(service).isStoppedBySelf()) {
                service.onDestroy();
                service = null;
            }
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), started).get();
                } catch (ClassNotFoundException e) {
                    System.out.println("[start] service not in the build: " + name);
                    continue;
                }
                SERVICES.put(name, service);
                service.onCreate();
            }
            service.onStartCommand(started, 0, HANDLED.size());
        }
    }

    /** Lets the main looper and the app's background work run for about this many seconds. */
    public static void settle(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets this many seconds pass on the main looper's clock as well, a tenth at a time, so delayed
     * posts run (a refresh layout's autoRefresh before it is attached waits 400 ms).
     */
    public static void pass(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        settle(0);
    }

    /** The visible texts and ids of this activity's window, a line a view. */
    public static List<String> screen(Activity activity) {
        List<String> lines = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), "", lines);
        return lines;
    }

    /** The visible texts and ids of this view and those within it, a line a view. */
    public static List<String> screenOf(View view) {
        List<String> lines = new ArrayList<>();
        collect(view, "", lines);
        return lines;
    }

    private static void collect(View view, String indent, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException unnamed) {
                id = "#" + view.getId();
            }
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            lines.add(indent + view.getClass().getSimpleName() + " " + id + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), indent + "  ", lines);
        }
    }

    /** Runs the steps of start.steps on the shown activity: click:ID, type:ID=TEXT, wait:SECONDS, back. */
    public static Activity run(Activity shown, String steps) {
        for (String step : steps.split(";")) {
            if (step.isBlank()) continue;
            if (step.trim().equals("back") && !BELOW.isEmpty()) {
                if (!shown.isFinishing()) shown.onBackPressed();
                shown = BELOW.pop();
                settle(1);
                System.out.println("[start] after back: " + shown.getClass().getName());
                continue;
            }
            String[] kv = step.split(":", 2);
            if (kv[0].equals("wait")) {
                settle(Integer.parseInt(kv[1].trim()));
                continue;
            }
            String name = kv[1].contains("=") ? kv[1].substring(0, kv[1].indexOf('=')) : kv[1];
            View view = shown.findViewById(shown.getResources().getIdentifier(name.trim(), "id", shown.getPackageName()));
            if (view == null) throw new IllegalArgumentException("no view #" + name + " on " + shown);
            if (kv[0].equals("type")) ((EditText) view).setText(kv[1].substring(kv[1].indexOf('=') + 1));
            else view.performClick();
            settle(1);
            Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                BELOW.push(shown);
                shown = follow(next);
            }
            System.out.println("[start] after " + step + ": " + shown.getClass().getName());
        }
        return shown;
    }

    /**
     * Taps the shown view that holds exactly this text (or its nearest parent that listens for taps),
     * lets the app work for a second, and follows the activity the tap started, as a click step does.
     */
    public static Activity tap(Activity shown, String text) {
        View found = withText(shown.getWindow().getDecorView(), text);
        if (found == null) throw new IllegalArgumentException("no view shows \"" + text + "\" on " + shown);
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) found = (View) found.getParent();
        found.performClick();
        settle(1);
        Intent next = Shadows.shadowOf(shown).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return shown;
        BELOW.push(shown);
        return follow(next);
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Writes a PNG of the activity's window. */
    public static void png(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @Test
    public void start() throws Exception {
        Activity shown = run(launch(), System.getProperty("start.steps", ""));
        System.out.println("[start] screen of " + shown.getClass().getName());
        for (String line : screen(shown)) System.out.println(line);
        File png = new File(System.getProperty("start.png", "target/screen.png"));
        png(shown, png);
        System.out.println("[start] picture: " + png.getAbsolutePath());
    }
}
