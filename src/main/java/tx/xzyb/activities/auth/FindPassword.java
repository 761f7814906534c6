/*
 * First step of password recovery. The typed phone number goes out through
 * FindPasswordClickListener, and when AuthController reports success via onPosted, the next step
 * opens with that number.
 */
package tx.xzyb.activities.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import app.xzyb.R;
import app.activities.BaseSherlockActivity;
import tx.xzyb.service.FindBackPasswordListener;

public class FindPassword extends BaseSherlockActivity implements
		FindBackPasswordListener {

	final EditText getTelInput() {
		return (EditText) findViewById(R.id.txbTel);
	}

	private Button getNextButton() {
		return (Button) findViewById(R.id.btnEnter);
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		setContentView(R.layout.activity_find_password);

		getNextButton().setOnClickListener(new FindPasswordClickListener(this));
	}

	@Override
	public void onPosted() {
		Intent intent = new Intent(this, FindPasswordStep2.class);
		// Reads the field again at callback time and passes it as the "TEL" extra that
		// FindPasswordStep2 reads.
		intent.putExtra("TEL", getTelInput().getText().toString().trim());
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
