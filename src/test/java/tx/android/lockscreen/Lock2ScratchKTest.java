package tx.android.lockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stub.phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class Lock2ScratchKTest {
    private Phone phone;
    @Before public void boot() throws Exception { ShadowLog.stream = System.out; phone = Phone.boot(); }
    @After public void stop() { phone.stop(); }

    static android.app.ActivityManager.RunningTaskInfo task(String pkg, String cls) {
        android.app.ActivityManager.RunningTaskInfo t = new android.app.ActivityManager.RunningTaskInfo();
        t.topActivity = new android.content.ComponentName(pkg, cls);
        return t;
    }
    @Test public void explore() {
        phone.launch();
        System.out.println("XX1 enabled=" + shadowOf(DisableKeyguardService.keyguardLock).isEnabled());
        phone.app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("XX2 " + shadowOf(phone.app).peekNextStartedService());
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        android.content.ComponentName launcher = new android.content.ComponentName("com.android.launcher3", "com.android.launcher3.Launcher");
        org.robolectric.shadows.ShadowPackageManager spm = shadowOf(phone.app.getPackageManager());
        spm.addActivityIfNotPresent(launcher);
        android.content.IntentFilter f = new android.content.IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_HOME); f.addCategory(Intent.CATEGORY_DEFAULT);
        try { spm.addIntentFilterForActivity(launcher, f); } catch (Exception x) { throw new RuntimeException(x); }
        for (android.content.pm.ResolveInfo r : phone.app.getPackageManager().queryIntentActivities(home, 0)) System.out.println("XX3 " + r.activityInfo.name);
        android.app.ActivityManager am = (android.app.ActivityManager) phone.app.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(java.util.Arrays.asList(task("app.xzyb", "tx.android.lockscreen.EmptyLauncher"), task("app.xzyb", "tx.xzyb.activities.membercenter.Index")));
        EmptyLauncher e = org.robolectric.Robolectric.buildActivity(EmptyLauncher.class, home).setup().get();
        System.out.println("XX4 " + e.isFinishing() + " " + shadowOf(e).getNextStartedActivity());
        for (int k = 0; k < 3; k++) for (android.content.pm.ResolveInfo r : e.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0)) System.out.println("XX3b " + r.activityInfo.name + " " + r.activityInfo.applicationInfo.packageName+" "+r.priority+" "+r.preferredOrder);
        shadowOf(am).setTasks(java.util.Arrays.asList(task("app.xzyb", "tx.android.lockscreen.EmptyLauncher"), task("app.xzyb", "tx.xzyb.lockscreen.LockScreen")));
        e = org.robolectric.Robolectric.buildActivity(EmptyLauncher.class, home).setup().get();
        System.out.println("XX5 " + e.isFinishing() + " " + shadowOf(e).getNextStartedActivity());
    }
}
