/*
 * Vertical layout that places items in horizontal rows by weight. Each row's weight sum is
 * totalWeight, and an item starts a new row when it would push the current row's weights past that
 * sum. Items are also kept in a list, so removeItem can rebuild every row. Each item must carry
 * LinearLayout.LayoutParams, or the cast in addToRow fails.
 */
package tx.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.xzyb.R;

public class FlowLayout extends LinearLayout {
	private LinearLayout currentRow = null;
	private List<View> children = new ArrayList<View>();
	/**
	 * Defaults to 1; from XML it comes from attribute index 0.
	 */
	private int totalWeight = 1;

	public FlowLayout(Context context) {
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.VERTICAL);
		TypedArray aAttrs = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
		this.setTotalWeight(aAttrs.getInt(0, 1));
		aAttrs.recycle();
	}

	private LinearLayout createRow() {
		LinearLayout rw = new LinearLayout(this.getContext());
		rw.setOrientation(LinearLayout.HORIZONTAL);
		rw.setWeightSum(this.getTotalWeight());
		android.widget.LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		rw.setLayoutParams(lp);
		// super.addView puts the row directly into this layout.
		super.addView(rw);
		return rw;
	}

	private void addToRow(View view) {

		// Example: with totalWeight 3 and row weights 1 and 1, a new item of weight 2 gives 4,
		// which is more than 3, so a new row starts; an item of weight 1 gives exactly 3 and still
		// fits.
		float weight = ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
		if (currentRow != null) {
			int childCount = currentRow.getChildCount();
			float total = 0f;
			for (int i = 0; i < childCount; i++) {
				total += ((LinearLayout.LayoutParams) (currentRow.getChildAt(i).getLayoutParams())).weight;

			}

			if (total + weight > this.getTotalWeight()) {
				currentRow = createRow();
			}

		} else {
			currentRow = createRow();
		}
		currentRow.addView(view);
	}

	/**
	 * Detaches each item from its row before clearing, so the views can be added to another parent
	 * later.
	 */
	public void clearChildren() {
		for (View v : children) {
			ViewGroup pt = (ViewGroup) (v.getParent());
			pt.removeView(v);
		}
		children.clear();
		children = new ArrayList<View>();
		currentRow = null;
		this.removeAllViews();
	}

	public void addItem(View view) {
		children.add(view);
		addToRow(view);
	}

	/**
	 * Detaches all items, drops every row, removes the view from the list and lays the rest out
	 * again in order. A view that isn't in the list only causes the relayout.
	 */
	public void removeItem(View view) {
		for (View item : children) {
			ViewGroup pt = (ViewGroup) (item.getParent());
			pt.removeView(item);
		}
		this.removeAllViews();
		currentRow = null;
		children.remove(view);
		for (int i = 0; i < children.size(); i++) {
			addToRow(children.get(i));
		}

	}

	public int getTotalWeight() {
		return totalWeight;
	}

	/**
	 * Only rows created afterwards get the new weight sum, but addToRow always compares against
	 * the current value.
	 */
	public void setTotalWeight(int totalWeight) {
		this.totalWeight = totalWeight;
	}

}
