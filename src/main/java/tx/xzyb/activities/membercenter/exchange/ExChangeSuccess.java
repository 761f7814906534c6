/*
 * Shows the result of an exchange: the product name and order number from the intent extras, and
 * the current point balance from AppStore. Its two buttons get listeners defined in separate
 * classes.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import app.activities.BaseSherlockActivity;
import app.xzyb.AppStore;
import app.xzyb.R;

/**
 * Shown after an exchange: the product (extra "name"), the order number (extra "orderNo") and the
 * points left, with links to my exchanges and to sharing.
 */
public class ExChangeSuccess extends BaseSherlockActivity {

	/**
	 * Kept in a package-visible field after it is displayed.
	 */
	String productName;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		this.setContentView(R.layout.activity_exchange_success);
		// A missing extra yields null, which TextView shows as empty text.
		this.productName = this.getIntent().getStringExtra("name");
		this.findViewByIdTyped(TextView.class, R.id.textProductName).setText(this.productName);
		this.findViewByIdTyped(TextView.class, R.id.textOrderNo).setText(
				this.getIntent().getStringExtra("orderNo"));
		this.findViewByIdTyped(TextView.class, R.id.textScore).setText(
				String.valueOf(AppStore.getUser().Score));
		this.findViewByIdTyped(Button.class, R.id.btnHome).setOnClickListener(
				new ExchangeSuccessHomeListener(this));
		this.findViewByIdTyped(Button.class, R.id.btnShare).setOnClickListener(
				new ExchangeSuccessShareListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			this.finish();
		}
		// Every menu item is reported as handled.
		return true;
	}
}
