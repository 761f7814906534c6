/*
 * Renders child categories into list_item rows and reuses rows through a ChildViewHolder kept in
 * each row's tag.
 */
package tx.exchange.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import app.xzyb.R;
import tx.xzyb.data.AdCategory;

class ChildCategoryAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<AdCategory> items;
	final CategoryDialog dialog;

	/**
	 * The list is cast, not copied, so the adapter shares the caller's list object.
	 */
	public ChildCategoryAdapter(CategoryDialog base, Context context, List value) {
		dialog = base;
		this.inflater = LayoutInflater.from(context);
		this.items = (List<AdCategory>) value;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Ids are row positions, not category ids.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ChildViewHolder holder = null;
		if (convertView == null) {
			View view = inflater.inflate(R.layout.list_item, null);
			holder = new ChildViewHolder(this);
			convertView = view;
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		holder.nameView.setText(items.get(position).Name);
		// The category id is stored as a string in the name view's tag, and ChildItemClickListener
		// parses it back with Integer.parseInt.
		holder.nameView.setTag(new StringBuilder().append(items.get(position).Id).toString());
		return convertView;
	}
}
