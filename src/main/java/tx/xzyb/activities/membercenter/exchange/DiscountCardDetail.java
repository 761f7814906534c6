/*
 * Fills the detail layout from a DiscountCard passed in the extras, and builds the consumer-code
 * dialog once in onCreateContent. The get-code button calls getConsumerCode, whose request is
 * answered through ConsumerCodeHandler in onConsumerCode. onConsumerCode fills and shows the
 * dialog and sends the first countdown message. onDestroy removes any queued countdown messages.
 * shareCard builds the share text and passes the loaded picture and its saved path to ShareHelper.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.activities.BaseSherlockActivity;
import app.android.utils.CommonUtils;
import app.android.utils.DeviceInfo;
import app.android.utils.ScreenUtils;
import app.xzyb.AppStore;
import app.xzyb.DataRequest;
import app.xzyb.R;
import tx.android.ui.NetImageContainerView;
import tx.exchange.util.ShareHelper;
import tx.xzyb.data.DiscountCard;
import tx.xzyb.data.GetDiscountCardConsumerCodeRequest;
import tx.xzyb.data.GetDiscountCardConsumerCodeResponse;

/**
 * One discount card (extra "discountCard"): its picture, shop, use count, validity and
 * description. "获取消费码" fetches a consumer code and shows it in a dialog; a new code can be
 * fetched after 60 seconds.
 */
public class DiscountCardDetail extends BaseSherlockActivity {

	/**
	 * Read from the extras in onCreateContent and dereferenced right away there, so it must be
	 * present.
	 */
	DiscountCard discountCard;
	/**
	 * Description toggle: showFull is true while the cut text is shown, and textSize is the cut
	 * length (the TextSize string resource).
	 */
	boolean showFull = true;
	/**
	 * The description as plain text, kept in a field so the whole text is still available after
	 * the cut version is displayed.
	 */
	String description = "";
	int textSize = 0;

	// The consumer code dialog and its 60 second countdown, ticked by countdownHandler with the
	// message code R.id.title3.
	Dialog dialog;
	TextView codeText;
	TextView title3Text;
	TextView title4Text;
	Button getCodeButton;
	/**
	 * Set to 60 by onConsumerCode; it stays 0 until a code has been received.
	 */
	int countdown = 0;
	Handler countdownHandler = new DiscountCardCountdownHandler(this);
	Message countdownMessage;

	final ImageView getSwitchView() {
		return this.findViewByIdTyped(ImageView.class, R.id.imgMore);
	}

	final TextView getContentText() {
		return this.findViewByIdTyped(TextView.class, R.id.textDecription);
	}

	private NetImageContainerView getImage() {
		return this.findViewByIdTyped(NetImageContainerView.class, R.id.netImageContainerView1);
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		this.setContentView(R.layout.activity_discountcard_detail);
		// The extras must carry a Serializable DiscountCard under "discountCard"; getExtras()
		// returns null for an intent with no extras, which would throw here.
		this.discountCard = (DiscountCard) this.getIntent().getExtras().getSerializable("discountCard");
		// A blank card name falls back to a generic "product discount card" title; shareCard
		// applies the same rule.
		String name = CommonUtils.isBlank(discountCard.CardName) ? "商品折扣卡" : discountCard.CardName;
		this.getSupportActionBar().setTitle(name);

		// The picture is 20 less than the screen width, so a width of 720 gives 700.
		this.getImage().setImageWidth(ScreenUtils.getScreenWidth(this) - 20);
		this.getImage().setUrl(discountCard.FaceImagePath);
		this.getImage().load();
		this.findViewByIdTyped(TextView.class, R.id.textCardName).setText(name);
		this.findViewByIdTyped(TextView.class, R.id.textUseCount).setText(discountCard.UseCount + "人已使用");
		// A card without an Expiration hides the line instead of showing an empty date.
		if (discountCard.Expiration != null) {
			this.findViewByIdTyped(TextView.class, R.id.textExpiration).setText(
					"有效期至" + CommonUtils.formatDate(discountCard.Expiration));
		} else {
			this.findViewById(R.id.textExpiration).setVisibility(View.GONE);
		}
		this.findViewByIdTyped(TextView.class, R.id.textName).setText(discountCard.ShopName);
		this.findViewByIdTyped(TextView.class, R.id.dc_content).setText(
				CommonUtils.isBlank(discountCard.Address) ? "暂无地址" : discountCard.Address);
		this.findViewByIdTyped(TextView.class, R.id.textViewTel).setText(
				CommonUtils.isBlank(discountCard.Tel) ? "暂无" : discountCard.Tel);

		// The TextSize string resource is parsed as the number of characters shown before the cut;
		// a non-numeric value would throw NumberFormatException.
		this.textSize = Integer.parseInt(this.getString(R.string.TextSize));
		if (CommonUtils.isBlank(discountCard.Description)) {
			this.getContentText().setText("暂无简介");
			this.findViewById(R.id.moreTxt).setVisibility(View.GONE);
		} else {
			// Html.fromHtml strips the markup, so length and substring count only the visible
			// characters.
			this.description = Html.fromHtml(discountCard.Description).toString();
			// Only text longer than the limit is cut. With a limit of 100, a 150-character
			// description shows its first 100 characters plus "......" and keeps the more link. An
			// 80-character description is shown whole and the link is hidden.
			if (this.description.length() > this.textSize) {
				this.getContentText().setText(this.description.substring(0, this.textSize) + "......");
				this.findViewById(R.id.moreTxt).setOnClickListener(
						new DiscountCardDescriptionToggleListener(this));
			} else {
				this.getContentText().setText(this.description);
				this.findViewById(R.id.moreTxt).setVisibility(View.GONE);
			}
		}

		this.getCodeButton = this.findViewByIdTyped(Button.class, R.id.btnGetCode);
		this.getCodeButton.setOnClickListener(new DiscountCardGetCodeListener(this));
		this.findViewById(R.id.btnShare).setOnClickListener(new DiscountCardRefreshListener(this));

		// The dialog view is inflated once, with no parent, and reused for every code.
		View codeView = LayoutInflater.from(this).inflate(R.layout.dialog_consumer_code, null);
		this.codeText = (TextView) codeView.findViewById(R.id.textCode);
		this.title3Text = (TextView) codeView.findViewById(R.id.title3);
		this.title4Text = (TextView) codeView.findViewById(R.id.title4);
		this.dialog = new Dialog(this, R.style.ContentDialog);
		this.dialog.setContentView(codeView);
		this.dialog.setCanceledOnTouchOutside(true);
		this.dialog.setOnKeyListener(new DiscountCardBackKeyListener(this));
	}

	/**
	 * Asks the server for a consumer code of this card.
	 */
	final void getConsumerCode() {
		// ConsumerCodeHandler hides the loading indicator again on both success and error.
		this.showLoading();
		GetDiscountCardConsumerCodeRequest request = new GetDiscountCardConsumerCodeRequest();
		request.DiscountCardId = discountCard.DiscountCardId;
		request.VersionCode = new DeviceInfo(this.getApplicationContext()).getVersionCode();
		request.Sessionkey = AppStore.getSessionKey();
		new DataRequest<GetDiscountCardConsumerCodeResponse>(GetDiscountCardConsumerCodeResponse.class,
				new ConsumerCodeHandler(this)).execute(request);
	}

	/**
	 * Shows the code and starts the countdown before another code can be fetched.
	 */
	final void onConsumerCode(String code) {
		this.codeText.setText(code);
		this.dialog.show();
		// The countdown is reset to 60 for each new code, and its first tick is sent immediately.
		this.countdown = 60;
		// obtainMessage takes a pooled Message whose what is R.id.title3, the same code that
		// onDestroy removes.
		this.countdownMessage = this.countdownHandler.obtainMessage(R.id.title3);
		this.countdownHandler.sendMessage(this.countdownMessage);
	}

	final void shareCard() {
		String name = CommonUtils.isBlank(discountCard.CardName) ? "商品折扣卡" : discountCard.CardName;
		// The text names the shop and the card; the same link is also passed separately to
		// ShareHelper.
		String text = "我在积分乐园领取了" + discountCard.ShopName + "的" + name
				+ ",赶快下载客户端领取吧,http://www.shop.example";
		new ShareHelper(this).share(name + "分享", text, this.getImage().getImagedata(),
				"http://www.shop.example", this.getImage().getSavePath(), discountCard.FaceImagePath);
	}

	@Override
	protected void onDestroy() {
		// Drops queued ticks so the handler no longer works on the dialog's views after the
		// activity is destroyed.
		this.countdownHandler.removeMessages(R.id.title3);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			this.finish();
		}
		// True for every item, not only home.
		return true;
	}
}
