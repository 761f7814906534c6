/*
 * On click, starts Index and passes Index.lifeTab under Index.startExtraKey as its start extra.
 */
package app.activities;

import android.content.Intent;
import android.view.View;

import tx.xzyb.activities.membercenter.Index;

class LockAdMemberClickListener implements View.OnClickListener {
	final LockAdActivity activity;
	LockAdMemberClickListener(LockAdActivity activity1){
		activity = activity1;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, Index.class);
		intent.putExtra(Index.startExtraKey, Index.lifeTab);
		activity.startActivity(intent);
	}
}
