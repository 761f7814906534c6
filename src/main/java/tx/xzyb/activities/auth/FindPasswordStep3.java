/*
 * Final recovery step. It takes the new password twice and, once AuthController reports it set
 * through SetPasswordListener, clears state and opens Login.
 */
package tx.xzyb.activities.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import app.xzyb.PrefKeys;
import app.xzyb.R;
import app.activities.BaseSherlockActivity;
import tx.xzyb.service.SetPasswordListener;

public class FindPasswordStep3 extends BaseSherlockActivity implements
		SetPasswordListener {

	final EditText getPasswordInput() {
		return (EditText) findViewById(R.id.txbPassword);
	}

	final EditText getRePasswordInput() {
		return (EditText) findViewById(R.id.txbRePassword);
	}

	private Button getSubmitButton() {
		return (Button) findViewById(R.id.btnEnter);
	}

	String tel = "";

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		setContentView(R.layout.activity_find_password_step3);
		// The number arrives under PrefKeys.SESSION_KEY and is sent with the new password by
		// SetPasswordClickListener.
		tel = getIntent().getStringExtra(PrefKeys.SESSION_KEY);

		initListeners();
	}

	public void initListeners() {
		getSubmitButton().setOnClickListener(
				new SetPasswordClickListener(this));
	}

	@Override
	public void onPasswordSet() {
		Intent intent = new Intent(this, Login.class);
		// clearState runs before Login starts; this screen is not finished here.
		this.clearState();
		startActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		if (item.getItemId() == android.R.id.home) {
			// app icon in action bar clicked
			finish();
		}
		// Every item is consumed; only home finishes the screen.
		return true;
	}
}
