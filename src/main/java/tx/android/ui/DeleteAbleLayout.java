/*
 * Wraps content with an overlay, inflated from the deleteablelayout resource, that holds a
 * checkbox. The overlay starts hidden: showContent reveals it, hideContent hides it and clears the
 * checkbox, and isChecked reads the checkbox. Views built from XML get the overlay in
 * onFinishInflate; the view constructor adds it right away and turns autoInflate off.
 */
package tx.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import app.xzyb.R;
import app.android.ViewIds;

public class DeleteAbleLayout extends RelativeLayout {

	View contentView;
	CheckBox checkBox;
	protected boolean autoInflate = true;

	public DeleteAbleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DeleteAbleLayout(Context context) {
		super(context);
	}

	/**
	 * The given view is added first, so the overlay added after it draws on top.
	 */
	public DeleteAbleLayout(Context context, View view) {
		super(context);
		this.addView(view);
		this.inflateContent(getContext());
		this.hideContent();
		this.autoInflate = false;

	}

	public void showContent() {
		this.contentView.setVisibility(VISIBLE);
	}

	protected void inflateContent(Context context) {
		LayoutInflater inflate = LayoutInflater.from(context);

		// Inflating with a null root drops the layout's own root params, which are then replaced
		// with MATCH_PARENT params.
		contentView = inflate.inflate(R.layout.deleteablelayout, null);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		contentView.setLayoutParams(lp);
		// In the layout editor the overlay isn't attached and checkBox stays null.
		if (!isInEditMode()) {
			this.addView(contentView);
			checkBox = (CheckBox) contentView.findViewById(ViewIds.checkBox1);
			contentView.setOnTouchListener(new DeleteLayoutTouchBlocker(this));
		}

	}

	public void hideContent() {
		contentView.setVisibility(GONE);
		checkBox.setChecked(false);
	}

	public boolean isChecked() {
		return this.checkBox.isChecked();
	}

	/**
	 * Sets the overlay's height to this view's current height. Call it after layout, because
	 * before layout getHeight returns 0.
	 */
	public void fitParentHeight() {
		int width = this.getWidth();
		int height = this.getHeight();

		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		lp.height = height;
		contentView.setLayoutParams(lp);

	}

	@Override
	public void onFinishInflate() {
		// Children declared in XML already exist at this point, so the overlay is added after them
		// and draws on top.
		if (this.autoInflate) {
			this.inflateContent(getContext());
			if (!isInEditMode()) {
				this.hideContent();
			}
		}

	}

}
