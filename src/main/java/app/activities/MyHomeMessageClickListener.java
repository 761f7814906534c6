/*
 * On click, opens the feedbackandmsg Message screen from MyHomeActivity with an intent that
 * carries no extras.
 */
package app.activities;

import android.content.Intent;
import android.view.View;

import tx.xzyb.activities.membercenter.feedbackandmsg.Message;

class MyHomeMessageClickListener implements View.OnClickListener {
    final MyHomeActivity activity;

    MyHomeMessageClickListener(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Message.class);
        activity.startActivity(intent);
    }
}
