/*
 * Row view for a collected Ad. It shows the title, an average-spend line prefixed with ￥, the
 * description and a distance label. The spend and description blocks are hidden when they have no
 * value. Only the AttributeSet constructor exists, so the view is built from XML or with explicit
 * attrs.
 */
package tx.exchange.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import app.android.utils.CommonUtils;
import app.xzyb.R;
import tx.xzyb.data.Ad;

public class CollectAditem extends RelativeLayout {
	private boolean calculated;
	public Ad ad;

	public CollectAditem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context);
	}

	private void inflateLayout(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.part_collectaditem, this);
	}

	public void setAd(Ad ad) {
		this.ad = ad;
		((TextView) findViewById(R.id.textViewName)).setText(ad.Title);
		// A spend of zero or less hides the whole bottom layout instead of showing ￥0.
		if (ad.AverageSpend > 0) {
			((TextView) findViewById(R.id.textViewRjxf)).setText("￥" + String.valueOf(ad.AverageSpend));
		} else {
			findViewById(R.id.layoutbottom).setVisibility(View.GONE);
		}
		if (!CommonUtils.isBlank(ad.Description)) {
			((TextView) findViewById(R.id.textView1)).setText(ad.Description);
		} else {
			findViewById(R.id.linearLayout1).setVisibility(View.GONE);
		}
		setDistance(ad.Distance);
	}

	public void setCalculated(boolean calculated) {
		this.calculated = calculated;
	}

	public void setDistance(int distance) {
		TextView textView = (TextView) findViewById(R.id.textViewDistance);
		if (distance != 0) {
			textView.setVisibility(View.VISIBLE);
			// Values above 1000 are shown in km, rounded half-up to one decimal: 1260 becomes 1.26
			// and then 1.3千米.
			if (distance > 1000) {
				textView.setText("  " + new BigDecimal(distance / 1000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "千米");
			} else {
				textView.setText("  " + distance + "米");
			}
		} else {
			// A distance of zero writes just two spaces. This replaces any earlier distance text,
			// and the label's visibility is left as it is.
			textView.setText("  ");
		}
	}
}
