/*
 * Records the keyguard checkbox choice under the disableKeyguard key, where FirstSetting reads it
 * back when the page opens.
 */
package tx.xzyb.activities.completeprofile;

import android.view.View;

import app.android.TXApplication;
import tx.android.lockscreen.DisableKeyguardService;

class DisableKeyguardClickListener implements View.OnClickListener {

    final FirstSetting firstSettingActivity;

    DisableKeyguardClickListener(FirstSetting act) {
        this.firstSettingActivity = act;

    }

    @Override
    public void onClick(View v) {
        // A CheckBox toggles before its click listener runs, so this is the new state. Checked
        // stores "0" after the reenable call; unchecked stores "1".
        if (firstSettingActivity.getDisableKeyguardCheckBox().isChecked()) {

            DisableKeyguardService.reenableKeyguardIfAllowed();
            TXApplication.instance.saveString("disableKeyguard", "0");
        } else {

            TXApplication.instance.saveString("disableKeyguard", "1");
        }
    }
}
