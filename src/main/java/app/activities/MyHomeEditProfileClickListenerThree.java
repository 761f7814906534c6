/*
 * Launches EditProfile from MyHomeActivity on each click, with an intent that holds no extras.
 */
package app.activities;

import android.content.Intent;
import android.view.View;

import tx.xzyb.activities.membercenter.EditProfile;

class MyHomeEditProfileClickListenerThree implements View.OnClickListener {
    final MyHomeActivity activity;

    MyHomeEditProfileClickListenerThree(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, EditProfile.class);
        activity.startActivity(intent);
    }
}
