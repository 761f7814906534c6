/*
 * Product tile that inflates one of three layouts by viewType and fills it from a Product through
 * setProduct, setHalfWidthProduct or setFullWidthProduct. Each setter first registers
 * scrollStopReceiver for the xzyb.ShopPagerView.ScrollStop broadcast and adds it to the caller's
 * itemReceivers list when one was given. setProduct shows counts, distance, price and status
 * markers, and hides the parts whose values are zero or less. All three setters set the image URL,
 * tag the tile with the product id as text and attach a click listener. onSizeChanged keeps the
 * tile's top position in the package-visible top field.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;

import tx.android.ui.NetImageContainerView;
import app.xzyb.R;
import tx.xzyb.data.Product;

public class ProductItem extends RelativeLayout {

	/**
	 * These are the drawable ids setIcon compares against, and a value that matches none of them
	 * shows no marker.
	 */
	public static int hotIcon = R.drawable.ico_mall_hot;
	public static int newIcon = R.drawable.ico_mall_new;
	public static int noneIcon = R.drawable.mall_none;
	Product product;
	private View recommendView;
	/**
	 * The first constructor sets this. The attribute constructor leaves it at 0, so tiles built
	 * from XML get the top layout.
	 */
	private int viewType = 0;
	/**
	 * Holds the layout top in the parent as of the last size change. A move without a resize does
	 * not update it.
	 */
	int top = 0;
	BroadcastReceiver scrollReceiver;
	private BroadcastReceiver scrollStopReceiver;

	private List<BroadcastReceiver> itemReceivers;

	/**
	 * Both receivers wrap this tile. Only scrollStopReceiver is ever registered, and only once a
	 * setter runs.
	 */
	public ProductItem(Context context, int viewType, List<BroadcastReceiver> itemReceivers) {
		super(context);
		scrollReceiver = new ProductItemReceiver(this);
		scrollStopReceiver = new ScrollStopReceiver(this);
		this.viewType = viewType;
		this.itemReceivers = itemReceivers;
		// 从布局文件引入商品视图
		inflateLayout(context);
	}

	public ProductItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		scrollReceiver = new ProductItemReceiver(this);
		scrollStopReceiver = new ScrollStopReceiver(this);
		// 从布局文件引入商品视图
		inflateLayout(context);
	}

	/**
	 * 格式化距离
	 * 
	 * @param distance
	 * @return
	 */
	private String formatDistance(int distance) {
		String result;
		int meter = distance;
		// Distances above 1000 become kilometres rounded half-up to one decimal. For example, 1250
		// gives 1.25 and then 1.3千米. A value of 1000 or less stays in metres, so 1000 gives 1000米.
		if (meter > 1000) {
			double kmeter = new BigDecimal(meter / 1000d).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
			result = kmeter + "千米";
		} else {
			result = meter + "米";
		}
		return result;
	}

	/**
	 * 加载布局文件
	 * 
	 * @param context
	 */
	private void inflateLayout(Context context) {
		// Only viewType 0, 1 and 2 inflate a layout. Any other value leaves the item empty, and
		// later findViewById lookups return null. Only viewType 1 keeps recommendView, which
		// setHalfWidthProduct needs.
		if (viewType == 0) {
			LayoutInflater.from(context).inflate(R.layout.part_productitem_top, this);
		} else if (viewType == 1) {
			recommendView = LayoutInflater.from(context).inflate(R.layout.part_productitem_cecommend, this);
		} else if (viewType == 2) {
			LayoutInflater.from(context).inflate(R.layout.part_productitem_normal, this);
		}

	}

	/**
	 * 注册滚动停止监听广播
	 */
	private void registerScrollStopReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("xzyb.ShopPagerView.ScrollStop");
		// Registers on the tile's context on each setter call. This class never unregisters it, so
		// the receiver can be found again through the itemReceivers list.
		getContext().registerReceiver(scrollStopReceiver, filter);

	}

	/**
	 * 获取商品显示图片控件
	 * 
	 * @return
	 */
	final NetImageContainerView getProductImage() {
		// Returns null when the inflated layout has no netImageProduct, so reloadImage,
		// setImageSize and the setters need a layout that has one.
		return (NetImageContainerView) this.findViewById(R.id.netImageProduct);
	}

	/**
	 * 重新加载图片
	 */
	public void reloadImage() {
		getProductImage().load();
	}

	public void setImageSize(int imagewidth, int imageheight) {
		NetImageContainerView image = (NetImageContainerView) findViewById(R.id.netImageProduct);
		image.setImageWidth(imagewidth);
		image.setImageHeight(imageheight);
	}

	/**
	 * 大小改变事件，当本控件大小改变时，调用该方法记录控件位置
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// 记录控件顶部位置
		top = this.getTop();
		Log.i(getId() + "", this.getTop() + "");
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * 设置商品距离
	 * 
	 * @param distance
	 */
	public void setDistance(int distance) {
		View distanceView = findViewById(R.id.textViewDistance);
		// Only layouts that contain textViewDistance show the distance; other layouts ignore the
		// call.
		if (distanceView != null) {
			((TextView) distanceView).setText(formatDistance(distance));
		}
	}

	/**
	 * 设置商品图标
	 * 
	 * @param icon
	 *            图标id
	 */
	public void setIcon(int icon) {
		// Each check is independent and only makes a marker visible. Nothing here hides a marker,
		// so repeated calls on the same tile add up.
		if (icon == hotIcon) {
			ImageView imageViewHot = (ImageView) findViewById(R.id.imageViewHot);
			imageViewHot.setVisibility(View.VISIBLE);
		}
		if (icon == newIcon) {
			ImageView imageViewHot = (ImageView) findViewById(R.id.imageViewNew);
			imageViewHot.setVisibility(View.VISIBLE);
		}
		if (icon == noneIcon) {
			ImageView imageViewHot = (ImageView) findViewById(R.id.imageViewNone);
			imageViewHot.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 设置商品数据
	 * 
	 * @param product
	 */
	public void setProduct(Product product) {
		registerScrollStopReceiver();
		if (scrollStopReceiver != null && itemReceivers != null)
			itemReceivers.add(scrollStopReceiver);
		this.product = product;
		setScore(product.Score);
		this.setText(product.Name);
		this.setDistance(product.Distance);

		// Being out of stock takes precedence over the hot or new type. setIcon acts only on
		// values equal to hotIcon, newIcon or noneIcon, so DiscountCardItem's constants show a
		// marker only when they hold those same ids.
		if (product.SurplusCount <= 0) {
			this.setIcon(DiscountCardItem.noneIconRes);
		} else if (product.ConsumptionType == Product.HOT) {
			this.setIcon(DiscountCardItem.hotIconRes);
		} else if (product.ConsumptionType == Product.NEW) {
			this.setIcon(DiscountCardItem.newIconRes);
		}

		// These lookups are used without null checks, so this setter needs a layout that contains
		// every one of these ids.
		ImageView ico_filter_loc = (ImageView) findViewById(R.id.ico_filter_loc);

		ImageView ico_exchange = (ImageView) findViewById(R.id.ico_exchange);

		ImageView ico_overplus = (ImageView) findViewById(R.id.ico_overplus);

		ImageView ico_review = (ImageView) findViewById(R.id.ico_review);

		LinearLayout linear_fenjie = (LinearLayout) findViewById(R.id.ico_fenjie);

		TextView text_exchange = (TextView) findViewById(R.id.text_exchange);

		TextView text_overplus = (TextView) findViewById(R.id.text_overplus);

		TextView text_review = (TextView) findViewById(R.id.text_review);

		TextView textViewDescription = (TextView) findViewById(R.id.textViewDescription);

		// A distance of zero or less hides the location icon, the description and the ico_fenjie
		// row. Otherwise the description shows the formatted distance, for example 1250 as 1.3千米.
		if (product.Distance <= 0) {
			ico_filter_loc.setVisibility(View.GONE);
			textViewDescription.setVisibility(View.GONE);
			linear_fenjie.setVisibility(View.GONE);
		} else {
			textViewDescription.setText(formatDistance(product.Distance));
		}

		// The three counts follow one rule. Zero or less hides both the text and the icon;
		// otherwise the text shows the number, so 12 exchanged shows "12".
		if (product.ExchangedCount <= 0) {
			text_exchange.setVisibility(View.GONE);
			ico_exchange.setVisibility(View.GONE);
		} else {
			text_exchange.setText(product.ExchangedCount + "");
		}

		if (product.SurplusCount <= 0) {
			text_overplus.setVisibility(View.GONE);
			ico_overplus.setVisibility(View.GONE);
		} else {
			text_overplus.setText(product.SurplusCount + "");
		}

		if (this.product.CommentCount <= 0) {
			text_review.setVisibility(View.GONE);
			ico_review.setVisibility(View.GONE);
		} else {
			text_review.setText(this.product.CommentCount + "");
		}

		// This view is optional. A positive RealPrice is wrapped in 价值…元, and any other value
		// clears the text while the view stays visible.
		if (findViewById(R.id.textJz) != null) {
			TextView jz_textview = (TextView) findViewById(R.id.textJz);

			if (product.RealPrice > 0) {
				jz_textview.setText("价值" + product.RealPrice + "元");
			} else {
				jz_textview.setText("");
			}

		}

		// 设置图片url
		this.getProductImage().setUrl(product.ImagePath);
		this.setTag(this.product.Productid + "");
		this.setOnClickListener(new ProductItemDetailListenerC(this));
	}

	/**
	 * LayoutInflater.inflate with a root returns that root, so recommendView is this tile itself
	 * and its lookups search the same tree as findViewById.
	 */
	public void setHalfWidthProduct(Product product) {
		registerScrollStopReceiver();
		if (scrollStopReceiver != null && itemReceivers != null)
			itemReceivers.add(scrollStopReceiver);
		this.product = product;
		// After the image URL, the title and score go into the recommend layout, with the score
		// padded by a space on each side: 50 shows " 50 ".
		this.getProductImage().setUrl(this.product.ImagePath);

		((TextView) recommendView.findViewById(R.id.textViewTitle)).setText(this.product.Name);

		((TextView) recommendView.findViewById(R.id.jiaobiao1)).setText(" " + this.product.Score + " ");

		// Being out of stock takes precedence over hot or new, and this setter uses this class's
		// own icon ids.
		if (product.SurplusCount <= 0) {
			this.setIcon(noneIcon);
		} else if (product.ConsumptionType == Product.HOT) {
			this.setIcon(hotIcon);
		} else if (product.ConsumptionType == Product.NEW) {
			this.setIcon(newIcon);
		}

		this.setTag(this.product.Productid + "");

		this.setOnClickListener(new ProductItemDetailListener(this));
	}

	/**
	 * The full-width setter fills the title, distance, image, status markers and score with the 积分
	 * suffix, so a score of 50 shows " 50积分 ".
	 */
	public void setFullWidthProduct(Product product) {
		registerScrollStopReceiver();
		if (scrollStopReceiver != null && itemReceivers != null)
			itemReceivers.add(scrollStopReceiver);
		this.product = product;
		this.setText(product.Name);

		this.setDistance(product.Distance);
		// 设置图片url
		this.getProductImage().setUrl(product.ImagePath);

		if (product.SurplusCount <= 0) {
			this.setIcon(noneIcon);
		} else if (product.ConsumptionType == Product.HOT) {
			this.setIcon(hotIcon);
		} else if (product.ConsumptionType == Product.NEW) {
			this.setIcon(newIcon);
		}

		((TextView) findViewById(R.id.jiaobiao1)).setText(" " + product.Score + "积分 ");

		// This is a second marker pass using DiscountCardItem's constants. Because setIcon only
		// shows views, the result is the union of both passes.
		if (product.SurplusCount <= 0) {
			this.setIcon(DiscountCardItem.noneIconRes);
		} else if (product.ConsumptionType == Product.HOT) {
			this.setIcon(DiscountCardItem.hotIconRes);
		} else if (product.ConsumptionType == Product.NEW) {
			this.setIcon(DiscountCardItem.newIconRes);
		}

		this.setTag(product.Productid + "");
		this.setOnClickListener(new ProductItemDetailListenerB(this));
	}

	/**
	 * 设置商品分数
	 * 
	 * @param score
	 */
	public void setScore(int score) {
		((TextView) findViewById(R.id.txtScore)).setText(" " + score + " ");
	}

	/**
	 * 设置商品名称
	 * 
	 * @param text
	 */
	public void setText(String text) {
		((TextView) findViewById(R.id.textViewTitle)).setText(text);
	}
}
