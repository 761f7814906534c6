package tx.xzyb.activities.membercenter.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.activities.BaseSherlockActivity;
import app.android.utils.CommonUtils;
import app.xzyb.MessageType;
import app.xzyb.R;
import tx.exchange.util.ExchangeFormItem;
import tx.exchange.util.MessageHelper;
import tx.xzyb.data.InputItems;
import tx.xzyb.data.Product;
import tx.xzyb.service.ProductApi;
import tx.xzyb.service.ProductByIdListener;
import tx.xzyb.service.SmsSentListener;
import tx.xzyb.service.TextResultListener;

/**
 * The exchange order of one product (extra "id"): the count, the form rows the product asks for
 * (InputItem columns 1 to 5, which can be filled from saved inputs), and the SMS code when the
 * product needs validation. A placed order opens ExChangeSuccess.
 */
public class WriteExchange extends BaseSherlockActivity implements ProductByIdListener,
		SmsSentListener, TextResultListener {

	Product product;
	boolean needValidate = false;
	/**
	 * The form rows by column: formItems[0] is column 1. A column the product does not use stays
	 * null.
	 */
	ExchangeFormItem[] formItems = new ExchangeFormItem[5];
	boolean hasForm = false;

	// SMS code resend countdown: codeHandler starts it (what 0) and ends it (what 1); the timer
	// ticks go to timerHandler.
	int remainingSeconds = 0;
	TimerTask countdownTask;
	/**
	 * One Timer for the activity's life. Once onDestroy cancels it, it takes no more tasks.
	 */
	Timer countdownTimer = new Timer();
	Handler timerHandler = new WriteExchangeCountdownHandler(this);
	Handler codeHandler = new WriteExchangeCodeHandler(this);

	final TextView getNumberView() {
		return this.findViewByIdTyped(TextView.class, R.id.textNumber);
	}

	final TextView getNeedScoreView() {
		return this.findViewByIdTyped(TextView.class, R.id.textNeedScore);
	}

	final Button getResendButton() {
		return this.findViewByIdTyped(Button.class, R.id.btnGetCode);
	}

	private EditText getCodeInput() {
		return this.findViewByIdTyped(EditText.class, R.id.txtCode);
	}

	private CheckBox getSaveInfoBox() {
		return this.findViewByIdTyped(CheckBox.class, R.id.chkSaveInfo);
	}

	private LinearLayout getItemContainer() {
		return this.findViewByIdTyped(LinearLayout.class, R.id.itemContainer);
	}

	@Override
	protected void loadData() {
		new ProductApi(this).getProductById(this, this.getIntent().getIntExtra("id", 0));
	}

	/**
	 * A null product is stored but does not send the ready message.
	 */
	@Override
	public void onProduct(Product product, boolean needValidate) {
		this.product = product;
		this.needValidate = needValidate;
		if (this.product != null)
			sendReadyMessage();
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		this.setContentView(R.layout.activity_write_exchange);
		// onCreateContent reads product and needValidate, so onProduct must have set them before
		// it runs.
		this.getSupportActionBar().setTitle(product.Name);

		this.findViewByIdTyped(TextView.class, R.id.textProductName).setText(product.Name);
		this.findViewByIdTyped(TextView.class, R.id.textScore).setText(product.Score + "积分");
		// The count starts at 1, and the needed score at one unit's score.
		this.getNumberView().setText("1");
		this.getNeedScoreView().setText(product.Score + "积分");
		this.findViewByIdTyped(Button.class, R.id.btnIncrease).setOnClickListener(
				new WriteExchangeIncreaseListener(this));
		this.findViewByIdTyped(Button.class, R.id.btnDecrease).setOnClickListener(
				new WriteExchangeDecreaseListener(this));

		// product.InputItem must be non-null. Index i holds column i+1, and rows are added in
		// column order.
		InputItems columns = product.InputItem;
		addFormItem(0, columns.Column1, columns.Title1, columns.Commit1, columns.Datatype1);
		addFormItem(1, columns.Column2, columns.Title2, columns.Commit2, columns.Datatype2);
		addFormItem(2, columns.Column3, columns.Title3, columns.Commit3, columns.Datatype3);
		addFormItem(3, columns.Column4, columns.Title4, columns.Commit4, columns.Datatype4);
		addFormItem(4, columns.Column5, columns.Title5, columns.Commit5, columns.Datatype5);
		if (hasForm) {
			this.findViewByIdTyped(Button.class, R.id.btnChoose).setOnClickListener(
					new WriteExchangeChooseListener(this));
		} else {
			this.findViewById(R.id.layoutForm).setVisibility(View.GONE);
		}

		if (needValidate) {
			this.getResendButton().setOnClickListener(new WriteExchangeGetCodeListener(this));
		} else {
			this.findViewById(R.id.layoutCode).setVisibility(View.GONE);
		}

		this.findViewByIdTyped(Button.class, R.id.btnSubmit).setOnClickListener(
				new WriteExchangeSubmitListener(this));
	}

	private void addFormItem(int index, Boolean column, String title, String commit, int datatype) {
		// Unlike QuickChoose, a null flag here means unused; only an explicit true adds a row.
		if (column != null && column) {
			ExchangeFormItem item = new ExchangeFormItem(this, title, commit, datatype);
			this.getItemContainer().addView(item);
			formItems[index] = item;
			hasForm = true;
		}
	}

	/**
	 * Places the order: every form row must pass its check, and the SMS code must be filled in
	 * when the product needs validation.
	 */
	final void placeOrder() {
		// The count is read back from its text view, so that view must hold a plain integer.
		int num = Integer.valueOf(this.getNumberView().getText().toString());
		List<String> columnValues = new ArrayList<String>();
		// The list always has five entries in column order, null for unused columns. The first row
		// that fails its check ends the order with no request.
		for (ExchangeFormItem item : formItems) {
			if (item == null) {
				columnValues.add(null);
			} else if (item.validate()) {
				columnValues.add(item.getText());
			} else {
				return;
			}
		}
		String validCode = null;
		// Without validation validCode stays null.
		if (needValidate) {
			validCode = this.getCodeInput().getText().toString().trim();
			if (CommonUtils.isBlank(validCode)) {
				this.showMessage(MessageType.warning, "请输入验证码", MessageHelper.DEFAULT_DURATION);
				return;
			}
		}
		// With no form rows there is nothing to save, so the box is ignored.
		boolean saveInfo = hasForm && this.getSaveInfoBox().isChecked();
		// product.Score goes as the unit score, with the count passed separately.
		new ProductApi(this).exchange(this, product.Productid, num, product.Score, validCode,
				saveInfo, columnValues);
	}

	/**
	 * The SMS code is sent: the resend countdown starts.
	 */
	@Override
	public void onPosted() {
		codeHandler.sendEmptyMessage(0);
	}

	/**
	 * Makes the code button clickable again once the countdown has run out.
	 */
	final void cancelCountdown() {
		codeHandler.sendEmptyMessage(1);
	}

	/**
	 * The order is placed; text is its order number.
	 */
	@Override
	public void onText(String text) {
		Intent intent = new Intent(this, ExChangeSuccess.class);
		intent.putExtra("name", product.Name);
		// The returned text is passed on unchanged as the order number.
		intent.putExtra("orderNo", text);
		this.startActivity(intent);
		// Finishing keeps back from returning to the form of a placed order.
		this.finish();
	}

	/**
	 * QuickChoose returns the chosen saved input as "c1" to "c5" with result 1.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 1 with result 1 fills the form; any other result, such as a cancel, leaves
		// it as it is.
		if (requestCode == 1 && resultCode == 1 && data != null) {
			for (int i = 0; i < formItems.length; i++) {
				String value = data.getStringExtra("c" + (i + 1));
				// A value for a column this product does not use is ignored, and a missing value
				// leaves that row's text unchanged.
				if (formItems[i] != null && value != null) {
					formItems[i].setText(value);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		// After cancel, no further tick is scheduled, so none reaches timerHandler once the screen
		// is gone.
		countdownTimer.cancel();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			this.finish();
		}
		return true;
	}
}
