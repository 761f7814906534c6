/*
 * Maps clicks on drawer menu positions 0 to 7 to actions: opening pages, an update check, or
 * logging out. Positions are fixed, so they must follow the order of entries in the adapter behind
 * the list. Any other position does nothing.
 */
package app.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import tx.xzyb.activities.auth.Login;
import tx.xzyb.activities.membercenter.Index;
import tx.xzyb.activities.membercenter.feedbackandmsg.Feedback;
import tx.xzyb.activities.membercenter.other.AboutUs;
import tx.xzyb.activities.membercenter.other.Helper;
import tx.xzyb.activities.membercenter.other.Invite;
import tx.xzyb.activities.membercenter.other.Setting;
import tx.xzyb.service.AuthController;
import tx.xzyb.service.UpdateChecker;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final BaseSherlockActivity activity;
	MenuItemClickListener(final BaseSherlockActivity activity1){
		activity = activity1;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		// The intent variable is declared in this case and reused by the later ones, since the
		// switch shares one scope. Removing this case means moving that declaration.
		case 0:
			// 首页
			Intent intent = new Intent(activity, Index.class);
			// Unlike the page cases below, this one leaves the drawer open.
			activity.startActivity(intent);
			break;
		case 1:
			intent = new Intent(activity, Invite.class);
			activity.startActivity(intent);
			activity.closeDrawer();
			break;
		case 2:
			// 设置点击事件
			intent = new Intent(
					activity.getApplicationContext(), Setting.class);
			activity.startActivity(intent);
			activity.closeDrawer();
			break;
		case 3:
			// 关于我们
			intent = new Intent(
					activity.getApplicationContext(), AboutUs.class);
			activity.startActivity(intent);
			activity.closeDrawer();
			break;
		case 4:
			// 帮助我们
			intent = new Intent(
					activity.getApplicationContext(), Helper.class);
			activity.startActivity(intent);
			activity.closeDrawer();
			break;
		case 5:
			// 反馈我们
			intent = new Intent(
					activity.getApplicationContext(), Feedback.class);
			activity.startActivity(intent);
			activity.closeDrawer();
			break;
		// Checks for updates with a toast and leaves the drawer open.
		case 6:
			// 检查更新
			new UpdateChecker(activity, 0).checkForUpdateWithToast();
			break;
		// Logs out first, then opens Login and finishes this activity, so back does not return to
		// it.
		case 7:
			// 注销
			new AuthController(activity).logout();

			intent = new Intent(activity, Login.class);
			activity.startActivity(intent);
			activity.finish();
			break;

		}

	}
}
