/*
 * Screen for binding a new phone number. It holds a tel value taken from the launching intent and
 * a verifyCode, and BindTelClickListener reads both when the bind button is pressed.
 */
package tx.xzyb.activities.auth;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import app.xzyb.PrefKeys;
import app.xzyb.R;
import app.activities.BaseSherlockActivity;

public class BindTel extends BaseSherlockActivity {

	final EditText getTelInput() {
		return (EditText) findViewById(R.id.txbTel);
	}

	final EditText getConfirmTelInput() {
		return (EditText) findViewById(R.id.txbReTel);
	}

	private Button getBindButton() {
		return (Button) findViewById(R.id.btnBind);
	}

	String tel = "";
	String verifyCode = "";

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		setContentView(R.layout.activity_bind_tel);
		// Read under PrefKeys.SESSION_KEY. getStringExtra gives null when the extra is absent,
		// replacing the empty default.
		tel = getIntent().getStringExtra(PrefKeys.SESSION_KEY);

		initListeners();
	}

	public void initListeners() {
		getBindButton().setOnClickListener(new BindTelClickListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		if (item.getItemId() == android.R.id.home) {
			// app icon in action bar clicked
			finish();
		}
		// Returns true for every item, so the selection is consumed even when it is not home.
		return true;
	}
}
