/*
 * Opens the RegisterHelper screen when the bound view is clicked, using the Register activity as
 * the Intent's context and starter.
 */
package tx.xzyb.activities.auth;

import android.content.Intent;
import android.view.View;

class OpenHelperClickListener implements View.OnClickListener {

	final Register registerActivity;
	OpenHelperClickListener(Register reg)
	{
		
		this.registerActivity=reg;
	}
	@Override
	public void onClick(View v) {
		Intent i = new Intent(registerActivity, RegisterHelper.class);
		registerActivity.startActivity(i);
	}

}
