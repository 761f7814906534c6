/*
 * Starts the RegisterHelper activity from the Register screen on each click, in the same way as
 * OpenHelperClickListener.
 */
package tx.xzyb.activities.auth;

import android.content.Intent;
import android.view.View;

class OpenHelperClickListener2 implements View.OnClickListener{
	
	final Register registerActivity;
	OpenHelperClickListener2(Register reg)
	{
		this.registerActivity=reg;
	}
	@Override
	public void onClick(View v) {
		Intent i = new Intent(registerActivity, RegisterHelper.class);
		registerActivity.startActivity(i);
	}
}
