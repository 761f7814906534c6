/*
 * On click, starts the Invite screen from MyHomeActivity with a plain intent that has no extras.
 */
package app.activities;

import android.content.Intent;
import android.view.View;

import tx.xzyb.activities.membercenter.other.Invite;

class MyHomeInviteClickListener implements View.OnClickListener {
    final MyHomeActivity activity;

    MyHomeInviteClickListener(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Invite.class);
        activity.startActivity(intent);
    }
}
