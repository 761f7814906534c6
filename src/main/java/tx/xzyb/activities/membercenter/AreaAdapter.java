/*
 * Supplies the rows of an area list. Each CityItem shows its name, and a letter header appears
 * only where its letter differs from the previous item's, so items are expected to be sorted by
 * letter.
 */
package tx.xzyb.activities.membercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import app.xzyb.R;
import tx.exchange.util.CityItem;

class AreaAdapter extends BaseAdapter {
	final ChooseArea area;
	private LayoutInflater inflater;
	private List<CityItem> items;

	public AreaAdapter(ChooseArea area,Context context, List items) {
		super();
		this.area = area;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Rows are inflated once and their TextViews cached in an AreaViewHolder tag, so recycled rows
	 * skip findViewById.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item, null);
			holder = new AreaViewHolder(this);
			holder.labelView = (TextView) convertView.findViewById(R.id.alpha);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (AreaViewHolder) convertView.getTag();
		}

		holder.nameView.setText(this.items.get(position).getName());
		String currentStr = this.items.get(position).getLetter();
	
		// Row 0 compares with a single space, so it shows a header unless its own letter is a
		// space. Example: letters A, A, B give headers on rows 0 and 2 only.
		String previewStr = (position - 1) >= 0 ? this.items.get(position - 1).getLetter() : " ";
		if (!previewStr.equals(currentStr)) {
			holder.labelView.setVisibility(View.VISIBLE);
			holder.labelView.setText(currentStr);
		} else {
			holder.labelView.setVisibility(View.GONE);
		}

		return convertView;
	}
}
