/*
 * Stand-in for the phone: Robolectric plays the device. It starts the backend stand-in on loopback,
 * points the app's settings at it, grants the app's permissions, starts the manifest's launcher and
 * then acts as a small activity manager and a user's finger: it starts the activities and services
 * the app asks for, hands results back, and taps, types, drags, presses back and reads the screen. It has the
 * WeChat and QQ apps installed (their share activities) and plays the gallery for an image pick.
 * Used by PhoneScript (the README's start command) and by the tests.
 */
package stub.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.ActionMenuItem;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;
import tx.xzyb.data.DataGate;
import tx.xzyb.service.WeatherService;

public class Phone {

    /** One started screen of the app, with the screen that asked for its result. */
    static class Screen {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Screen parent;
        int requestCode = -1;
    }

    public final Application app;
    public final StubServer server;
    private final List<Screen> stack = new ArrayList<>();
    private String lastToast;
    private View focused;

    private Phone(StubServer server) {
        this.app = RuntimeEnvironment.getApplication();
        this.server = server;
    }

    /** Starts the backend stand-in, points the app at it, grants the permissions; the launcher is not started yet. */
    public static Phone boot() throws Exception {
        StubServer server = StubServer.start();
        DataGate.Host = server.host();
        DataGate.RouterConnect = server.routerUrl();
        WeatherService.Host = "127.0.0.1:" + server.httpPort();
        Phone phone = new Phone(server);
        PackageInfo info = phone.app.getPackageManager().getPackageInfo(phone.app.getPackageName(),
                PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(phone.app).grantPermissions(info.requestedPermissions);
        }
        phone.install("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", "微信");
        phone.install("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", "QQ");
        return phone;
    }

    /** Puts an app on the phone that takes images sent to it (ACTION_SEND image/*). */
    private void install(String packageName, String activity, String label) throws Exception {
        PackageManager pm = app.getPackageManager();
        ComponentName component = new ComponentName(packageName, activity);
        shadowOf(pm).addActivityIfNotPresent(component).nonLocalizedLabel = label;
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(pm).addIntentFilterForActivity(component, filter);
    }

    /** Starts the manifest's launcher as Android would. */
    public Phone launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launch, null, -1);
        settle();
        return this;
    }

    /** From the launcher as a user does: through the intro's pages, then the login form, as this user. */
    public Phone loginAs(String userName, String password) {
        launch();
        if (current() instanceof app.activities.WelcomeActivity) {
            drag("viewpager", -400, 0);
            drag("viewpager", -400, 0);
            tap("viewpager");
        }
        type("txbUserName", userName);
        type("txbPassword", password);
        tap("btnLogin");
        run(3000);
        return this;
    }

    public void stop() {
        server.stop();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity;
    }

    // ---------------------------------------------------------------- the activity manager

    private void start(Intent intent, Screen parent, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                System.out.println("  [outside the app] " + intent);
                outside.add(intent);
                if (Intent.ACTION_PICK.equals(intent.getAction()) && "image/*".equals(intent.getType()) && parent != null) {
                    gallery(intent, parent, requestCode);
                }
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if (!app.getPackageName().equals(component.getPackageName())) {
            System.out.println("  [outside the app] " + intent);
            outside.add(intent);
            return;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            // Only singleInstance and singleTask reuse a running screen here. A singleTop screen
            // on top gets a new instance, where Android would hand it the intent through
            // onNewIntent.
            Screen running = running(type);
            if (running != null) {
                bringToFront(running, intent);
                return;
            }
            Screen top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            Screen screen = new Screen();
            screen.parent = parent;
            screen.requestCode = requestCode;
            screen.controller = Robolectric.buildActivity(type, intent);
            stack.add(screen);
            screen.activity = screen.controller.get();
            screen.controller.setup();
            if (top != null && !top.activity.isFinishing()) {
                // The new screen is created, started and resumed before the old one is paused and
                // stopped. Android pauses the old screen before the new one starts.
                top.controller.pause().stop();
            }
        } catch (ClassNotFoundException e) {
            System.out.println("  [no such activity] " + component.getClassName());
        }
    }

    /** The colour of the picture that the gallery hands back. */
    public static final int GALLERY_COLOR = 0xFF2E7D32;

    /** The gallery: a plain picture, the size that the pick asks for, written into its output file; RESULT_OK back. */
    private void gallery(Intent pick, Screen parent, int requestCode) {
        android.net.Uri output = pick.getParcelableExtra("output");
        // The gallery's picture is one colour at the size the pick asks for, 480 by 800 when it
        // names none, not a crop of a photo.
        Bitmap picture = Bitmap.createBitmap(pick.getIntExtra("outputX", 480), pick.getIntExtra("outputY", 800),
                Bitmap.Config.ARGB_8888);
        picture.eraseColor(GALLERY_COLOR);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("  [gallery] picked a picture into " + output.getPath());
        shadowOf(parent.activity).callOnActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(output));
    }

    /** Hands on what the app asked for: started activities and services, finished screens, results. */
    private boolean pump() {
        boolean changed = false;
        // Robolectric keeps one queue of started-for-result intents for all activities: the screen on top (the one
        // the user acts on) is asked first, so it is the one that gets the result back.
        List<Screen> topFirst = new ArrayList<>(stack);
        java.util.Collections.reverse(topFirst);
        for (Screen screen : topFirst) {
            ShadowActivity shadow = shadowOf(screen.activity);
            ShadowActivity.IntentForResult forResult;
            while ((forResult = shadow.getNextStartedActivityForResult()) != null) {
                shadowOf(app).getNextStartedActivity();
                start(forResult.intent, forResult.requestCode >= 0 ? screen : null, forResult.requestCode);
                changed = true;
            }
        }
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            start(started, null, -1);
            changed = true;
        }
        changed |= moveTasksToBack();
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            startService(service);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            if (screen.activity.isFinishing() || screen.activity.isDestroyed()) {
                stack.remove(i);
                boolean wasTop = i == stack.size();
                if (!screen.activity.isDestroyed()) {
                    screen.controller.pause().stop().destroy();
                }
                if (screen.parent != null && stack.contains(screen.parent)) {
                    ShadowActivity finished = shadowOf(screen.activity);
                    shadowOf(screen.parent.activity).callOnActivityResult(screen.requestCode,
                            finished.getResultCode(), finished.getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).controller.restart().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    private void startService(Intent intent) {
        try {
            ComponentName component = intent.getComponent();
            // Services of other packages are dropped here; Android starts another app's service
            // when it is exported.
            if (component == null || !app.getPackageName().equals(component.getPackageName())) {
                return;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(component.getClassName());
            org.robolectric.android.controller.ServiceController<? extends Service> running = services.get(type);
            if (running != null) {
                running.withIntent(intent).startCommand(0, ++serviceStarts);
                return;
            }
            services.put(type, Robolectric.buildService(type, intent).create().startCommand(0, ++serviceStarts));
            System.out.println("  [service started] " + type.getSimpleName());
        } catch (ClassNotFoundException e) {
            System.out.println("  [no such service] " + intent);
        }
    }

    /**
     * Lets the main looper, the app's timers and its background requests move on: at least 1.5 s, longer while
     * one of the app's HTTP requests is on its way, then half a second for its answer to be handled.
     */
    public void settle() {
        run(1500);
        long end = System.currentTimeMillis() + 20000;
        while (requestsInFlight() && System.currentTimeMillis() < end) {
            run(100);
        }
        run(500);
    }

    /** Whether a thread is inside the app's requests, its HTTP transport or the router client. */
    private static boolean requestsInFlight() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                String type = frame.getClassName();
                if (type.startsWith("tx.android.http.") || type.startsWith("tx.android.download.")
                        || type.startsWith("tx.xzyb.data.DataGate") || type.startsWith("app.xzyb.DataRequest")
                        || type.startsWith("com.loopj.android.http.AsyncHttpRequest")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the phone for the given time: the main looper's clock moves on with real time. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            pump();
            focusTop();
            noteToast();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** As the window manager does: the topmost window that is new gets the focus. */
    private void focusTop() {
        View[] roots = roots();
        if (roots.length > 0 && roots[roots.length - 1] != focused) {
            focused = roots[roots.length - 1];
            if (!focused.hasWindowFocus()) {
                focused.dispatchWindowFocusChanged(true);
            }
        }
    }

    private void noteToast() {
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && ShadowToast.getLatestToast() != null) {
            lastToast = toast;
        }
    }

    public String lastToast() {
        return lastToast;
    }

    // ---------------------------------------------------------------- the finger

    /** The shown view with this id name (the app's ids first, then Android's), searched from the topmost window. */
    public View find(String idName) {
        int id = idOf(idName);
        View[] roots = roots();
        for (int i = roots.length - 1; i >= 0; i--) {
            View found = firstShown(roots[i], view -> view.getId() == id);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalStateException("no shown view '" + idName + "' on " + describe());
    }

    /** The first shown view under the view that matches (rows of a list share their ids, some hidden). */
    public static View firstShown(View view, java.util.function.Predicate<View> match) {
        if (!view.isShown()) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstShown(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view whose text is this text, from the topmost window. */
    public View findText(String text) {
        View[] roots = roots();
        for (int i = roots.length - 1; i >= 0; i--) {
            View found = findText(roots[i], text);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalStateException("no shown text '" + text + "' on " + describe());
    }

    private View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        return null;
    }

    int idOf(String idName) {
        String[] parts = idName.split(":");
        String pkg = parts.length == 2 ? parts[0] : app.getPackageName();
        String name = parts.length == 2 ? parts[1] : idName;
        int id = app.getResources().getIdentifier(name, "id", pkg);
        if (id == 0 && parts.length == 1) {
            id = app.getResources().getIdentifier(name, "id", "android");
        }
        if (id == 0) {
            throw new IllegalArgumentException("no view id named " + idName);
        }
        return id;
    }

    public Phone tap(String idName) {
        return tapView(find(idName));
    }

    public Phone tapText(String text) {
        return tapView(findText(text));
    }

    /** A finger's tap in the middle of the view, through its window. */
    public Phone tapView(View view) {
        touch(view, 0, 0, 1);
        settle();
        return this;
    }

    public Phone type(String idName, String text) {
        View view = find(idName);
        ((TextView) view).setText(text);
        if (view instanceof EditText) {
            ((EditText) view).setSelection(text.length());
        }
        settle();
        return this;
    }

    /** Picks the row at this position of a list or grid. */
    public Phone pick(String idName, int position) {
        AdapterView<?> list = (AdapterView<?>) find(idName);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
        return this;
    }

    /** Drags the view by dx, dy in steps: down, moves, up. */
    public Phone drag(String idName, int dx, int dy) {
        touch(find(idName), dx, dy, 10);
        settle();
        return this;
    }

    private void touch(View view, int dx, int dy, int steps) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        dispatch(root, down, down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= steps && (dx != 0 || dy != 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            dispatch(root, down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + dx * i / (float) steps, y + dy * i / (float) steps);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        dispatch(root, down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    private static void dispatch(View root, long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Chooses an options-menu or action-bar item by its title; "home" is the action bar's home button. */
    public Phone menu(String title) {
        Activity activity = current();
        MenuItem chosen = null;
        if ("home".equals(title)) {
            chosen = new ActionMenuItem(activity, 0, android.R.id.home, 0, 0, title);
        } else {
            Menu menu = new MenuBuilder(activity);
            // Both callbacks run on a fresh menu at every choice. Android creates the options menu
            // once and only prepares it again before showing it.
            activity.onCreateOptionsMenu(menu);
            activity.onPrepareOptionsMenu(menu);
            for (int i = 0; i < menu.size(); i++) {
                if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) {
                    chosen = menu.getItem(i);
                }
            }
        }
        if (chosen == null) {
            // an item of a shown action mode, tapped in its bar
            for (View root : roots()) {
                View item = firstShown(root, view -> view instanceof android.support.v7.view.menu.ActionMenuItemView
                        && title.equals(String.valueOf(((android.support.v7.view.menu.ActionMenuItemView) view)
                                .getItemData().getTitle())));
                if (item != null) {
                    return tapView(item);
                }
            }
            throw new IllegalStateException("no menu item '" + title + "' on " + describe());
        }
        // The item goes straight to the activity's handler, so fragments' options handlers are
        // never asked, unlike Android's dispatch.
        activity.onOptionsItemSelected(chosen);
        settle();
        return this;
    }

    /**
     * The back key as a finger presses it: down, then up as the tracked end of the same press. It goes to the
     * topmost window that takes keys: a shown dialog or popup (which closes), else the screen.
     */
    public Phone back() {
        Activity activity = current();
        View window = null;
        for (View root : roots()) {
            if (root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                    && (((android.view.WindowManager.LayoutParams) root.getLayoutParams()).flags
                    & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                window = root;
            }
        }
        if (window == activity.getWindow().getDecorView()) {
            window = null;
        }
        java.util.function.Consumer<android.view.KeyEvent> send = window != null ? window::dispatchKeyEvent
                : activity::dispatchKeyEvent;
        long down = SystemClock.uptimeMillis();
        android.view.KeyEvent press = new android.view.KeyEvent(down, down, android.view.KeyEvent.ACTION_DOWN,
                android.view.KeyEvent.KEYCODE_BACK, 0);
        send.accept(press);
        if (window != null || !activity.isFinishing()) {
            // The up ends a tracked press only when the screen's onKeyDown asked to track it (the base Activity's
            // does, then onKeyUp goes back); a screen that takes the down itself (double-back exit) is not tracked.
            send.accept(new android.view.KeyEvent(down, SystemClock.uptimeMillis(),
                    android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0, 0, -1, 0,
                    (press.getFlags() & android.view.KeyEvent.FLAG_START_TRACKING) != 0
                            ? android.view.KeyEvent.FLAG_TRACKING : 0));
        }
        settle();
        return this;
    }

    public Phone broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        settle();
        return this;
    }

    /** The last SMS code that the backend stand-in issued for this phone number. */
    public String smsCode(String phoneNumber) {
        return server.lastSmsCode(phoneNumber);
    }

    // ---------------------------------------------------------------- the screen

    /** The shown windows: the current screen's and those above it (dialogs, messages), not the screens below. */
    private View[] roots() {
        List<View> below = new ArrayList<>();
        List<Screen> screens = new ArrayList<>(stack);
        screens.addAll(behind);
        for (Screen screen : screens) {
            if (screen.activity != current() && screen.activity.getWindow() != null) {
                below.add(screen.activity.getWindow().getDecorView());
            }
        }
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        String[] names = global.getViewRootNames();
        List<View> views = new ArrayList<>();
        for (String name : names) {
            View root = global.getRootView(name);
            if (root != null && root.isShown() && !below.contains(root)) {
                views.add(root);
            }
        }
        return views.toArray(new View[0]);
    }

    /** The current screen: activity, title, each shown text with its view id name, and the last toast. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        Activity activity = current();
        out.append("== screen: ").append(activity == null ? "(none)" : activity.getClass().getName());
        if (activity != null) {
            CharSequence title = activity instanceof AppCompatActivity
                    && ((AppCompatActivity) activity).getSupportActionBar() != null
                    ? ((AppCompatActivity) activity).getSupportActionBar().getTitle() : activity.getTitle();
            out.append("  title: ").append(title);
        }
        out.append('\n');
        View[] roots = roots();
        for (int i = 0; i < roots.length; i++) {
            out.append(" window ").append(i).append('\n');
            describe(roots[i], out);
        }
        if (lastToast != null) {
            out.append(" toast: ").append(lastToast).append('\n');
        }
        return out.toString();
    }

    private void describe(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            boolean edit = view instanceof EditText;
            if ((text != null && text.length() > 0) || edit || view instanceof Checkable) {
                out.append("  ").append(idName(view)).append(edit ? " [edit] " : " ").append(
                        view instanceof Checkable ? ((Checkable) view).isChecked() ? "[x] " : "[ ] " : "")
                        .append('"').append(text).append('"').append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }

    private String idName(View view) {
        View at = view;
        while (at != null) {
            if (at.getId() != View.NO_ID) {
                try {
                    String name = at.getResources().getResourceEntryName(at.getId());
                    return at == view ? name : name + "/" + view.getClass().getSimpleName();
                } catch (android.content.res.Resources.NotFoundException e) {
                    // an id set in code: look further up
                }
            }
            at = at.getParent() instanceof View ? (View) at.getParent() : null;
        }
        return view.getClass().getSimpleName();
    }

    /** A PNG of the screen: the current screen's window with the windows above it (needs native graphics). */
    public void screenshot(File file) throws Exception {
        View[] roots = roots();
        View base = current() != null ? current().getWindow().getDecorView() : roots[0];
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] at = new int[2];
        for (View root : roots) {
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The activity intents that the app sent outside itself (installer, browser, dialler ...), oldest first. */
    public final List<Intent> outside = new ArrayList<>();

    /** Scrolls the shown view with this id name into the window, as a user's swipe brings it up. */
    public Phone scrollTo(String idName) {
        View view = find(idName);
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        run(200);
        return this;
    }

    // ---------------------------------------------------------------- tasks, launch modes, running services

    /** Screens whose task went to the back (moveTaskToBack): stopped, not destroyed, until started again. */
    private final List<Screen> behind = new ArrayList<>();
    /** The running services: Android creates a service once, a later start only hands it the intent. */
    private final java.util.Map<Class<?>, org.robolectric.android.controller.ServiceController<? extends Service>> services = new java.util.HashMap<>();
    private int serviceStarts;

    /** The running screen of this type when its launch mode keeps one instance (singleInstance, singleTask). */
    private Screen running(Class<?> type) {
        try {
            int mode = app.getPackageManager().getActivityInfo(new ComponentName(app, type), 0).launchMode;
            if (mode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_INSTANCE
                    && mode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        List<Screen> all = new ArrayList<>(stack);
        all.addAll(behind);
        for (Screen screen : all) {
            if (screen.activity.getClass() == type && !screen.activity.isFinishing()) {
                return screen;
            }
        }
        return null;
    }

    /** Hands the intent to a running screen and brings it to the front (onNewIntent, and onRestart/onResume when it was hidden). */
    private void bringToFront(Screen screen, Intent intent) {
        Screen top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (screen == top) {
            screen.controller.pause().newIntent(intent).resume();
            return;
        }
        stack.remove(screen);
        behind.remove(screen);
        stack.add(screen);
        if (top != null) {
            top.controller.pause();
        }
        screen.controller.restart();
        screen.controller.newIntent(intent);
        screen.controller.resume();
        if (top != null) {
            top.controller.stop();
        }
    }

    /** A screen that moved its task to the back leaves the stack, stopped; the screen below comes back. */
    private boolean moveTasksToBack() {
        boolean changed = false;
        for (Screen screen : new ArrayList<>(stack)) {
            ShadowActivity shadow = shadowOf(screen.activity);
            if (shadow.isTaskMovedToBack() && !screen.activity.isFinishing()) {
                org.robolectric.util.ReflectionHelpers.setField(shadow, "isTaskMovedToBack", false);
                boolean wasTop = screen == stack.get(stack.size() - 1);
                stack.remove(screen);
                behind.add(screen);
                if (wasTop) {
                    screen.controller.pause().stop();
                    if (!stack.isEmpty()) {
                        stack.get(stack.size() - 1).controller.restart().resume();
                    }
                }
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Runs the phone for the given time while drawing each shown window at every step, as a screen's refresh does:
     * what moves on only in draw (a drawer sliding open or shut) moves on. Robolectric itself draws no frames.
     */
    public Phone frames(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            for (View root : roots()) {
                root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                        Bitmap.Config.ARGB_8888)));
            }
            run(50);
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** A finger held on the view for a second (a long press), then lifted. */
    public Phone longPress(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
        run(1000);
        event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
        settle();
        return this;
    }
}
