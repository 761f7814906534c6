/*
 * On click, opens HomeActivity and finishes the welcome screen, so back navigation from home does
 * not return to it.
 */
package app.activities;

import android.content.Intent;
import android.view.View;

class WelcomeEnterClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeEnterClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
