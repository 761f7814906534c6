package tx.xzyb.activities.completeprofile;

import android.content.Intent;
import android.view.View;

import tx.xzyb.activities.membercenter.other.SetDefaultLockBg;

/**
 * Opens SetDefaultLockBg from FirstSetting on click. FirstSetting is not finished here, so it
 * stays beneath the new screen.
 */
class FirstSettingLockBgClickListener implements View.OnClickListener {

    final FirstSetting firstSettingActivity;

    FirstSettingLockBgClickListener(FirstSetting act) {
        this.firstSettingActivity = act;

    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(firstSettingActivity, SetDefaultLockBg.class);
        firstSettingActivity.startActivity(intent);

    }
}
