/*
 * On click, starts the SetTags screen from MyHomeActivity with a plain intent and no extras.
 */
package app.activities;

import android.content.Intent;
import android.view.View;

import tx.xzyb.activities.membercenter.SetTags;

class MyHomeSetTagsClickListener implements View.OnClickListener {
    final MyHomeActivity activity;

    MyHomeSetTagsClickListener(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SetTags.class);
        activity.startActivity(intent);
    }
}
