/*
 * On click, starts the EditProfile screen from MyHomeActivity with a plain intent that carries no
 * extras.
 */
package app.activities;

import android.content.Intent;
import android.view.View;

import tx.xzyb.activities.membercenter.EditProfile;

class MyHomeEditProfileClickListener implements View.OnClickListener {
    final MyHomeActivity activity;

    MyHomeEditProfileClickListener(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, EditProfile.class);
        activity.startActivity(intent);
    }
}
