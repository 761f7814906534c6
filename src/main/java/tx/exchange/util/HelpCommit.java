/*
 * Labelled row view configured from XML. It inflates its layout, reads a text and an optional
 * right-column width from its styleable attributes, and applies both. Both setters return early in
 * the layout editor preview, so the preview shows the inflated layout unchanged.
 */
package tx.exchange.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.android.utils.ScreenUtils;
import app.xzyb.R;

public class HelpCommit extends LinearLayout {
	public HelpCommit(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout();
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HelpCommit);
		// Index 1 is the width in dp and index 0 is the text, by their order in
		// R.styleable.HelpCommit. A width of 0 keeps the layout's own width.
		int rightWidth = typedArray.getInt(1, 0);
		String text = typedArray.getString(0);
		typedArray.recycle();
		if (rightWidth != 0) {
			setRightWidth(rightWidth);
		}
		// If the text attribute is absent, getString returns null and that null is passed on to
		// setText.
		setText(text);
	}

	private void inflateLayout() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.helpcommit, this);
	}

	private LinearLayout getLayoutRight() {
		return (LinearLayout) findViewById(R.id.layoutright);
	}

	private TextView getTextView() {
		return (TextView) findViewById(R.id.textView1);
	}

	public void setRightWidth(int width) {
		if (this.isInEditMode())
			return;
		// LayoutParams here resolves to LinearLayout.LayoutParams, so layoutright must sit inside
		// a LinearLayout or the cast fails. The width in dp is converted to px with dipToPx.
		LayoutParams param = (LayoutParams) this.getLayoutRight().getLayoutParams();
		param.width = ScreenUtils.dipToPx(this.getContext(), width);
		this.getLayoutRight().setLayoutParams(param);
	}

	public void setText(String value) {
		if (this.isInEditMode())
			return;
		this.getTextView().setText(value);
	}
}
