/*
 * Shows one Exchange from the extras. It shows an ExchangeItem with clicks disabled, the product
 * instructions with HTML markup stripped, and one inflated name and value row per extra field. A
 * record without extras hides that section.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.activities.BaseSherlockActivity;
import app.android.utils.CommonUtils;
import app.xzyb.R;
import tx.xzyb.activities.membercenter.dhscfx.ExchangeItem;
import tx.xzyb.data.Exchange;
import tx.xzyb.data.NameValue;

/**
 * One exchange record (extra "data"): the record as in my exchanges, not clickable, then the
 * product's instructions and the order's extra fields.
 */
public class ExchangeDetail extends BaseSherlockActivity {

	Exchange exchange;

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		this.setContentView(R.layout.activity_exchange_detail);
		// The extras must hold the Exchange as a Serializable under "data"; its ProductName
		// becomes the screen title.
		this.exchange = (Exchange) this.getIntent().getExtras().getSerializable("data");
		this.getSupportActionBar().setTitle(this.exchange.ProductName);

		ExchangeItem item = this.findViewByIdTyped(ExchangeItem.class, R.id.exchangeItem1);
		item.setExchange(this.exchange);
		item.disableClick();

		TextView instruction = this.findViewByIdTyped(TextView.class, R.id.textInstructions);
		// Blank instructions show a fixed "no instructions" text instead of an empty view.
		if (CommonUtils.isBlank(this.exchange.Instruction)) {
			instruction.setText("暂无使用说明");
		} else {
			instruction.setText(Html.fromHtml(this.exchange.Instruction).toString());
		}

		LinearLayout extras = this.findViewByIdTyped(LinearLayout.class, R.id.layoutExtras);
		// A null list and an empty list both hide the section.
		if (this.exchange.Extras == null || this.exchange.Extras.size() == 0) {
			extras.setVisibility(View.GONE);
		} else {
			LayoutInflater inflater = LayoutInflater.from(this);
			for (NameValue nv : this.exchange.Extras) {
				// Rows are inflated without a parent and added in list order. A name "Size" with
				// value "L" becomes the row "Size：" followed by "L".
				View row = inflater.inflate(R.layout.exchange_namavalue, null);
				((TextView) row.findViewById(R.id.textName)).setText(nv.Name + "：");
				((TextView) row.findViewById(R.id.textValue)).setText(nv.Value);
				extras.addView(row);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			this.finish();
		}
		// True for all items, not only home.
		return true;
	}
}
