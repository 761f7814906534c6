/*
 * Activity presenting one life-square shop: its image, distance, address, title, description,
 * phone, first product and first discount card. loadData reads the int extra "id" (default 0) and
 * asks LifeSquareInfoService for that shop; onInfo keeps the returned LifeSquareInfo and calls
 * sendReadyMessage only when it is non-null. onCreateContent sets the layout and runs onPosted,
 * which dereferences lifeSquareInfo throughout, so that data must already be in place. onPosted
 * renders only the first product and first discount card, removes them from their lists and
 * attaches expand listeners to the more_shop and more_dis rows. The phone icon, the name, the
 * description toggle and each item row also get click listeners.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;

import tx.android.ui.NetImageContainerView;
import app.xzyb.R;
import tx.xzyb.service.LifeSquareInfoService;
import tx.xzyb.service.LifeSquareInfoListener;
import app.activities.BaseSherlockActivity;
import tx.xzyb.data.DiscountCard;
import tx.xzyb.data.GetLifeSquareInfoByIdResponse;
import tx.xzyb.data.LifeSquareInfo;
import tx.xzyb.data.Product;
import tx.exchange.util.DiscountCardItem;
import tx.exchange.util.ShareHelper;
import app.android.utils.CommonUtils;
import app.android.utils.ScreenUtils;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class LifeInfoDetail extends BaseSherlockActivity implements
		LifeSquareInfoListener {
	/**
	 * Set by onInfo; null until the service answers.
	 */
	LifeSquareInfo lifeSquareInfo;
	/**
	 * The same list object as lifeSquareInfo.WaresInfos; after onPosted it holds every product
	 * except the first, which is already on screen.
	 */
	List<Product> products;
	/**
	 * The same list object as lifeSquareInfo.DiscountCards; after onPosted the first card is gone
	 * from it.
	 */
	List<DiscountCard> discountCards;
	// *描述内容有关变量 *
	boolean expanded = true;
	/**
	 * Plain text of the HTML description at full length, kept even when the view shows a truncated
	 * form.
	 */
	String description = "";
	/**
	 * Character limit for the collapsed description, read from the TextSize string resource in
	 * onPosted.
	 */
	int textLimit = 0;

	/**
	 * Inflates one discount-card row with an 8-pixel top margin; the clickable inner layout
	 * carries the card as its tag and gets a DiscountCardClickListener.
	 */
	View createDiscountCardView(DiscountCard discountCard) {
		LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		pm.setMargins(0, 8, 0, 0);
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(
				R.layout.part_life_discountcarditem_normal, null);
		view.setLayoutParams(pm);
		TextView textViewTitle = (TextView) view
				.findViewById(R.id.textViewTitle);
		TextView textViewDescription = (TextView) view
				.findViewById(R.id.textViewDescription);
		LinearLayout layout1 = (LinearLayout) view
				.findViewById(R.id.LinearLayout1);
		layout1.setTag(discountCard);
		layout1.setOnClickListener(new DiscountCardClickListener(this));
		// A blank name or description falls back to a fixed placeholder text instead of leaving
		// the field empty.
		if (CommonUtils.isBlank(discountCard.CardName)) {
			textViewTitle.setText("商品折扣卡");
		} else {
			textViewTitle.setText(discountCard.CardName);
		}
		if (CommonUtils.isBlank(discountCard.Description)) {
			textViewDescription.setText("暂无简介");
		} else {
			textViewDescription.setText(discountCard.Description);
		}
		return view;
	}

	private NetImageContainerView getProductImage(View view) {
		return (NetImageContainerView) view.findViewById(R.id.netImageProduct);
	}

	private LinearLayout getItemLayout(View view) {
		LinearLayout layout = (LinearLayout) view
				.findViewById(R.id.LinearLayout1);
		return layout;
	}

	/**
	 * Distances above 1000 become kilometres rounded half-up to one decimal, so 1250 gives 1.3
	 * with the kilometre suffix. Values of 1000 or less, including zero and negatives, stay in
	 * metres, so 1000 gives 1000 with the metre suffix.
	 */
	private String formatDistance(int distance) {
		String text = "";
		if (distance > 1000) {
			// The int is cast to double before dividing, so 1250 / 1000 keeps its fraction instead
			// of truncating to 1.
			BigDecimal b = new BigDecimal(((double) distance) / 1000);
			double dList2 = b.setScale(1, BigDecimal.ROUND_HALF_UP)
					.doubleValue();
			text = (new StringBuilder(String.valueOf(dList2)).toString())
					+ "千米";
		} else {
			text = (new StringBuilder(String.valueOf(distance)).toString())
					+ "米";
		}
		return text;
	}

	private void setDescription(String desc) {
		TextView txt2 = (TextView) this.findViewById(R.id.dc_content);
		if (CommonUtils.isBlank(desc)) {
			txt2.setText("暂无");
		} else {
			txt2.setText(desc);
		}
	}

	private NetImageContainerView getMainImage() {
		return this.findViewByIdTyped(NetImageContainerView.class,
				R.id.netImageContainerView1);
	}

	private TextView getProductName() {
		return this.findViewByIdTyped(TextView.class, R.id.textProductName);
	}

	final TextView getDescriptionView() {
		return this.findViewByIdTyped(TextView.class, R.id.textDecription);
	}

	private TextView getTelView() {
		return this.findViewByIdTyped(TextView.class, R.id.textViewTel);
	}

	private ImageView getTelIcon() {
		return this.findViewByIdTyped(ImageView.class, R.id.imageView2);
	}

	private TextView getNameView() {
		return this.findViewByIdTyped(TextView.class, R.id.textName);
	}

	public static int hotIcon = R.drawable.ico_mall_hot;
	public static int newIcon = R.drawable.ico_mall_new;
	public static int noneIcon = R.drawable.mall_none;

	private LinearLayout getMoreTextLayout() {
		return this.findViewByIdTyped(LinearLayout.class, R.id.moreTxt);
	}

	final ImageView getMoreImage() {
		return this.findViewByIdTyped(ImageView.class, R.id.imgMore);
	}

	private LinearLayout getProductLayout() {
		return this.findViewByIdTyped(LinearLayout.class, R.id.layout55);
	}

	private TextView getProductCountView() {
		return this.findViewByIdTyped(TextView.class, R.id.shopcount);
	}

	final LinearLayout getMoreShopLayout() {
		return this.findViewByIdTyped(LinearLayout.class, R.id.more_shop);
	}

	final LinearLayout getShopLinear() {
		return this.findViewByIdTyped(LinearLayout.class, R.id.shoplinear);
	}

	private LinearLayout getDiscountLayout() {
		return this.findViewByIdTyped(LinearLayout.class, R.id.layout66);
	}

	private TextView getDiscountCountView() {
		return this.findViewByIdTyped(TextView.class, R.id.discountCardCount);
	}

	final LinearLayout getDiscountLinear() {
		return this
				.findViewByIdTyped(LinearLayout.class, R.id.discountCardlinear);
	}

	final LinearLayout getMoreDiscountLayout() {
		return this.findViewByIdTyped(LinearLayout.class, R.id.more_dis);
	}

	private void share() {
		if (this.lifeSquareInfo != null) {
			String title = "示例精彩生活" + this.lifeSquareInfo.Title
					+ "上线了,赶快下载客户端浏览吧,http://www.shop.example";
			ShareHelper helper = new ShareHelper(this);
			helper.share(this.lifeSquareInfo.Title + "分享", title,
					this.getMainImage().getImagedata(),
					"http://www.shop.example", this.getMainImage()
							.getSavePath(), this.lifeSquareInfo.FaceImagePath);
		}
	}

	/**
	 * Builds one product row: score, name, distance, a status tag, the exchanged, remaining and
	 * comment counts, a value label and a thumbnail. The row's inner layout is tagged with the
	 * product and wired to a ProductClickListener.
	 */
	public View createProductView(Product product1) {
		LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		pm.setMargins(0, 8, 0, 0);
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.part_productitem_normal, null);
		view.setLayoutParams(pm);
		this.showScore(product1.Score, view);
		this.showName(product1.Name, view);
		this.showItemDistance(product1.Distance, view);
		// Only one tag is chosen, and stock is checked first: a SurplusCount of 0 or less gets the
		// none marker even for a hot or new product, and a product that is none of these gets no
		// tag.
		if (product1.SurplusCount <= 0) {
			this.showProductTag(DiscountCardItem.noneIconRes, view);
		} else if (product1.ConsumptionType == Product.HOT) {
			this.showProductTag(DiscountCardItem.hotIconRes, view);
		} else if (product1.ConsumptionType == Product.NEW) {
			this.showProductTag(DiscountCardItem.newIconRes, view);
		}
		ImageView ico_filter_loc = (ImageView) view
				.findViewById(R.id.ico_filter_loc);
		ImageView ico_exchange = (ImageView) view
				.findViewById(R.id.ico_exchange);
		ImageView ico_overplus = (ImageView) view
				.findViewById(R.id.ico_overplus);
		ImageView ico_review = (ImageView) view.findViewById(R.id.ico_review);
		LinearLayout ico_fenjie = (LinearLayout) view
				.findViewById(R.id.ico_fenjie);
		TextView text_exchange = (TextView) view
				.findViewById(R.id.text_exchange);
		TextView text_overplus = (TextView) view.findViewById(R.id.text_overplus);
		TextView text_review = (TextView) view.findViewById(R.id.text_review);
		TextView textViewDistance = (TextView) view
				.findViewById(R.id.textViewDescription);
		// A distance of 0 or less hides the location icon, the distance text and the separator;
		// otherwise the formatted distance goes into the view found under textViewDescription.
		if (product1.Distance <= 0) {
			ico_filter_loc.setVisibility(View.GONE);
			textViewDistance.setVisibility(View.GONE);
			ico_fenjie.setVisibility(View.GONE);
		} else {
			textViewDistance.setText(this.formatDistance(product1.Distance));
		}
		// Each counter of 0 or less hides both its number and its icon instead of showing 0.
		if (product1.ExchangedCount <= 0) {
			text_exchange.setVisibility(View.GONE);
			ico_exchange.setVisibility(View.GONE);
		} else {
			text_exchange.setText((new StringBuilder(String
					.valueOf(product1.ExchangedCount))).toString());
		}
		if (product1.SurplusCount <= 0) {
			text_overplus.setVisibility(View.GONE);
			ico_overplus.setVisibility(View.GONE);
		} else {
			text_overplus.setText((new StringBuilder(String
					.valueOf(product1.SurplusCount))).toString());
		}
		if (product1.CommentCount <= 0) {
			text_review.setVisibility(View.GONE);
			ico_review.setVisibility(View.GONE);
		} else {
			text_review.setText((new StringBuilder(String
					.valueOf(product1.CommentCount))).toString());
		}
		TextView textJz1 = (TextView) view.findViewById(R.id.textJz);
		if (product1.RealPrice > 0) {
			textJz1.setText("价值" + product1.RealPrice + "元");
		} else {
			textJz1.setText("");
		}
		// Thumbnail width is three eighths of the screen width less 20, with integer division
		// first: a 1080-pixel screen gives 1060 / 8 = 132, times 3 = 396.
		int width = ((ScreenUtils.getScreenWidth(this.getActivity()) - 20) / 8) * 3;
		this.getProductImage(view).setImageWidth(width);
		this.getProductImage(view).setUrl(product1.ImagePath);
		this.getProductImage(view).load();
		
		this.getItemLayout(view).setTag(product1);
		this.getItemLayout(view).setOnClickListener(
				new ProductClickListener(this));

		return view;
	}

	/**
	 * Splits the shop distance into a number view and a unit view, using the same kilometre rule
	 * as formatDistance; for example, 1500 shows 1.5 with the kilometre unit. Exactly 0 hides both
	 * views, while negative values fall into the metre branch.
	 */
	public void showDistance(int distance) {
		TextView txt1 = (TextView) this.findViewById(R.id.dc_distance);
		TextView txt2 = (TextView) this.findViewById(R.id.dc_distance2);
		if (distance != 0) {
			if (distance > 1000) {
				BigDecimal b = new BigDecimal(((double) distance) / 1000);
				double dList2 = b.setScale(1, BigDecimal.ROUND_HALF_UP)
						.doubleValue();
				txt1.setText((new StringBuilder(String.valueOf(dList2))
						.toString()));
				txt2.setText("千米");
			} else {
				txt1.setText((new StringBuilder(String.valueOf(distance))
						.toString()));
				txt2.setText("米");
			}
		} else {
			txt1.setVisibility(View.GONE);
			txt2.setVisibility(View.GONE);
		}
	}

	public void showScore(int score, View view) {
		TextView txtScore1 = (TextView) view.findViewById(R.id.txtScore);
		txtScore1.setText(" " + score + " ");
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		this.setContentView(R.layout.activity_lifeinfo_detail);
		this.onPosted();
	}

	public void showName(String name, View view) {
		TextView textViewTitle1 = (TextView) view
				.findViewById(R.id.textViewTitle);
		textViewTitle1.setText(name);
	}

	@Override
	public void onInfo(GetLifeSquareInfoByIdResponse response) {
		this.lifeSquareInfo = response.LifeSquareInfo;
		if (this.lifeSquareInfo != null) {
			this.sendReadyMessage();
		}
	}

	/**
	 * Writes into the row's textViewDistance only if the layout has one; a distance of 0 leaves
	 * that view's text untouched.
	 */
	public void showItemDistance(int distance, View view) {
		View textViewDistance1 = view.findViewById(R.id.textViewDistance);
		if (textViewDistance1 != null) {
			TextView txt1 = (TextView) textViewDistance1;
			if (distance != 0) {
				if (distance > 1000) {
					BigDecimal b = new BigDecimal(((double) distance) / 1000);
					double dList2 = b.setScale(1, BigDecimal.ROUND_HALF_UP)
							.doubleValue();
					txt1.setText((new StringBuilder(String.valueOf(dList2)))
							.append("千米").toString());
				} else {
					txt1.setText((new StringBuilder(String.valueOf(distance)))
							.append("米").toString());
				}
			}
		}
	}

	/**
	 * Makes visible the hot, new or none image whose static id in this class equals iconRes; any
	 * other value changes nothing.
	 */
	public void showProductTag(int iconRes, View view) {
		if (iconRes == LifeInfoDetail.hotIcon) {
			ImageView imageViewHot = (ImageView) view
					.findViewById(R.id.imageViewHot);
			imageViewHot.setVisibility(View.VISIBLE);
		}
		if (iconRes == LifeInfoDetail.newIcon) {
			ImageView imageViewNew = (ImageView) view
					.findViewById(R.id.imageViewNew);
			imageViewNew.setVisibility(View.VISIBLE);
		}
		if (iconRes == LifeInfoDetail.noneIcon) {
			ImageView imageViewNone = (ImageView) view
					.findViewById(R.id.imageViewNone);
			imageViewNone.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void loadData() {
		// A missing extra yields id 0, which is still sent to the service.
		int id = this.getIntent().getIntExtra("id", 0);
		new LifeSquareInfoService(this).loadLifeSquareInfo(this, id);
	}

	protected void onPosted() {
		// parseInt throws NumberFormatException if the TextSize resource is not an integer string.
		this.textLimit = Integer.parseInt(this.getString(R.string.TextSize));

		int width = ScreenUtils.getScreenWidth(this.getActivity()) - 20;
		this.getMainImage().setImageWidth(width);

		this.getMainImage().setUrl(this.lifeSquareInfo.FaceImagePath);
		this.getMainImage().load();
		this.showDistance(this.lifeSquareInfo.Distance);
		this.setDescription(this.lifeSquareInfo.Address);
		this.getProductName().setText(this.lifeSquareInfo.Title);
		this.getSupportActionBar().setTitle(this.lifeSquareInfo.Title);
		String desc = this.lifeSquareInfo.Description;
		if (CommonUtils.isBlank(desc)) {
			this.getDescriptionView().setText("暂无商品描述");
		} else {
			// Html.fromHtml removes the markup, so the length check and the cut count only visible
			// characters.
			this.description = Html.fromHtml(desc).toString();
			// Longer text is cut to textLimit characters plus six dots, and the more row gets the
			// toggle listener. With a limit of 50, an 80-character text shows its first 50
			// characters and the dots, while text of 50 or fewer characters is shown whole and the
			// more row is hidden.
			if (this.description.length() > textLimit) {
				this.getDescriptionView().setText(
						(new StringBuilder(String.valueOf(this.description
								.substring(0, textLimit)))).append("......")
								.toString());

				this.getMoreTextLayout().setOnClickListener(
						new LifeInfoDescriptionToggleListener(this));
			} else {
				this.getDescriptionView().setText(this.description);
				this.getMoreTextLayout().setVisibility(View.GONE);
			}
		}

		this.getDescriptionView().setMovementMethod(
				LinkMovementMethod.getInstance());

		this.getNameView().setText(this.lifeSquareInfo.Title);
		// The shop's name opens its comments (LifeComments).
		this.getNameView().setOnClickListener(new LifeInfoCommentsListener(this));
		// Without a phone number both phone icons are hidden and no click listener is attached;
		// only a non-blank number wires a TelClickListener.
		if (CommonUtils.isBlank(this.lifeSquareInfo.Tel)) {
			this.getTelView().setText("暂无");
			this.findViewById(R.id.ico_xxx2).setVisibility(View.GONE);
			this.getTelIcon().setVisibility(View.GONE);

		} else {
			this.getTelView().setText(this.lifeSquareInfo.Tel);
			this.findViewById(R.id.ico_xxx2).setVisibility(View.VISIBLE);
			this.getTelIcon().setVisibility(View.VISIBLE);
			this.getTelIcon()
					.setOnClickListener(new TelClickListener(this));
		}

		// 商户相关信息
		this.products = this.lifeSquareInfo.WaresInfos;
		if (this.products != null) {

			if (this.products.size() > 0) {

				// The count label never exceeds 3: five products show (3件), two show (2件).
				if (this.products.size() > 3) {
					this.getProductCountView().setText("(3件)");
				} else {
					this.getProductCountView().setText(
							"(" + this.products.size() + "件)");
				}
				// Only the first product is rendered here; the rest stay in products.
				View productView1 = this.createProductView(this.products.get(0));
				this.getShopLinear().addView(productView1);
				// With exactly one product there is nothing more to show, so the more row is
				// hidden.
				if (this.products.size() == 1) {
					this.getMoreShopLayout().setVisibility(View.GONE);
				}
				// This removes from the list shared with lifeSquareInfo.WaresInfos, so onPosted
				// must run once per loaded info; each further run would drop another product.
				this.products.remove(0);
			} else {
				// An empty or null product list hides the whole product section.
				this.getProductLayout().setVisibility(View.GONE);
			}

		} else {
			this.getProductLayout().setVisibility(View.GONE);
		}

		// The expand listener is attached even when the more row or the whole section is hidden.
		this.getMoreShopLayout().setOnClickListener(
				new ProductsExpandListener(this));

		// 折扣卡相关信息
		this.discountCards = this.lifeSquareInfo.DiscountCards;
		if (this.discountCards != null) {

			if (this.discountCards.size() > 0) {

				// Discount cards follow the product rules: the label is capped at 3, the first
				// card is rendered, the more row is hidden for a single card, and the first card
				// is then removed from the shared DiscountCards list.
				if (this.discountCards.size() > 3) {
					this.getDiscountCountView().setText("(3张)");
				} else {
					this.getDiscountCountView().setText(
							"(" + this.discountCards.size() + "张)");
				}
				View discountView1 = this.createDiscountCardView(this.discountCards
						.get(0));
				this.getDiscountLinear().addView(discountView1);
				if (this.discountCards.size() == 1) {
					this.getMoreDiscountLayout().setVisibility(View.GONE);
				}
				this.discountCards.remove(0);
			} else {
				this.getDiscountLayout().setVisibility(View.GONE);
			}

		} else {
			this.getDiscountLayout().setVisibility(View.GONE);
		}

		this.getMoreDiscountLayout().setOnClickListener(
				new DiscountCardsExpandListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {try {
		MenuItem menuItem1 = menu.add("SHARE").setIcon(
				R.drawable.lock_btn_share);
		android.support.v4.view.MenuItemCompat.setShowAsAction(menuItem1, MenuItem.SHOW_AS_ACTION_IF_ROOM);
	} catch (Exception e) {
		e.getMessage();
	}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
		// The menu key toggles the left drawer when present and is consumed in every case.
		case KeyEvent.KEYCODE_MENU:
			if (drawerLayout != null) {
				if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
					drawerLayout.openDrawer(Gravity.LEFT);
				} else {
					drawerLayout.closeDrawer(Gravity.LEFT);
				}
			}
			ret = true;
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Home closes the screen; the SHARE title calls share, which does nothing while
		// lifeSquareInfo is null.
		case android.R.id.home:
			this.finish();
			break;
		default:
			if (item.getTitle() == "SHARE") {
				this.share();
			}
			break;
		}
		return true;
	}
}
