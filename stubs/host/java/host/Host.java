/* Stand-in for the Android device that hosts the app: Robolectric runs the app's own activities the way the
 * system would (the launcher intent, the activities they start, the clock), against the backend replacement. */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.lzy.okgo.OkGo;
import com.torsavel.mall.R;
import com.torsavel.mall.ui.GuideActivity;
import com.torsavel.mall.ui.WelcomeActivity;
import com.torsavel.mall.widget.dialog.HomeAgreementDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mallserver.Backend;
import okhttp3.Dispatcher;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

public final class Host {

    private static Backend backend;
    private static final List<Activity> stack = new ArrayList<>();
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    /** The activity in front that has had onResume and not yet onPause. */
    private static Activity resumed;

    private Host() {
    }

    private static Object application;

    /**
     * The backend replacement, started once on the port that -Dmall.backend.port names (the pom sets it for tests),
     * and put back as seeded for each new run of the app (each test has an application of its own).
     */
    public static synchronized Backend backend() {
        if (backend == null) {
            backend = Backend.start(Integer.getInteger("mall.backend.port", 0));
            System.setProperty("mall.base_url", backend.baseUrl());
        } else if (application != RuntimeEnvironment.getApplication()) {
            backend.reset();
            stack.clear(); // the last run's activities went with its application
            controllers.clear();
            resumed = null;
        }
        application = RuntimeEnvironment.getApplication();
        return backend;
    }

    /** Taps the launcher icon: the splash screen, then two seconds later whatever it starts. */
    public static Activity launch() {
        backend();
        stack.clear();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity.class.getName());
        Activity splash = start(intent);
        settle();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        return follow(splash);
    }

    /**
     * Launches the app and, on a first launch, pages through the guide to its start button, agrees to the agreement
     * (同意并继续) and closes the strategy dialog that follows (知道了), as a new user does.
     */
    public static Activity home() {
        Activity top = launch();
        if (top instanceof GuideActivity) {
            ViewPager pages = top.findViewById(R.id.vp_content);
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            top.findViewById(R.id.guide_ib_start).performClick();
            top = top();
        }
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement instanceof HomeAgreementDialog && agreement.isShowing()) {
            agreement.findViewById(R.id.tv_continue).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_back).performClick();
            settle();
        }
        return top;
    }

    /**
     * A worker thread that the app leaves running may fail after its test has ended; the crash reporter that the app
     * installs would then end the whole test JVM. On this host such a failure is printed instead.
     */
    private static final Thread.UncaughtExceptionHandler PRINT = (thread, e) -> {
        System.err.println("uncaught in " + thread.getName() + ":");
        e.printStackTrace();
    };

    /** Pauses the one in front, then creates, starts and resumes the activity that the intent names, as the system would. */
    public static Activity start(Intent intent) {
        Thread.setDefaultUncaughtExceptionHandler(PRINT);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // an intent no activity resolves is refused
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            pause();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            controllers.put(activity, controller);
            resumed = activity;
            stack.add(activity);
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts every activity that the given one has asked for, in turn, and returns the last one on top. An intent that
     * no activity resolves was refused when the app asked (see start), as on a device without the app it names.
     */
    public static Activity follow(Activity from) {
        Activity top = from;
        Intent next;
        while ((next = shadowOf(top).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(top.getPackageName())) {
                continue; // another app's screen (see install) opens over the app, not inside it
            }
            Activity running = running(next, top);
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                stack.forEach(Activity::finish); // the task is cleared before the new instance starts
            } else if (running != null) {
                for (int i = stack.size() - 1; stack.get(i) != running; i--) {
                    stack.get(i).finish(); // the activities above a singleTask one end
                }
                pause(); // the one in front pauses, the running one gets the intent and resumes
                controllers.get(running).newIntent(next);
                resume(running);
                top = running;
                continue;
            }
            top = start(next);
        }
        return top;
    }

    /**
     * The activity on top of those started: finished ones are gone from the stack, as on a device, and the one they
     * reveal resumes after the one in front has paused.
     */
    public static Activity top() {
        settle();
        Activity last = null;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).isFinishing()) {
                Activity top = follow(stack.get(i));
                if (top != resumed && !top.isFinishing()) {
                    pause();
                    resume(top);
                    settle();
                }
                return top;
            }
            last = stack.remove(i);
        }
        Activity next = last == null ? null : follow(last); // the last one may have started another as it finished
        return next == last ? null : next;
    }

    private static void pause() {
        if (resumed != null) {
            controllers.get(resumed).pause();
            resumed = null;
        }
    }

    private static void resume(Activity activity) {
        controllers.get(activity).resume();
        resumed = activity;
    }

    /** Installs another app's screen on the device, answering intents for it by name or through the filters. */
    public static void install(String pkg, String screen, IntentFilter... filters) {
        ComponentName name = new ComponentName(pkg, screen);
        ShadowPackageManager manager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        manager.addActivityIfNotPresent(name);
        for (IntentFilter filter : filters) {
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            manager.addIntentFilterForActivity(name, filter);
        }
    }

    /** The instance that gets the intent instead of a new one: a singleTop activity on top, a singleTask one in the stack. */
    private static Activity running(Intent intent, Activity top) {
        try {
            int mode = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode;
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i);
                if (!a.isFinishing() && a.getClass().getName().equals(intent.getComponent().getClassName())
                        && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_TOP && a == top)) {
                    return a;
                }
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // not in the manifest: the app's start of it was refused already
        }
        return null;
    }

    /** Runs the main thread until the requests in flight have answered and their callbacks have run. */
    public static void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 20 : 5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the clock forward, then lets what that started answer. */
    public static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        settle();
    }

    /** The texts of the visible text views under a view, in drawing order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }
}
