/*
 * Activity that answers the home intent and decides at once where to go. resolveLaunchIntent finds
 * the first home activity other than this one and records its package name and the lock screen
 * class. checkRunningTask then looks at the task just below this one: for a launcher it finishes
 * and sends a broadcast, for the lock screen activity it only finishes, and for anything else it
 * opens the found launcher. The order in onCreate matters, because checkRunningTask uses the
 * fields that resolveLaunchIntent fills.
 */
package tx.android.lockscreen;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class EmptyLauncher extends Activity {
	Intent launchIntent = null;
	/**
	 * Holds the package name of the chosen launcher, which checkRunningTask compares with the
	 * class name of the task below.
	 */
	String defaultLauncherName=null;
	String lockScreenActivityName = null;

	private void checkRunningTask() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// getRunningTasks lists up to 10 tasks, most recent first, so index 0 is this task and
		// index 1 is the one beneath it.
		List<ActivityManager.RunningTaskInfo> task = am.getRunningTasks(10);
		// When there is no second task, or it is another EmptyLauncher, control falls to the last
		// branch, which opens the launcher.
		if (task.size() >= 2
				&& !task.get(1).topActivity.getClassName().equals(
						"tx.android.lockscreen.EmptyLauncher")) {
			// check whether the previous task is a home screen
			if (task.get(1).topActivity.getClassName().equals(
					this.defaultLauncherName)
					|| task.get(1).topActivity.getClassName().endsWith(
							"Launcher")
					|| task.get(1).topActivity.getClassName().contains(
							"launcher2")) {
				// The task below counts as a home screen when its class name matches the saved
				// name, ends in "Launcher" or contains "launcher2".
				Log.d("EmptyLauncher", "is defaultlaunchername");
				this.finish();
				this.sendBroadcast(new Intent(Intent.CATEGORY_HOME));
				Log.d("EmptyLauncher", "task.get(1).getClassName():"
						+ task.get(1).topActivity.getClassName());
				return;
			} else {
				// Any other app below leads to opening the launcher; the lock screen activity
				// below only leads to finishing.
				if (!task.get(1).topActivity.getClassName().equals(
						this.lockScreenActivityName)) {
					Log.d("EmptyLauncher", "lockScreenActivityName:"
							+ this.lockScreenActivityName);
					Log.d("EmptyLauncher",
							"task.get(1).getClassName():"
									+ task.get(1).topActivity
											.getClassName());
					Log.d("EmptyLauncher", "is LockScreenActivity");
					this.startActivity(this.launchIntent);
					this.finish();
				} else {
					Log.d("EmptyLauncher", "other");
					Log.d("EmptyLauncher", "task.get(1).getClassName():"
							+ task.get(1).topActivity.getClassName());
					this.finish();
				}

			}
		} else {
			Log.d("EmptyLauncher", "task.size()<2");
			this.startActivity(this.launchIntent);
			this.finish();
		}
	}

	/**
	 * Each instance fills lockScreenActivityName and launchIntent only once. The class name comes
	 * from LockScreenManager, so a lock screen class must have been set there first, or getName
	 * meets null.
	 */
	private void resolveLaunchIntent() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_HOME);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		List<IntentFilter> filters = new ArrayList<IntentFilter>();
		filters.add(filter);
		ArrayList<ComponentName> prefActivities = new ArrayList<ComponentName>();
		getPackageManager().getPreferredActivities(filters, prefActivities,
				null);
		if (this.lockScreenActivityName == null) {
			this.lockScreenActivityName = LockScreenManager.getInstance().getLockScreenActivity().getName();
		}
		if (this.launchIntent == null) {

			// resolve the activities that handle the home intent
			List<ResolveInfo> mResolveInfo;
			int launcherIndex = -1;
			PackageManager mPackageManager = this.getPackageManager();
			final Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			mResolveInfo = mPackageManager.queryIntentActivities(intent, 0);
			// Picks the first resolved home activity whose class isn't EmptyLauncher. If every
			// match is EmptyLauncher, launcherIndex stays -1 and the get below throws
			// IndexOutOfBoundsException.
			for (int i = 0; i < mResolveInfo.size(); i++) {
				ComponentName cn = new ComponentName(
						mResolveInfo.get(i).activityInfo.applicationInfo.packageName,
						mResolveInfo.get(i).activityInfo.name);
				if (!cn.getClassName().equals("tx.android.lockscreen.EmptyLauncher")) {
					launcherIndex = i;
					break;
				}
			}

			// the first home activity other than this one is used as the launcher
			ComponentName cn = new ComponentName(
					mResolveInfo.get(launcherIndex).activityInfo.applicationInfo.packageName,
					mResolveInfo.get(launcherIndex).activityInfo.name);

			this.defaultLauncherName = cn.getPackageName();
			// ACTION_VIEW with an explicit component opens exactly the chosen launcher activity.
			this.launchIntent = new Intent(Intent.ACTION_VIEW);
			launchIntent.setComponent(cn);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Both steps run before super.onCreate, and checkRunningTask finishes the activity in
		// every branch.
		this.resolveLaunchIntent();
		this.checkRunningTask();
		super.onCreate(savedInstanceState);
	}
}
