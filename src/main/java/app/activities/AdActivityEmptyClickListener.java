/*
 * Click listener for the ad activity that takes clicks and does nothing with them.
 */
package app.activities;

import android.view.View;

class AdActivityEmptyClickListener implements View.OnClickListener {
    final AdActivity activity;

    AdActivityEmptyClickListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // no-op
    }
}
