/*
 * Applies a child-category pick in this order: record it in the shared MenuState, notify the
 * listener, update the header label and arrow, show and reload either the ads pager or the life
 * pager, then dismiss the dialog.
 */
package tx.exchange.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.xzyb.R;

class ChildItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryDialog dialog;

	ChildItemClickListener(CategoryDialog base) {
		dialog = base;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView catName = (TextView) view.findViewById(R.id.name);
		final String categoryName = catName.getText().toString();
		dialog.state.selectedCategory = categoryName;
		if (dialog.listener != null) {
			dialog.listener.onSelect(categoryName);
		}
		
		
		dialog.state.categoryLabel.setText("分类:"+categoryName);
		dialog.state.arrowIcon.setImageResource(R.drawable.ico_arrow_down);

		// Only the "精美壁纸" category goes to adsPager, filtered by name; every other category goes
		// to lifePager, filtered by the id parsed from the row tag.
		if (dialog.state.selectedCategory.equals("精美壁纸")) {
			// The "全部区域" area is passed on as an empty string; any other area value is passed on
			// unchanged.
			if (dialog.state.area.equals("全部区域")) {
				dialog.adsPager.setArea("");
			} else {
				dialog.adsPager.setArea(dialog.state.area);
			}
			dialog.adsPager.setCategoryName(dialog.state.selectedCategory);
			dialog.adsPager.reset();
			dialog.adsPager.setVisibility(View.VISIBLE);
			dialog.state.lifePager.setVisibility (View.GONE);
		} else {
			if (dialog.state.area.equals("全部区域")) {
				dialog.state.lifePager.setArea("");
			} else {
				dialog.state.lifePager.setArea(dialog.state.area);
			}

			dialog.state.lifePager.setCategoryId(Integer.parseInt(catName.getTag().toString()));
			dialog.state.lifePager.reset();
			dialog.adsPager.setVisibility(View.GONE);
			dialog.state.lifePager.setVisibility(View.VISIBLE);
		}
		dialog.dismiss();
	}
}
