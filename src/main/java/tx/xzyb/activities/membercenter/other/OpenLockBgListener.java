/*
 * Opens the lock-screen background chooser from the settings screen when its row is clicked.
 */
package tx.xzyb.activities.membercenter.other;

import android.content.Intent;
import android.view.View;

class OpenLockBgListener implements View.OnClickListener
{
    final Setting setting;

    OpenLockBgListener(Setting setting)
    {
        this.setting = setting;
    }

	@Override
	public void onClick(View view) {
        // Explicit intent with the settings activity as context, so settings stays on the back
        // stack beneath the chooser.
        Intent intent = new Intent(setting, tx.xzyb.activities.membercenter.other.SetDefaultLockBg.class);
        setting.startActivity(intent);
	}

}
