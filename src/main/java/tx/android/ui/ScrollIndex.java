/*
 * Row of small colored squares marking one of several positions: one square per item, with the
 * square at currentIndex drawn in the selected color and the rest in the unselected color. Count,
 * index and colors come from the constructor or from four styled attributes.
 */
package tx.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.xzyb.R;

public class ScrollIndex extends LinearLayout {
	private int currentIndex;
	private int itemCount;
	private int unselectedColor = Color.LTGRAY;
	private int selectedColor = Color.GRAY;

	public ScrollIndex(Context context, int total, int current) {
		super(context);
		this.itemCount = total;
		currentIndex = current;
		refresh();
	}

	public ScrollIndex(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.ScrollIndex);
		// Attributes are read by index 0 to 3 of the ScrollIndex styleable; missing ones default
		// to 0 items, index 0, light gray and gray.
		itemCount = a.getInt(0, 0);
		currentIndex = a.getInt(1, 0);
		unselectedColor = a.getInt(2, Color.LTGRAY);
		selectedColor = a.getInt(3, Color.GRAY);
		a.recycle();
		refresh();
	}

	private void refresh() {
		addItems();
		setCurrentitem(currentIndex);
	}

	private void addItems() {
		for (int i = 0; i < itemCount; i++) {
			LinearLayout linearLayout = new LinearLayout(getContext());
			// Each marker is 20 by 20 pixels with weight 1 and 2-pixel side margins.
			LayoutParams lp = new LayoutParams(20, 20, 1);
			lp.setMargins(2, 0, 2, 0);
			linearLayout.setLayoutParams(lp);
			linearLayout.setBackgroundColor(unselectedColor);
			// Ids 0 to itemCount-1 are how setCurrentitem finds the markers again.
			linearLayout.setId(i);
			this.addView(linearLayout);
		}

	}

	/**
	 * Resets every marker, then colors the matching one; an index outside 0..itemCount-1 leaves
	 * all unselected. Example: with 3 items, index 1 colors the middle marker.
	 */
	private void setCurrentitem(int index) {
		LinearLayout linearLayout;
		for (int i = 0; i < itemCount; i++) {
			linearLayout = (LinearLayout) this.findViewById(i);
			linearLayout.setBackgroundColor(unselectedColor);

			if (i == index) {
				linearLayout.setBackgroundColor(selectedColor);
			}
		}
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public int getItemCount() {
		return itemCount;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
		setCurrentitem(currentIndex);
	}

	/**
	 * Rebuilds the markers for the new count.
	 */
	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
		// Old markers are removed first because refresh adds new ones; currentIndex is kept and
		// reapplied.
		removeAllViews();
		refresh();
	}

}
