/*
 * On any broadcast it receives, asks DisableKeyguardService to exit the keyguard whenever
 * isKeyguardRestricted reports true, passing itself as the callback. A success is only logged. A
 * failure also sends the lock-screen page's task to the back.
 */
package tx.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import tx.android.lockscreen.DisableKeyguardService;
import tx.android.lockscreen.LockScreenCallback;

class LockScreenKeyguardReceiver extends BroadcastReceiver implements LockScreenCallback{
	
	final LockScreenPage page;
	
	LockScreenKeyguardReceiver(LockScreenPage page){
		this.page = page;
	}
	
	@Override
	public void onSuccess(Context contex) {
		Log.d("LockPageOnRecevier", "成功");
	}

	@Override
	public void onFailure(Context context) {
		page.moveTaskToBack(true);
		Log.d("LockPageOnRecevier", "失败");
	}
	@Override
	public void onReceive(Context context, Intent intent) {		
		Log.d("LockPageOnRecevier", "onReceive:"+intent.getAction());
		if(DisableKeyguardService.isKeyguardRestricted()){
			DisableKeyguardService.exitKeyguard(this, context);
		}
	}
}
