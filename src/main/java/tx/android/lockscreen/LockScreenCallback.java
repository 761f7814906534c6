/*
 * Receives the result of exitKeyguard: onSuccess when the keyguard was dismissed and onFailure
 * otherwise, each with the caller's context.
 */
package tx.android.lockscreen;

import android.content.Context;

public interface LockScreenCallback {
	void onSuccess(Context context);

	void onFailure(Context context);
}
