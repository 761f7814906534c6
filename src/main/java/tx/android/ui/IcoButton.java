/*
 * A compound button built by inflating R.layout.iconbutton into this LinearLayout, then filling
 * its icon ImageView and label TextView from layout attributes. The constructor stores the
 * attributes in fields before init, because init applies them straight after inflation. The
 * setters change the inflated children directly, looking each one up by ViewIds on every call.
 */
package tx.android.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.xzyb.R;
import app.android.ViewIds;

public class IcoButton extends LinearLayout {
	int imageResId = R.drawable.lock_btn_collect;
	int fallbackImageResId = R.drawable.ic_launcher;
	String text = "button";
	ColorStateList textColor = null;
	ColorStateList secondaryTextColor = null;
	int textSize = -1;
	int paddingLeft = 0;

	public IcoButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.IcoButton);

		// Attributes are read by index: 0 icon, 1 fallback icon (defaults to the icon), 2 label, 3
		// and 4 text colours, 5 text size, 6 left padding.
		imageResId = a.getResourceId(0, R.drawable.lock_btn_collect);
		fallbackImageResId = a.getResourceId(1, imageResId);
		text = a.getString(2);
		textColor = a.getColorStateList(3);
		secondaryTextColor = a.getColorStateList(4);
		textSize = a.getInt(5, textSize);
		paddingLeft = a.getInt(6, textSize);
		a.recycle();

		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.iconbutton, this);

		// In a layout editor preview the children stay as inflated, with no image, text, colour or
		// touch listener applied.
		if (!this.isInEditMode()) {
			ImageView image = (ImageView) findViewById(ViewIds.imgIcon);
			image.setImageResource(imageResId);

			TextView txtButton = (TextView) findViewById(ViewIds.txtButton);
			txtButton.setText(text);
			if (textColor != null)
				txtButton.setTextColor(textColor);
			// -1 keeps the text size from the inflated layout.
			if(textSize != -1)
				txtButton.setTextSize(textSize);
			txtButton.setPadding(paddingLeft, 0, 0, 0);
			setOnTouchListener(new IcoButtonTouchListener(this));
		}
	}

	public void setImageRsid(int resid) {
		this.imageResId = resid;
		ImageView image = (ImageView) findViewById(ViewIds.imgIcon);
		image.setImageResource(imageResId);
	}

	/**
	 * Changes only the shown label; the text field keeps its constructor value.
	 */
	public void setText(String name) {
		TextView txtButton = (TextView) findViewById(ViewIds.txtButton);
		txtButton.setText(name);
	}

	/**
	 * rsid is a colour state list resource id, not a colour value.
	 */
	public void setTextColor(int rsid) {
		textColor = getResources().getColorStateList(rsid);
		TextView txtButton = (TextView) findViewById(ViewIds.txtButton);
		txtButton.setTextColor(textColor);
	}
}
