/*
 * Login screen that wires its login, register and forgot-password controls to listeners. The login
 * listener reads both fields and calls AuthController; the other two open Register and
 * FindPassword.
 */
package tx.xzyb.activities.auth;

import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.xzyb.R;
import app.activities.BaseActivity;

public class Login extends BaseActivity {

	final EditText getUserNameInput() {
		return (EditText) findViewById(R.id.txbUserName);
	}

	final EditText getPasswordInput() {
		return (EditText) findViewById(R.id.txbPassword);
	}

	private Button getLoginButton() {
		return (Button) findViewById(R.id.btnLogin);
	}

	private Button getRegisterButton() {
		return (Button) findViewById(R.id.btnRegister);
	}

	private TextView getFindPasswordLink() {
		return (TextView) findViewById(R.id.btnFindpassword);
	}

	public void setupListeners() {

		getLoginButton().setOnClickListener(new LoginClickListener(this));

		getRegisterButton().setOnClickListener(new RegisterClickListener(this));
		getFindPasswordLink().setClickable(true);
		getFindPasswordLink().setOnClickListener(
				new ForgotPasswordClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Listeners are attached after setContentView, because the view lookups need the inflated
		// layout.
		setupListeners();

		this.setLoading(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.login, menu);
		// Returning true shows the inflated menu.
		return true;
	}
}
