package tx.xzyb.activities.auth;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import app.xzyb.R;

/**
 * Registration help, opened from the two help icons of the Register screen: how the phone number,
 * the SMS code, the password and the invite id are filled in.
 */
public class RegisterHelper extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_helper);
		// getSupportActionBar returns null when the theme has no action bar, and then this line
		// throws.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// app icon in action bar clicked
			finish();
		}
		// Returns true for every item, so no selection reaches the default handling.
		return true;
	}
}
