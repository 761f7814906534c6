/*
 * Lazily created singleton that holds the lock screen activity class, which ScreenOffReceiver and
 * EmptyLauncher read. As an app initializer, it starts DisableKeyguardService when the application
 * is created.
 */
package tx.android.lockscreen;

import android.content.Intent;

import app.android.AppInitializer;
import app.android.TXApplication;

public class LockScreenManager implements AppInitializer {
    private static LockScreenManager instance = null;

    /**
     * Stays null until setLockScreenActivity is called; while it is null, ScreenOffReceiver
     * launches nothing.
     */
    private Class<?> lockScreenActivity;

    public static LockScreenManager getInstance() {
        if(instance == null) {
            instance = new LockScreenManager();
        }
        return instance;
    }

    public void setLockScreenActivity(Class<?> activity) {
        lockScreenActivity = activity;
    }

    @Override
    public void onAppCreate(TXApplication app) {
        app.startService(new Intent(app, DisableKeyguardService.class));
    }

    public Class<?> getLockScreenActivity() {
        return  lockScreenActivity;
    }
}
