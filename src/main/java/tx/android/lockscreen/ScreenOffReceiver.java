/*
 * Handles the screen-off broadcasts registered by DisableKeyguardService. Unless a call is in
 * progress, it disables the keyguard when the setting allows and starts the lock screen activity
 * held by LockScreenManager.
 */
package tx.android.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class ScreenOffReceiver extends BroadcastReceiver {
    final DisableKeyguardService service;

    ScreenOffReceiver(DisableKeyguardService service) {
        super();
        this.service = service;
    }

    public void launchLockScreen(Context context) {

        Class<?> clazz = LockScreenManager.getInstance().getLockScreenActivity();
        if(clazz != null) {
            Intent intent = new Intent(context, clazz);
            // NEW_TASK is required because a receiver's context is not an activity. NO_USER_ACTION
            // keeps the launch from counting as a user action for the activity being covered.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            context.startActivity(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("LockScreenRecevier", "onReceive:" + intent.getAction());

        intent.removeExtra("reason");

        // Nothing happens during a call, so the call screen is not covered.
        if (!this.service.isPhoneInCall()) {
            if (DisableKeyguardService.isDisableKeyguardEnabled()) {
                DisableKeyguardService.disableKeyguardIfAllowed();
            }

            this.launchLockScreen(context);
        }

    }
}
