/*
 * Custom RelativeLayout that inflates its own layout, starts with the main panel hidden and wires
 * the top bar to an AdCategoryVisibilityListener built with this view. Package-level getters
 * expose the left, right, main, title and top sub-views to that listener and other package
 * classes. setCategorys keeps the full AdCategory list plus the subset whose Pid is 0, and
 * setCallback stores the LoadCallback for package use.
 */
package tx.xzyb.activities.membercenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.xzyb.R;
import tx.xzyb.data.AdCategory;

public class AdCategorychoose extends RelativeLayout {
	private List<AdCategory> categories;
	LoadCallback callback;
	private List<AdCategory> rootCategories;

	public AdCategorychoose(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);

		inflater.inflate(R.layout.adcategorychoose, this);
		// isInEditMode is true in the layout editor preview, so hiding the panel and attaching the
		// click listener happen only when running in an app.
		if (!isInEditMode()) {
			hideMainView();
			findViewById(R.id.layoutTop).setOnClickListener(
					new AdCategoryVisibilityListener(this));
		}

	}

	private void hideMainView() {
		findViewById(R.id.layoutMain).setVisibility(View.GONE);
	}

	LinearLayout getLeftView() {
		return (LinearLayout) findViewById(R.id.layoutLeft);
	}

	View getMainView() {
		return findViewById(R.id.layoutMain);
	}

	LinearLayout getRightView() {

		return (LinearLayout) findViewById(R.id.layoutRight);
	}

	TextView getTitleView() {
		return (TextView) findViewById(R.id.textView2);
	}

	View getTopView() {
		return findViewById(R.id.layoutTop);
	}

	public void setCallback(LoadCallback callback) {
		this.callback = callback;
	}

	public void setCategorys(List<AdCategory> categories) {
		this.categories = categories;
		// The root list is rebuilt on every call, so a second setCategorys replaces the roots
		// instead of adding to them; for example, categories with Pid 0, 3, 0 yield two roots.
		rootCategories = new ArrayList<AdCategory>();
		for (AdCategory category : this.categories) {
			if (category.Pid == 0) {
				rootCategories.add(category);
			}
		}
	}
}
