package tx.android.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.android.TXApplication;
import stub.phone.Phone;
import tx.xzyb.lockscreen.LockScreen;

/**
 * Keep-alive: the keyguard service started at launch and its setting, AlwaysOnReceiver restarting it,
 * and EmptyLauncher as the home-key proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {
    /**
     * The phone's own home app, which EmptyLauncher hands the home key on to.
     */
    private static final ComponentName LAUNCHER = new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher");
    private Phone phone;

    @Before
    public void boot() throws Exception {
        phone = Phone.boot();
    }

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void theKeyguardServiceHonoursTheSettingAndIsKeptRunning() {
        // the keyguard handling turned off (any value but "" or "1")
        TXApplication.instance.saveString("disableKeyguard", "0");
        phone.launch();
        // LockScreen appears on screen off only if the service was started at launch.
        phone.broadcast(Intent.ACTION_SCREEN_OFF);
        assertTrue(phone.describe(), phone.current() instanceof LockScreen);   // the service started at launch
        // With the setting off, the keyguard stays enabled.
        assertTrue(shadowOf(DisableKeyguardService.keyguardLock).isEnabled());

        // turned on again: AlwaysOnReceiver starts the service on the first tick, and the service applies it
        TXApplication.instance.saveString("disableKeyguard", "1");
        // This is tick 1, and it starts the service that applies "1" by disabling the keyguard.
        phone.broadcast(Intent.ACTION_TIME_TICK);
        assertFalse(shadowOf(DisableKeyguardService.keyguardLock).isEnabled());

        // it looks again on every sixth tick only, and starts only a service that is not running
        for (int tick = 2; tick <= 6; tick++) {
            // Ticks 2 to 6 ask for no service start.
            assertNull("tick " + tick, tick());
        }
        // Reported as running, so tick 7, the next check, starts nothing.
        setRunningServices(new ComponentName(phone.app, DisableKeyguardService.class));
        assertNull(tick());   // 7
        // An empty list means the service is not running, so tick 13 (7 + 6) starts it again.
        setRunningServices();
        for (int tick = 8; tick <= 12; tick++) {
            assertNull("tick " + tick, tick());
        }
        assertEquals(DisableKeyguardService.class.getName(), tick().getComponent().getClassName());   // 13
    }

    @Test
    public void homeGoesToTheLauncherUnlessTheUserCameFromTheLockScreen() throws Exception {
        installLauncher();
        phone.launch();

        pressHome(phone.current().getComponentName());
        // From the app's own task, the proxy forwards the home key to the launcher.
        assertEquals(LAUNCHER, phone.outside.get(phone.outside.size() - 1).getComponent());

        int started = phone.outside.size();
        pressHome(LAUNCHER);   // already home: nothing more starts
        assertEquals(started, phone.outside.size());

        phone.broadcast(Intent.ACTION_SCREEN_OFF);
        // After screen off, LockScreen is on top. The home key from there starts nothing and
        // leaves LockScreen showing.
        pressHome(phone.current().getComponentName());
        assertEquals(started, phone.outside.size());
        assertTrue(phone.describe(), phone.current() instanceof LockScreen);
    }

    /** One TIME_TICK; the service start it asks for, if any. */
    private Intent tick() {
        phone.app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Idle the main looper so the receiver has run before the started service is read.
        shadowOf(Looper.getMainLooper()).idle();
        // This takes the started service off the shadow's queue. It is null when nothing was
        // started.
        return shadowOf(phone.app).getNextStartedService();
    }

    private void setRunningServices(ComponentName... services) {
        List<ActivityManager.RunningServiceInfo> list = new ArrayList<>();
        for (ComponentName service : services) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = service;
            list.add(info);
        }
        shadowOf((ActivityManager) phone.app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(list);
    }

    /** The phone's own home app, beside the app's EmptyLauncher. */
    private void installLauncher() throws Exception {
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // CATEGORY_DEFAULT is needed for the filter to match an implicit activity start.
        home.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(phone.app.getPackageManager()).addActivityIfNotPresent(LAUNCHER);
        shadowOf(phone.app.getPackageManager()).addIntentFilterForActivity(LAUNCHER, home);
    }

    /** The home key with EmptyLauncher as the chosen home app; the user came from the task whose top is this. */
    private void pressHome(ComponentName from) {
        ComponentName proxy = new ComponentName(phone.app, EmptyLauncher.class);
        // The proxy's task comes first, as if it had just started. The second task is the one the
        // user came from.
        shadowOf((ActivityManager) phone.app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task(proxy), task(from)));
        phone.app.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setComponent(proxy)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Let the proxy act on the home intent before the test looks at what was started.
        phone.settle();
    }

    private static ActivityManager.RunningTaskInfo task(ComponentName top) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top;
        return task;
    }
}
