/*
 * Adapter for the left column that keeps only top-level categories and attaches each row's child
 * list and id to its views as tags.
 */
package tx.exchange.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.xzyb.R;
import tx.xzyb.data.AdCategory;

class ParentCategoryAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<AdCategory> parents;
	final CategoryDialog dialog;

	/**
	 * Filtering happens once, here, so later changes to the passed list are not reflected in the
	 * rows.
	 */
	public ParentCategoryAdapter(CategoryDialog base, Context context, List items) {

		dialog = base;
		this.inflater = LayoutInflater.from(context);
		// keep only top-level categories
		List<AdCategory> filteredItems = new ArrayList<AdCategory>();
		for (AdCategory item : (List<AdCategory>) items) {

			if (item.Pid == 0) {
				filteredItems.add(item);
			}
		}

		this.parents = filteredItems;
	}

	public int getCount() {
		return parents.size();
	}

	public Object getItem(int position) {
		return parents.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ParentViewHolder holder = null;
		if (convertView == null) {
			View view = inflater.inflate(R.layout.list_item, null);
			holder = new ParentViewHolder(this);
			holder.name = (TextView) view.findViewById(R.id.name);
			holder.icon = (ImageView) view.findViewById(R.id.ico_arrow_left);
			convertView = view;
			convertView.setTag(holder);
		} else {
			holder = (ParentViewHolder) convertView.getTag();
		}
		holder.name.setText(parents.get(position).Name);
		// getChildren rescans every category each time a row is bound, so this tag holds a fresh
		// list of this parent's children.
		holder.name.setTag(dialog.getChildren(parents.get(position).Id));
		// The icon tag carries the parent id as a string, e.g. id 7 becomes "7".
		holder.icon.setTag(new StringBuilder(String.valueOf(parents.get(position).Id)).toString());
		return convertView;
	}
}
