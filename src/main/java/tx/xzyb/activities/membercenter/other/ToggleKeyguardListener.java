/*
 * Saves the keyguard checkbox's new state when the user clicks it on the settings screen, and asks
 * the lock-screen service to re-enable the keyguard when the box becomes checked.
 */
package tx.xzyb.activities.membercenter.other;

import android.view.View;

import app.android.TXApplication;
import tx.android.lockscreen.DisableKeyguardService;

class ToggleKeyguardListener implements android.view.View.OnClickListener
{
    final Setting setting;

    ToggleKeyguardListener(Setting setting)
    {
        this.setting = setting;
    }

    @Override
    public void onClick(View view)
    {
        // For a CheckBox the framework toggles the checked state before the click listener runs,
        // so this reads the state the user just chose.
        if(setting.getDisableKeyguardCheckBox().isChecked())
        {
            // Checking the box calls the service's re-enable method and then stores "0", which
            // Setting reads back as checked.
            DisableKeyguardService.reenableKeyguardIfAllowed();
            TXApplication.instance.saveString("disableKeyguard", "0");
        }
        else
        {
            // Clearing the box stores "1", which Setting reads back as unchecked; no service call
            // is made in this case.
            TXApplication.instance.saveString("disableKeyguard", "1");
        }
    }
}
