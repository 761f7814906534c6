/*
 * Compound view from the sexviewer layout that shows one of two icons with a matching label and
 * text style for an integer code, 1 for male and 0 for female. The code comes from an XML
 * attribute at construction or from setSex later, and both paths first hide both icons.
 */
package tx.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.xzyb.R;
import app.android.StyleIds;
import app.android.ViewIds;

public class SexViewer extends LinearLayout {

	private int sex = -1;
	public static int MALE=1;
	/**
	 * Codes compared by setSex; the XML constructor compares against the literals 0 and 1.
	 */
	public static int FEMALE=0;
	private String maleText="男生";
	private String femaleText="女生";

	public SexViewer(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.sexviewer, this, true);
		// INVISIBLE keeps both icons' space, so the layout does not shift when one appears.
		findViewById(ViewIds.imageMan).setVisibility(View.INVISIBLE);
		findViewById(ViewIds.imageWoman).setVisibility(View.INVISIBLE);
	}

	public SexViewer(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.sexviewer, this, true);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.SexViewer);
		// Attribute index 0 of the SexViewer styleable; -1 when absent, which shows neither icon
		// and leaves the label as inflated.
		sex = a.getInt(0, -1);
		TextView sexTx = (TextView) findViewById(ViewIds.txtSex);
		findViewById(ViewIds.imageMan).setVisibility(View.INVISIBLE);
		findViewById(ViewIds.imageWoman).setVisibility(View.INVISIBLE);
		if (sex == 0) {
			findViewById(ViewIds.imageWoman).setVisibility(View.VISIBLE);
			sexTx.setText(femaleText);
			sexTx.setTextAppearance(context, StyleIds.womanStyle);
			}

		if (sex == 1) {
			findViewById(ViewIds.imageMan).setVisibility(View.VISIBLE);
			sexTx.setText(maleText);
			sexTx.setTextAppearance(context, StyleIds.manStyle);
		}
		a.recycle();
	}

	public void setSex(int sex) {
		TextView sexTx = (TextView) findViewById(ViewIds.txtSex);
		findViewById(ViewIds.imageMan).setVisibility(View.INVISIBLE);
		findViewById(ViewIds.imageWoman).setVisibility(View.INVISIBLE);
		if (sex==FEMALE) {
			findViewById(ViewIds.imageWoman).setVisibility(View.VISIBLE);
			sexTx.setText(femaleText);
			sexTx.setTextAppearance(getContext(), StyleIds.womanStyle);
			
		}
			else if(sex==MALE) {
				findViewById(ViewIds.imageMan).setVisibility(View.VISIBLE);
				sexTx.setText(maleText);
				sexTx.setTextAppearance(getContext(), StyleIds.manStyle);
			}
			else
				sexTx.setText("");
	}
}
