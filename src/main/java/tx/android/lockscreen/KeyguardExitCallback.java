/*
 * Receives the system's answer to the dismissal request made in exitKeyguard, turns the keyguard
 * lock back on, and passes success or failure with the stored context to the LockScreenCallback.
 */
package tx.android.lockscreen;

import android.app.KeyguardManager;
import android.content.Context;
import android.util.Log;

class KeyguardExitCallback implements KeyguardManager.OnKeyguardExitResult {
	private final LockScreenCallback lockScreenCallback;
	private final Context context;


	KeyguardExitCallback(LockScreenCallback lockScreenCallback, Context context) {

		this.lockScreenCallback = lockScreenCallback;
		this.context = context;
	}

	@Override
	public void onKeyguardExitResult(boolean success) {
		Log.d("LockScreenRecevier", "inexitresult");
		// The lock is re-enabled before either outcome is reported.
		DisableKeyguardService.keyguardLock.reenableKeyguard();
		if(success) {

			Log.d("LockScreenRecevier", "success");

			lockScreenCallback.onSuccess(context);

		} else {
			Log.d("LockScreenRecevier", "fail");
			lockScreenCallback.onFailure(context);
		}

	}

}
