/* Stand-in for the device and its user (the host's part): runs the app under Robolectric against the server stand-in and works it by typed commands. */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.message.UmengMessageService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.duohuo.core.ioc.Ioc;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device: starts the manifest's application with magapp.server pointing at a StandInServer on
 * the data folder, grants the manifest's permissions as the user would, starts the launcher
 * activity, and follows the activities the app starts and finishes (pausing, stopping, resuming
 * and destroying them as the system does, handing results back). Time passes as on a device: the
 * main looper runs in step with the clock between commands. Run by `scripts/start.sh DATA`, it
 * reads commands from standard input (see command()) and answers each in plain lines, the last
 * one "ok" or "error: ...". It runs on the device that DeviceConfig declares.
 */
public class DeviceShell extends DeviceConfig {
    /** wait ends when the screen and the network have been still this long (tests may shorten it). */
    public long quietMs = 1500;
    static final long WAIT_MAX_MS = 30000;

    StandInServer server;
    Application app;
    final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
    final Map<Activity, Integer> requestCodes = new HashMap<Activity, Integer>();
    final List<String> events = new ArrayList<String>();
    /** Starts already followed from the app's own context (compared by identity). */
    final Set<Intent> startedByApp = Collections.newSetFromMap(new IdentityHashMap<Intent, Boolean>());
    /** Activities stopped (those below the front one, and the front one while the app is in the background). */
    final Set<Activity> stopped = Collections.newSetFromMap(new IdentityHashMap<Activity, Boolean>());
    /** Sent to the background by the home key, until it starts a screen again. */
    boolean background;
    int toastsSeen;
    DeviceGallery gallery;
    long lastTick;
    Canvas frame;

    /** java host.DeviceShell DATA: runs the shell through JUnit (Robolectric's sandbox). */
    public static void main(String[] args) {
        System.setProperty("host.data", new File(args.length > 0 ? args[0] : "stubs/data").getAbsolutePath());
        org.junit.runner.Result result = new JUnitCore().run(DeviceShell.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void shell() throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        final BlockingQueue<String> input = new LinkedBlockingQueue<String>();
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                    for (String line; (line = in.readLine()) != null; ) {
                        input.add(line);
                    }
                } catch (Exception e) {
                    // input closed
                }
                input.add("quit");
            }
        });
        reader.setDaemon(true);
        reader.start();
        String started = "ok";
        try {
            start(new File(System.getProperty("host.data", "stubs/data")));
        } catch (Throwable t) {
            t.printStackTrace();
            started = "error: " + describe(t);
        }
        events.add(started);
        print(out, events);
        events.clear();
        while (true) {
            // Between commands the main looper runs only when this 20 ms poll times out. Posted
            // work and delays therefore run in steps of about that size, rather than at the moment
            // they fall due as on a device.
            String line = input.poll(20, TimeUnit.MILLISECONDS);
            if (line == null) {
                tick();
                continue;
            }
            if (line.trim().equals("quit")) {
                break;
            }
            if (line.trim().length() > 0) {
                print(out, command(line.trim()));
            }
        }
        if (server != null) {
            server.stop();
        }
        out.println("bye");
    }

    void print(PrintStream out, List<String> lines) {
        for (String line : lines) {
            out.println(line);
        }
    }

    /** Starts the server stand-in on the data folder, then the app from its launcher activity. */
    public void start(File data) throws Exception {
        boot(data);
        launchApp();
    }

    /** Starts the launcher activity, as a tap on the app's icon does (again, for a later start). */
    public void launchApp() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        // Each launch pushes a fresh launcher activity on top of whatever is already on the stack.
        // A device's launcher icon would instead bring the app's existing task back to the front
        // without making a new instance.
        launch(launcher, -1);
        pass(300);
    }

    /** Starts the server stand-in on the data folder and the application, its permissions granted, with no screen yet. */
    public void boot(File data) throws Exception {
        server = new StandInServer(data);
        System.setProperty("magapp.server", server.url());
        app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            // Every requested permission is granted before the first activity starts, so checks
            // for dangerous permissions pass from the outset. A device leaves runtime permissions
            // denied until the user allows them in a prompt.
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        // the device's back camera, recording 640x480
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(
                0, CamcorderProfile.QUALITY_HIGH, 2, 2, 2000000, 30, 640, 480, 3, 96000, 44100, 1));
        // its player takes a video it recorded at its length, any other as ten seconds long, and is ready at once
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(ShadowDeviceMediaRecorder.lengthOf(source, 10000), 0));
        gallery = Robolectric.setupContentProvider(DeviceGallery.class, MediaStore.AUTHORITY);
        ShadowDeviceWebView.scripts.clear();
        lastTick = System.nanoTime();
    }

    /** Runs one command and gives its answer, with the events (activities started and closed, app errors) where they happened. */
    public List<String> command(String line) {
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1].trim() : "";
        List<String> answer = new ArrayList<String>(events);
        events.clear();
        try {
            switch (words[0]) {
                case "screen":
                    tick();
                    answer.addAll(screen());
                    break;
                case "tap":
                    answer.add(arg.matches("notification -?\\d+") ? tapNotification(Integer.parseInt(arg.substring(13))) : tap(arg, 50));
                    pass(300);
                    break;
                case "press":
                    answer.add(tap(arg, 1000));
                    pass(300);
                    break;
                case "type":
                    answer.add(type(arg));
                    pass(300);
                    break;
                case "swipe":
                    answer.add(swipe(arg));
                    pass(300);
                    break;
                case "enter":
                    answer.add(enter(arg));
                    pass(300);
                    break;
                case "back":
                    answer.add(back());
                    pass(300);
                    break;
                case "home":
                    answer.add(home());
                    pass(300);
                    break;
                case "launch":
                    launchApp();
                    answer.add("launched");
                    break;
                case "photo":
                    answer.add("in the gallery: " + gallery.add(new File(arg)));
                    break;
                case "push":
                    answer.add(push(arg));
                    pass(300);
                    break;
                case "notifications":
                    answer.addAll(notifications());
                    break;
                case "page":
                    answer.add(page(arg));
                    pass(300);
                    break;
                case "open":
                    answer.add(open(arg));
                    pass(300);
                    break;
                case "wait":
                    answer.add(waitQuiet());
                    break;
                case "shot":
                    tick();
                    answer.add(shot(arg));
                    break;
                case "requests":
                    for (StandInServer.Request r : server.requests()) {
                        answer.add(r.toString());
                        for (String field : r.fields) {
                            answer.add("  " + field);
                        }
                    }
                    break;
                default:
                    throw new IllegalArgumentException("unknown command: " + words[0]
                            + " (screen, tap ID|TEXT, tap notification N, press ID|TEXT, swipe left|right|up|down [ID|TEXT], type ID TEXT, enter ID|HINT,"
                            + " back, home, launch, open URL, photo FILE, push JSON, notifications, page NAME.method(args), wait, shot FILE, requests, quit)");
            }
            answer.addAll(events);
            answer.add("ok");
        } catch (Throwable t) {
            answer.addAll(events);
            answer.add("error: " + describe(t));
        }
        events.clear();
        return answer;
    }

    // ---- time ----

    /** Lets the main looper catch up with the clock, then follows the activities. */
    void tick() {
        long now = System.nanoTime();
        long ms = (now - lastTick) / 1000000;
        lastTick += ms * 1000000;
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        } catch (Throwable t) {
            t.printStackTrace();
            events.add("app error: " + describe(t));
        }
        try {
            follow();
            frame();
            shown();
        } catch (Throwable t) {
            t.printStackTrace();
            events.add("app error: " + describe(t));
        }
    }

    /** The toasts shown and the scripts the app loaded into its pages since the last look, among the events. */
    void shown() {
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            events.add("toast " + flat(ReflectionHelpers.<String>getField(Shadow.extract(toasts.get(toastsSeen)), "text")));
        }
        for (String script; (script = ShadowDeviceWebView.scripts.poll()) != null; ) {
            events.add("page script: " + script);
        }
    }

    /** Draws the windows that changed, as the display does each frame (scrolls and animations advance while drawn). */
    void frame() {
        if (frame == null) {
            DisplayMetrics display = app.getResources().getDisplayMetrics();
            frame = new Canvas(Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888));
        }
        for (View root : windows()) {
            if (root.isDirty()) {
                root.draw(frame);
            }
        }
    }

    /** Lets ms of time pass. */
    void pass(long ms) throws InterruptedException {
        long end = System.nanoTime() + ms * 1000000;
        do {
            tick();
            Thread.sleep(10);
        } while (System.nanoTime() < end);
        tick();
    }

    /** Runs until the screen has not changed, no request is under way and the server heard nothing for quietMs. */
    String waitQuiet() throws InterruptedException {
        long start = System.nanoTime();
        long still = start;
        String last = null;
        while (true) {
            pass(20);
            long now = System.nanoTime();
            String shown = String.valueOf(stack.size()) + screen();
            if (!shown.equals(last) || networkBusy()) {
                last = shown;
                still = now;
            }
            still = Math.max(still, server.lastRequestAt());
            if ((now - still) / 1000000 >= quietMs) {
                return "quiet after " + (now - start) / 1000000 + " ms";
            }
            if ((now - start) / 1000000 >= WAIT_MAX_MS) {
                return "still busy after " + WAIT_MAX_MS + " ms";
            }
        }
    }

    /** Requests of the app's OkHttpClient (Net's) under way. */
    boolean networkBusy() {
        try {
            okhttp3.Dispatcher d = Ioc.get(OkHttpClient.class).dispatcher();
            return d.runningCallsCount() + d.queuedCallsCount() > 0;
        } catch (Throwable t) {
            return false;
        }
    }

    // ---- activities ----

    Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The activity in front, for a test to look into what the screen list doesn't show (a web view's page, say). */
    public Activity activity() {
        return top();
    }

    /** Starts what the app asked to start, closes what it finished, in the order a device does. */
    void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            if (stack.isEmpty()) {
                // before any screen, what the app starts from its own context, one at a time (what that screen starts is followed below, with its request code)
                Intent s = shadowOf(app).getNextStartedActivity();
                if (s != null) {
                    startedByApp.add(s);
                    launch(s, -1);
                    changed = true;
                }
            } else {
                Activity any = stack.get(0).get();
                List<ShadowActivity.IntentForResult> started = new ArrayList<ShadowActivity.IntentForResult>();
                for (ShadowActivity.IntentForResult s; (s = shadowOf(any).getNextStartedActivityForResult()) != null; ) {
                    shadowOf(any).getNextStartedActivity();
                    // one list holds every start: those already followed from the app's context stay out
                    if (!startedByApp.remove(s.intent)) {
                        started.add(0, s);
                    }
                }
                for (ShadowActivity.IntentForResult s : started) {
                    launch(s.intent, s.requestCode);
                    changed = true;
                }
            }
            for (int i = stack.size() - 1; i >= 0 && !changed; i--) {
                if (stack.get(i).get().isFinishing()) {
                    close(i);
                    changed = true;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    void launch(Intent intent, int requestCode) {
        // FLAG_ACTIVITY_FORWARD_RESULT is the only intent flag read here. NEW_TASK, CLEAR_TOP,
        // SINGLE_TOP and the manifest's launch modes are not applied, so every start adds a new
        // instance on top of the stack, where Android may reuse or clear activities or put them in
        // another task.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0 && !stack.isEmpty()) {
            // the starter hands on the result it owes to the screen that asked for it
            Integer owed = requestCodes.put(stack.get(stack.size() - 1).get(), -1);
            requestCode = owed != null ? owed : -1;
        }
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
            // A start that resolves to nothing, or to another package, is only listed as an event,
            // and the app's startActivity call has already returned. On a device, an intent that
            // resolves to nothing throws ActivityNotFoundException, and another app's activity
            // would open.
            if (resolved == null || !app.getPackageName().equals(resolved.activityInfo.packageName)) {
                events.add("outside the app: " + intent);
                return;
            }
            component = new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        }
        try {
            app.getPackageManager().getActivityInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An activity missing from the manifest is likewise only reported, where a device
            // would throw ActivityNotFoundException from startActivity.
            events.add("not in the manifest: " + component.getClassName());
            return;
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName(), false, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            events.add("not in the build: " + component.getClassName());
            return;
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // the one in front (finishing or not) is paused, then stopped once the new one shows
        boolean hide = below != null && !stopped.contains(below.get());
        if (hide) {
            below.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        requestCodes.put(controller.get(), requestCode);
        events.add("started " + type.getName());
        background = false;
        controller.setup();
        if (hide) {
            below.stop();
            stopped.add(below.get());
        }
    }

    /** Destroys the finished activity at i; when it was in front, the one below comes back (with its result). */
    void close(int i) {
        ActivityController<? extends Activity> controller = stack.remove(i);
        Activity activity = controller.get();
        boolean wasTop = i == stack.size();
        if (!stopped.remove(activity)) {
            controller.pause().stop();
        }
        controller.destroy();
        events.add("closed " + activity.getClass().getName());
        Integer code = requestCodes.remove(activity);
        // A result goes back only when the finished activity was in front and the app is not in
        // the background. One finished beneath the front, or after home was pressed, is dropped,
        // and in the latter case the activity below is left stopped. Android instead keeps the
        // result for the caller's next resume.
        if (wasTop && !stack.isEmpty() && !background) {
            ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
            stopped.remove(back.get());
            back.restart();
            if (code != null && code >= 0) {
                ShadowActivity finished = shadowOf(activity);
                shadowOf(back.get()).callOnActivityResult(code, finished.getResultCode(), finished.getResultIntent());
            }
            back.resume();
        }
    }

    // ---- screen ----

    /** The windows of the activity in front (its own, its dialogs and popups), lowest first. */
    List<View> windows() {
        List<View> shown = new ArrayList<View>();
        Activity top = top();
        if (top == null) {
            return shown;
        }
        View decor = top.getWindow().getDecorView();
        Set<IBinder> tokens = new HashSet<IBinder>();
        tokens.add(((WindowManager.LayoutParams) decor.getLayoutParams()).token);
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.isShown() && tokens.contains(((WindowManager.LayoutParams) root.getLayoutParams()).token)) {
                shown.add(root);
                tokens.add(root.getWindowToken());
            }
        }
        return shown;
    }

    List<String> screen() {
        List<String> lines = new ArrayList<String>();
        Activity top = top();
        lines.add("activity " + (top == null ? "none" : top.getClass().getName()));
        for (View root : windows()) {
            lines.add("window " + windowType(root));
            list(root, 1, lines);
        }
        return lines;
    }

    static String windowType(View root) {
        int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
        if (type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
            return "activity";
        }
        return type == WindowManager.LayoutParams.TYPE_APPLICATION ? "dialog" : "popup";
    }

    void list(View view, int depth, List<String> lines) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        String name = view.getClass().getSimpleName();
        line.append(name.length() > 0 ? name : view.getClass().getName());
        String id = idName(view);
        if (id != null) {
            line.append(" #").append(id);
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line.append(" \"").append(flat(text.getText())).append('"');
            if (view instanceof EditText && text.length() == 0 && text.getHint() != null) {
                line.append(" hint \"").append(flat(text.getHint())).append('"');
            }
        }
        lines.add(line.toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (onScreen(group.getChildAt(i))) {
                    list(group.getChildAt(i), depth + 1, lines);
                }
            }
        }
    }

    /** Shown and not wholly scrolled or clipped away. */
    static boolean onScreen(View view) {
        return view.getVisibility() == View.VISIBLE && view.getGlobalVisibleRect(new Rect());
    }

    static String flat(CharSequence text) {
        return String.valueOf(text).replace("\n", "\\n");
    }

    static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /** The first shown view, front window first, whose id name is key, else whose text (an empty field's hint) is key, else whose text holds it. */
    View find(String key) {
        return find(key, View.class);
    }

    /** The same, among the views of that kind only (a text field's id may also name a frame; a field is known by its hint even when filled). */
    View find(String key, Class<?> kind) {
        List<View> windows = windows();
        Collections.reverse(windows);
        for (int pass = 0; pass < 3; pass++) {
            for (View root : windows) {
                View found = find(root, key, pass, kind);
                if (found != null) {
                    return found;
                }
            }
        }
        throw new IllegalArgumentException("no view shown with id or text " + key);
    }

    static View find(View view, String key, int pass, Class<?> kind) {
        boolean match;
        if (pass == 0) {
            match = key.equals(idName(view));
        } else {
            String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
            // an empty field is known by its hint, as the screen shows it; a field looked for as one, also when filled
            String hint = view instanceof EditText && ((EditText) view).getHint() != null
                    && (text.length() == 0 || kind == EditText.class) ? ((EditText) view).getHint().toString() : null;
            match = text != null && (pass == 1 ? text.equals(key) : text.contains(key))
                    || hint != null && (pass == 1 ? hint.equals(key) : hint.contains(key));
        }
        if (match && kind.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (onScreen(group.getChildAt(i))) {
                    View found = find(group.getChildAt(i), key, pass, kind);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    static String describe(View view) {
        String id = idName(view);
        return view.getClass().getSimpleName() + (id != null ? " #" + id : "")
                + (view instanceof TextView ? " \"" + flat(((TextView) view).getText()) + "\"" : "");
    }

    // ---- the user ----

    /**
     * A finger down on the middle of the shown part of the view and up after ms (a long press at
     * 1000), through its window; or at the point X,Y (pixels) of the front window, for a view with
     * neither id nor text (a picture in a grid).
     */
    String tap(String key, long ms) throws InterruptedException {
        View root;
        float x;
        float y;
        String what;
        if (key.matches("\\d+,\\d+")) {
            List<View> windows = windows();
            if (windows.isEmpty()) {
                throw new IllegalStateException("no activity");
            }
            root = windows.get(windows.size() - 1);
            // X,Y is used in the front window's own coordinates, with no offset for where that
            // window sits on the display. For a dialog or popup placed away from the top left, it
            // is therefore not the screen point a device would map to that window.
            x = Integer.parseInt(key.split(",")[0]);
            y = Integer.parseInt(key.split(",")[1]);
            what = "at " + key;
        } else {
            View view = find(key);
            Rect shown = new Rect();
            view.getGlobalVisibleRect(shown);
            x = shown.exactCenterX();
            y = shown.exactCenterY();
            root = view.getRootView();
            what = describe(view);
        }
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        pass(ms);
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        return (ms > 50 ? "pressed " : "tapped ") + what;
    }

    /** A finger drawn across the middle of the view (of the window in front when none is named) towards the side named. */
    String swipe(String arg) {
        String[] words = arg.split(" ", 2);
        List<View> windows = windows();
        if (windows.isEmpty()) {
            throw new IllegalStateException("no activity");
        }
        View view = words.length > 1 ? find(words[1]) : windows.get(windows.size() - 1);
        float dx = "left".equals(words[0]) ? -1 : "right".equals(words[0]) ? 1 : 0;
        float dy = "up".equals(words[0]) ? -1 : "down".equals(words[0]) ? 1 : 0;
        if (dx == 0 && dy == 0) {
            throw new IllegalArgumentException("swipe left|right|up|down [ID|TEXT]");
        }
        // across the shown part of the view (a row wider than the screen is flicked where it shows)
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        float w = shown.width();
        float h = shown.height();
        float x = shown.exactCenterX() - dx * w * 0.35f;
        float y = shown.exactCenterY() - dy * h * 0.35f;
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // ten moves a frame (16 ms) apart: a quick flick of 70% of the view
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + dx * w * 0.07f * i, y + dy * h * 0.07f * i, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x + dx * w * 0.7f, y + dy * h * 0.7f, 0));
        return "swiped " + words[0] + " on " + describe(view);
    }

    /** Text typed into the field with that id, at its cursor. */
    String type(String arg) {
        String[] words = arg.split(" ", 2);
        EditText field = (EditText) find(words[0], EditText.class);
        field.requestFocus();
        int from = Math.max(0, Math.min(field.getSelectionStart(), field.getSelectionEnd()));
        int to = Math.max(from, Math.max(field.getSelectionStart(), field.getSelectionEnd()));
        field.getText().replace(from, to, words.length > 1 ? words[1] : "");
        return "typed " + describe(field);
    }

    /** The back key, to the window in front. */
    String back() {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            throw new IllegalStateException("no activity");
        }
        View front = windows.get(windows.size() - 1);
        front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return "back to " + windowType(front);
    }

    /** The home key: the activity in front is paused and stopped, and the app is in the background. */
    String home() {
        Activity top = top();
        if (top == null) {
            throw new IllegalStateException("no activity");
        }
        if (!stopped.contains(top)) {
            // Only pause and stop run here, with no call for onUserLeaveHint or
            // onSaveInstanceState, which a device makes when the home key sends the activity away.
            stack.get(stack.size() - 1).pause().stop();
            stopped.add(top);
        }
        // Nothing clears this but a later start, so home followed by launch puts a new launcher
        // activity above the stopped one. A device returning to the task would restart the stopped
        // activity instead.
        background = true;
        return "home: the app is in the background";
    }

    /** The keyboard's action key (the field's imeOptions: search, send, done) on a text field. */
    String enter(String key) {
        EditText field = (EditText) find(key, EditText.class);
        field.requestFocus();
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        return "entered " + describe(field);
    }

    /** A message from the push server, handed to the app's push service (the manifest's UmengMessageService) as the push SDK delivers it. */
    @SuppressWarnings("unchecked")
    String push(String json) throws Exception {
        for (ServiceInfo service : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            Class<?> type = Class.forName(service.name, false, getClass().getClassLoader());
            if (UmengMessageService.class.isAssignableFrom(type)) {
                Robolectric.setupService((Class<? extends UmengMessageService>) type).onMessage(app, new Intent().putExtra("body", json));
                return "pushed to " + type.getSimpleName();
            }
        }
        throw new IllegalStateException("the manifest names no push service");
    }

    /** The notifications shown: id, title, text. */
    List<String> notifications() {
        List<String> lines = new ArrayList<String>();
        for (StatusBarNotification shown : notificationManager().getActiveNotifications()) {
            Notification notification = shown.getNotification();
            lines.add(shown.getId() + " \"" + flat(notification.extras.getCharSequence(Notification.EXTRA_TITLE))
                    + "\" \"" + flat(notification.extras.getCharSequence(Notification.EXTRA_TEXT)) + "\"");
        }
        return lines;
    }

    /** A tap on the notification with that id: its content intent is sent (and it goes, when it cancels itself). */
    String tapNotification(int id) throws Exception {
        for (StatusBarNotification shown : notificationManager().getActiveNotifications()) {
            if (shown.getId() == id) {
                Notification notification = shown.getNotification();
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    notificationManager().cancel(shown.getTag(), id);
                }
                notification.contentIntent.send();
                return "tapped notification " + id;
            }
        }
        throw new IllegalArgumentException("no notification " + id);
    }

    NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A call NAME.method(args) of the page's script to the app's objects, in the front screen's WebView. */
    String page(String call) {
        WebView web = null;
        List<View> windows = windows();
        Collections.reverse(windows);
        for (View root : windows) {
            web = web != null ? web : webView(root);
        }
        if (web == null) {
            throw new IllegalStateException("no web page shown");
        }
        if (!((ShadowDeviceWebView) Shadow.extract(web)).run(call)) {
            throw new IllegalArgumentException("the page's objects have no " + call);
        }
        return "page called " + call;
    }

    /** The first WebView shown in the view (a page with no content has no height here, so it needn't be on screen). */
    static WebView webView(View view) {
        if (view instanceof WebView) {
            return view.isShown() ? (WebView) view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = webView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The url opened as a link or a push opens it: through the app's UrlScheme.toUrl. */
    String open(String url) throws Exception {
        Class<?> scheme;
        try {
            scheme = Class.forName("net.duohuo.magappx.UrlScheme", true, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("UrlScheme is not in the build");
        }
        Context from = top() != null ? top() : app;
        try {
            scheme.getMethod("toUrl", Context.class, String.class).invoke(null, from, url);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
        return "opened " + url;
    }

    /** A PNG of the screen: each window of the activity in front where the window manager puts it. */
    String shot(String file) throws Exception {
        if (file.length() == 0) {
            throw new IllegalArgumentException("shot FILE");
        }
        DisplayMetrics display = app.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Only the app's windows are drawn, on black; the status and navigation bars that a
        // device's screenshot shows are not.
        canvas.drawColor(Color.BLACK);
        Rect screen = new Rect(0, 0, display.widthPixels, display.heightPixels);
        for (View root : windows()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Rect place = new Rect();
            Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), screen, lp.x, lp.y, place);
            canvas.save();
            canvas.translate(place.left, place.top);
            root.draw(canvas);
            canvas.restore();
        }
        File target = new File(file).getAbsoluteFile();
        OutputStream out = new FileOutputStream(target);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return "shot " + target + " " + display.widthPixels + "x" + display.heightPixels;
    }

    static String describe(Throwable t) {
        while ((t instanceof InvocationTargetException || t instanceof RuntimeException) && t.getCause() != null && t.getCause() != t) {
            t = t.getCause();
        }
        return t.toString();
    }
}
