/*
 * Grid cell view for an Ad. It binds the ad's image, title, share count and favourite count, and
 * formats its distance. setAd keeps the Ad in the public ad field and attaches an AditemListener
 * built on this view as the image's loader. A separately set AditemCallback is exposed through
 * getLoader. refreshImage reloads the image after setAd has given it a URL.
 */
package tx.exchange.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import tx.android.ui.NetImageContainerView;
import app.android.utils.ScreenUtils;
import app.xzyb.R;
import tx.xzyb.data.Ad;

public class Aditem extends LinearLayout {
	private AditemCallback loader;
	private boolean calculated;
	public Ad ad;

	public Aditem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context);
	}

	public Aditem(Context context) {
		super(context);
		inflateLayout(context);
	}

	private void inflateLayout(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.part_aditem, this);
	}

	private NetImageContainerView getProductImage() {
		return (NetImageContainerView) findViewById(R.id.netImageContainerView1);
	}

	public void refreshImage() {
		getProductImage().load();
	}

	public AditemCallback getLoader() {
		return loader;
	}

	public void setAd(Ad ad) {
		this.ad = ad;
		NetImageContainerView productImage = getProductImage();
		productImage.setUrl(ad.ImagePath);
		// Half the screen width less 30 px, using integer division: a 1080 px screen gives (1080 -
		// 30) / 2 = 525 px.
		productImage.setImageWidth((ScreenUtils.getScreenWidth(this.getContext()) - 30) / 2);
		productImage.setLoader(new AditemListener(this));

		((TextView) findViewById(R.id.textView1)).setText(ad.Title);
		((TextView) findViewById(R.id.textViewFx)).setText(String.valueOf(ad.ShareCount));
		((TextView) findViewById(R.id.textViewSc)).setText(String.valueOf(ad.FaviconCount));
		// Only DataType 2 hides the bottom layout; every other type leaves its visibility as it
		// is.
		if (ad.DataType == 2) {
			findViewById(R.id.layoutbottom).setVisibility(View.GONE);
		}
		setDistance(ad.Distance);
	}

	public void setCalculated(boolean calculated) {
		this.calculated = calculated;
	}

	public void setDistance(int distance) {
		TextView textView = (TextView) findViewById(R.id.textViewDistance);
		if (distance != 0) {
			textView.setVisibility(View.GONE);
			// Above 1000 the distance is shown in km, rounded half-up to one decimal: 1234 gives
			// 1.234 and then 1.2千米. Exactly 1000 takes the else branch and shows 1000米. Both forms
			// start with two spaces.
			if (distance > 1000) {
				textView.setText("  " + new BigDecimal(distance / 1000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "千米");
			} else {
				textView.setText("  " + distance + "米");
			}
		}
	}

	public void setLoader(AditemCallback loader) {
		this.loader = loader;
	}

}
