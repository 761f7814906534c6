/*
 * Life-square tile, built like ProductItem, that inflates one of three layouts by viewType and
 * fills it from a LifeSquareInfo through setWondLife, setHalfWidthWondLife or
 * setFullWidthWondLife. Each setter registers scrollStopReceiver for the
 * xzyb.LifePagerView.ScrollStop broadcast, adds it to the caller's itemReceivers list if one was
 * given, stores the info and sets the image URL. When the layout has LinearLayout1, each setter
 * tags it with the LifeSquareInfoId and attaches a click listener. onSizeChanged keeps the tile's
 * top position in the package-visible top field.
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
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import tx.android.ui.NetImageContainerView;
import app.xzyb.R;
import tx.xzyb.data.LifeSquareInfo;

public class WondLifeItem extends RelativeLayout {

	/**
	 * These are the drawable ids setIcon compares against, and other values show no marker.
	 */
	public static int hotIcon = R.drawable.ico_mall_hot;
	public static int newIcon = R.drawable.ico_mall_new;
	public static int noneIcon = R.drawable.mall_none;
	private LifeSquareInfo lifeInfo;
	private View recommendView;
	private int viewType = 0;
	int top = 0;
	BroadcastReceiver scrollReceiver;
	private BroadcastReceiver scrollStopReceiver;

	private List<BroadcastReceiver> itemReceivers;

	public WondLifeItem(Context context, int viewType,
			List<BroadcastReceiver> itemReceivers) {
		super(context);
		scrollReceiver = new WondLifeItemReceiver(this);
		scrollStopReceiver = new WondLifeScrollStopReceiver(this);
		this.viewType = viewType;
		this.itemReceivers = itemReceivers;
		// 从布局文件引入视图
		inflateLayout(context);
	}

	public WondLifeItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		scrollReceiver = new WondLifeItemReceiver(this);
		scrollStopReceiver = new WondLifeScrollStopReceiver(this);
		// 从布局文件引入视图
		inflateLayout(context);
	}

	/**
	 * 加载布局文件
	 * 
	 * @param context
	 */
	private void inflateLayout(Context context) {
		// Every viewType inflates something. A value of 2 gives the top layout and 1 gives the
		// recommend layout kept in recommendView. Any other value, including the attribute
		// constructor's 0, gives the normal layout.
		if (viewType == 2) {
			LayoutInflater.from(context).inflate(R.layout.part_wondlife_top,
					this);
		} else if (viewType == 1) {
			// inflate with a root returns that root, so recommendView is this tile itself.
			recommendView = LayoutInflater.from(context).inflate(
					R.layout.part_wondlife_cecommend, this);
		} else {
			LayoutInflater.from(context).inflate(R.layout.part_wondlife_normal,
					this);
		}

	}

	/**
	 * 注册滚动停止监听广播
	 */
	private void registerScrollStopReceiver() {
		IntentFilter filter = new IntentFilter();
		// Listens for the LifePagerView action. It is registered on each setter call and never
		// unregistered in this class.
		filter.addAction("xzyb.LifePagerView.ScrollStop");
		getContext().registerReceiver(scrollStopReceiver, filter);

	}

	/**
	 * 获取商品显示图片控件
	 * 
	 * @return
	 */
	final NetImageContainerView getProductImage() {
		// All three setters call setUrl on this result, so each layout they use must contain
		// netImageProduct.
		return (NetImageContainerView) this.findViewById(R.id.netImageProduct);
	}

	/**
	 * 重新加载图片
	 */
	public void reloadImage() {
		getProductImage().load();
	}

	/**
	 * 设置图片大小
	 * 
	 * */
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
	 * 设置商品图标
	 * 
	 * @param icon
	 *            图标id
	 */
	public void setIcon(int icon) {
		// Each check only makes its own marker visible, and nothing here hides one.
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
	 * 设置名称
	 * 
	 * @param text
	 */
	public void setText(String text) {
		((TextView) findViewById(R.id.textViewTitle)).setText(text);
	}

	/**
	 * 设置生活馆名称、平均消费、距离等信息
	 * 
	 * */
	public void setWondLife(LifeSquareInfo lifeSquareInfo) {
		registerScrollStopReceiver();
		if (scrollStopReceiver != null && itemReceivers != null)
			itemReceivers.add(scrollStopReceiver);
		this.lifeInfo = lifeSquareInfo;
		// 设置店名
		this.setText(lifeInfo.Title);
		// 设置平均消费
		TextView textViewDescription = (TextView) findViewById(R.id.textViewDescription);
		LinearLayout layout = (LinearLayout) findViewById(R.id.layout2);

		// A null AverageSpend hides layout2 with INVISIBLE, so its space is kept.
		if (lifeInfo.AverageSpend == null) {
			layout.setVisibility(View.INVISIBLE);
		} else {
			try {
				// Parses with French number rules, where the comma is the decimal mark. "35,5"
				// gives 35.5 and shows "35.5元", and "40" gives 40.0 and shows "40.0元". Zero or
				// less hides layout2.
				NumberFormat nf = NumberFormat.getNumberInstance(Locale.FRENCH);
				double aver = nf.parse(lifeInfo.AverageSpend).doubleValue();
				if (aver > 0) {
					textViewDescription
							.setText(new StringBuilder(String.valueOf(aver))
									.append("元").toString());
					layout.setVisibility(View.VISIBLE);
				} else {
					layout.setVisibility(View.INVISIBLE);
				}
			} catch (Exception ex) {
				// An unparseable string makes parse throw. The exception is dropped and layout2
				// keeps whatever visibility it had.
				ex.getMessage();
			}
		}
		// 距离
		TextView commitCountView = (TextView) findViewById(R.id.textCommitCount);
		int meter = lifeInfo.Distance;
		// A distance of zero hides the distance text and the location icon. Other values follow
		// ProductItem.formatDistance: 1250 shows 1.3千米 and 800 shows 800米, and negative values
		// take the metre branch.
		if (meter != 0) {

			if (meter > 1000) {
				double kmeter = new BigDecimal(meter / 1000d).setScale(1,
						BigDecimal.ROUND_HALF_UP).doubleValue();
				commitCountView.setText(new StringBuilder(String.valueOf(kmeter))
						.append("千米").toString());
			} else {
				commitCountView.setText(new StringBuilder(String.valueOf(meter))
						.append("米").toString());
			}

		} else {
			commitCountView.setVisibility(View.GONE);
			findViewById(R.id.ico_filter_loc).setVisibility(View.GONE);

		}
		// The address view and LinearLayout1 are optional, and layouts without them skip these
		// steps.
		if (findViewById(R.id.txtAdress) != null) {
			TextView textViewAdress = (TextView) findViewById(R.id.txtAdress);
			textViewAdress.setText(lifeInfo.Address);
		}
		if (findViewById(R.id.LinearLayout1) != null) {
			findViewById(R.id.LinearLayout1).setTag(
					this.lifeInfo.LifeSquareInfoId + "");
			findViewById(R.id.LinearLayout1).setOnClickListener(
					new LifeItemDetailClickListener(this));
		}
		// 设置图片URL地址
		this.getProductImage().setUrl(lifeSquareInfo.FaceImagePath);
	}

	/**
	 * 设置生活馆推荐图片地址等信息
	 * 
	 * */
	public void setHalfWidthWondLife(LifeSquareInfo lifeSquareInfo) {
		registerScrollStopReceiver();
		if (scrollStopReceiver != null && itemReceivers != null)
			itemReceivers.add(scrollStopReceiver);
		this.lifeInfo = lifeSquareInfo;
		// This setter needs viewType 1, since recommendView is null otherwise. The title goes to
		// textViewTitle1 rather than textViewTitle, and rel1 is tagged with the image path as
		// text.
		this.getProductImage().setUrl(this.lifeInfo.FaceImagePath);
		((TextView) recommendView.findViewById(R.id.textViewTitle1))
				.setText(this.lifeInfo.Title);
		((RelativeLayout) recommendView.findViewById(R.id.rel1)).setTag(new StringBuilder(
				String.valueOf(this.lifeInfo.FaceImagePath)).toString());
		// The tag is set on this tile's LinearLayout1 and the listener on recommendView's. Because
		// recommendView is this tile, both lookups return the same view.
		if (findViewById(R.id.LinearLayout1) != null) {
			findViewById(R.id.LinearLayout1).setTag(
					this.lifeInfo.LifeSquareInfoId + "");
			recommendView.findViewById(R.id.LinearLayout1).setOnClickListener(
					new LifeItemClickListener(this));
		}
	}

	/**
	 * 设置生活馆名称、图片等信息
	 * */
	public void setFullWidthWondLife(LifeSquareInfo lifeSquareInfo) {
		registerScrollStopReceiver();
		if (scrollStopReceiver != null && itemReceivers != null)
			itemReceivers.add(scrollStopReceiver);
		this.lifeInfo = lifeSquareInfo;
		this.setText(lifeInfo.Title);
		this.getProductImage().setUrl(lifeInfo.FaceImagePath);
		// Same tagging as setWondLife, but the listener is a LifeItemSafeClickListener.
		if (findViewById(R.id.LinearLayout1) != null) {
			findViewById(R.id.LinearLayout1).setTag(
					this.lifeInfo.LifeSquareInfoId + "");
			findViewById(R.id.LinearLayout1).setOnClickListener(
					new LifeItemSafeClickListener(this));
		}
	}

}
