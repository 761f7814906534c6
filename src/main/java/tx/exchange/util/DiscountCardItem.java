/*
 * Card view for a DiscountCard with three layouts, chosen by the type given to the list
 * constructor: 0 is the top layout, 1 the recommend layout, and any other value the normal layout.
 * The XML constructor always uses type 0. Each of the three binders first registers a scroll-stop
 * receiver with the context and adds it to receiverList when a list was given. Each then stores
 * the card, fills the title views and sets the image URL without loading it; refreshImage starts
 * the load. Views that exist in only some of the layouts are null-checked before use.
 */
package tx.exchange.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import tx.android.ui.NetImageContainerView;
import app.xzyb.R;
import tx.xzyb.data.DiscountCard;

public class DiscountCardItem extends RelativeLayout {

	/**
	 * Only inflateLayout reads this field, so it must be set before inflation, as the list
	 * constructor does.
	 */
	private int layoutType = 0;
	/**
	 * These three fields are public, static and non-final, so setIcon compares its argument
	 * against whatever values they currently hold.
	 */
	public static int hotIconRes = R.drawable.ico_mall_hot;
	public static int newIconRes = R.drawable.ico_mall_new;
	public static int noneIconRes = R.drawable.mall_none;

	DiscountCard discountCard;
	private View recommendView;
	/**
	 * Set to getTop() on every size change. It is package-visible, so code in this package can
	 * read the last recorded top.
	 */
	int top = 0;
	private List<BroadcastReceiver> receiverList;

	public DiscountCardItem(Context context, int type, List<BroadcastReceiver> receiverList) {
		super(context);
		this.layoutType = type;
		this.receiverList = receiverList;
		inflateLayout(context);
	}

	private void inflateLayout(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		if (layoutType == 0) {
			inflater.inflate(R.layout.part_discountcarditem_top, this);
		} else if (layoutType == 1) {
			// Only type 1 keeps recommendView. setHalfWidthDiscountCard depends on it, so it needs an item
			// built with type 1.
			recommendView = inflater.inflate(R.layout.part_discountcarditem_cecommend, this);
		} else {
			inflater.inflate(R.layout.part_discountcarditem_normal, this);
		}
	}

	BroadcastReceiver scrollReceiver = new DiscountCardReceiver(this);

	private BroadcastReceiver scrollStopReceiver = new DiscountCardScrollStopReceiver(this);

	private void registerScrollStopReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		// The receiver fires only for broadcasts that carry exactly this action string.
		intentFilter.addAction("xzyb.DiscountCardPageView.ScrollStop");
		getContext().registerReceiver(scrollStopReceiver, intentFilter);
	}

	public DiscountCardItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context);
	}

	final NetImageContainerView getProductImage() {
		return (NetImageContainerView) findViewById(R.id.netImageProduct);
	}

	public void refreshImage() {
		getProductImage().load();
	}

	public void setImageSize(int width, int height) {
		NetImageContainerView netImageProduct = (NetImageContainerView) findViewById(R.id.netImageProduct);
		netImageProduct.setImageWidth(width);
		netImageProduct.setImageHeight(height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Records the view's position within its parent whenever its size changes; the log tag is
		// the view's id.
		top = getTop();
		Log.i(String.valueOf(getId()), String.valueOf(getTop()));
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setDiscountCard(DiscountCard discountCard) {
		// Every bind registers scrollStopReceiver with the context and, when a list was given,
		// appends it, so the list gains one entry per bind.
		registerScrollStopReceiver();
		if (scrollStopReceiver != null && receiverList != null) {
			receiverList.add(scrollStopReceiver);
		}
		this.discountCard = discountCard;
		setText(discountCard.CardName);
		TextView textViewDescription = (TextView) findViewById(R.id.textViewDescription);
		if (textViewDescription != null) {
			// INVISIBLE, unlike GONE, keeps the view's space, so a count of zero or less leaves a
			// blank gap in the layout.
			if (discountCard.UseCount <= 0) {
				textViewDescription.setVisibility(View.INVISIBLE);
			} else {
				// For example, a count of 25 is shown as 25人已使用.
				textViewDescription.setText(discountCard.UseCount + "人已使用");
			}
		}
		if (findViewById(R.id.txtAdress) != null) {
			((TextView) findViewById(R.id.txtAdress)).setText(discountCard.Address);
		}

		if (findViewById(R.id.LinearLayout1) != null) {
			findViewById(R.id.LinearLayout1).setOnClickListener(new DiscountCardDetailOpenListener(this));
		}
		// Only the URL is set here; the image loads when refreshImage is called.
		getProductImage().setUrl(discountCard.FaceImagePath);
	}

	public void setHalfWidthDiscountCard(DiscountCard discountCard) {
		registerScrollStopReceiver();
		if (scrollStopReceiver != null && receiverList != null) {
			receiverList.add(scrollStopReceiver);
		}
		this.discountCard = discountCard;
		getProductImage().setUrl(this.discountCard.FaceImagePath);
		((TextView) recommendView.findViewById(R.id.textViewTitle1)).setText(this.discountCard.CardName);
		((RelativeLayout) recommendView.findViewById(R.id.rel1)).setTag(this.discountCard.FaceImagePath + "");

		// inflate with a root attaches to it and returns that root, so recommendView is this item
		// and both lookups search the same view tree.
		if (findViewById(R.id.LinearLayout1) != null) {
			recommendView.findViewById(R.id.LinearLayout1).setOnClickListener(new DiscountCardDetailClickListener(this));
		}
	}

	public void setFullWidthDiscountCard(DiscountCard discountCard) {
		this.registerScrollStopReceiver();
		if (scrollStopReceiver != null && receiverList != null) {
			receiverList.add(scrollStopReceiver);
		}
		this.discountCard = discountCard;
		setText(discountCard.CardName);
		getProductImage().setUrl(discountCard.FaceImagePath);
		if (findViewById(R.id.LinearLayout1) != null) {
			findViewById(R.id.LinearLayout1).setOnClickListener(new GuardedDiscountCardDetailClickListener(this));
		}
	}

	/**
	 * The three checks are independent. An id that matches none of them changes nothing, and no
	 * check hides an icon shown by an earlier call.
	 */
	public void setIcon(int id) {
		if (id == hotIconRes) {
			findViewById(R.id.imageViewHot).setVisibility(View.VISIBLE);
		}
		if (id == newIconRes) {
			((ImageView) findViewById(R.id.imageViewNew)).setVisibility(View.VISIBLE);
		}
		if (id == noneIconRes) {
			((ImageView) findViewById(R.id.imageViewNone)).setVisibility(View.VISIBLE);
		}
	}

	public void setText(String value) {
		TextView textViewTitle = (TextView) findViewById(R.id.textViewTitle);
		textViewTitle.setText(value);
	}

}
