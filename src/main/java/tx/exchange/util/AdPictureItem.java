/*
 * Custom view that shows one AdPicture: a network image sized to two thirds of the screen width
 * less 30 px, with the picture's name below it.
 */
package tx.exchange.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tx.android.ui.NetImageContainerView;
import app.android.utils.ScreenUtils;
import app.xzyb.R;
import tx.xzyb.data.AdPicture;

public class AdPictureItem extends RelativeLayout {

	public AdPictureItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context);
	}

	public AdPictureItem(Context context) {
		super(context);
		inflateLayout(context);
	}

	private void inflateLayout(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.part_adpicture, this);
	}

	public void setAdPicture(AdPicture adPicture) {
		NetImageContainerView adPictureImage = (NetImageContainerView) findViewById(R.id.netImageContainerView1);
		adPictureImage.setUrl(adPicture.Url);
		// Integer math that multiplies before it divides: a 1080 px screen gives (1080 - 30) * 2 /
		// 3 = 700 px. load() is called only after both the URL and the width are set.
		adPictureImage.setImageWidth((ScreenUtils.getScreenWidth(this.getContext()) - 30) * 2 / 3);
		adPictureImage.load();
		((TextView) findViewById(R.id.textViewName)).setText(adPicture.Name);
	}
}
