package tx.xzyb.activities.completeprofile;

import android.view.View;

/**
 * Ends first-time setup from the enter button, going to Index the same way as the action bar's
 * home item.
 */
class FirstSettingNextClickListener implements View.OnClickListener {

    final FirstSetting firstSettingActivity;

    FirstSettingNextClickListener(FirstSetting act) {
        this.firstSettingActivity = act;

    }

    @Override
    public void onClick(View v) {
        firstSettingActivity.returnToIndex();
    }
}
