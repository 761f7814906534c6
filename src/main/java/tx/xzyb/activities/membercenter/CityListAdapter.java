package tx.xzyb.activities.membercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import app.xzyb.R;
import tx.exchange.util.LabelItem;

/**
 * Lists the cities of ChooseCity: the key is the city name, the value its group heading (the
 * first letter, or "自动定位" for the location row). A heading shows over the first row of each
 * group, and the chooser's letter index learns where each group starts.
 */
class CityListAdapter extends BaseAdapter {
	final ChooseCity chooser;
	private LayoutInflater inflater;
	private List<LabelItem> items;

	public CityListAdapter(ChooseCity chooser, Context context, List<LabelItem> items) {
		super();
		this.chooser = chooser;
		inflater = LayoutInflater.from(context);
		this.items = items;
		// The letter index jumps to the first row of a group and shows that group's heading.
		chooser.sections = new String[items.size()];
		for (int i = 0; i < items.size(); i++) {
			String currentStr = items.get(i).getValue();
			// Row 0 is compared with " ", so it starts a group unless its own heading is " ".
			String previewStr = (i - 1) >= 0 ? items.get(i - 1).getValue() : " ";
			if (!previewStr.equals(currentStr)) {
				// Example: headings A, A, B give cityIndexMap {A=0, B=2} and sections [A, null,
				// B].
				chooser.cityIndexMap.put(currentStr, i);
				chooser.sections[i] = currentStr;
			}
		}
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

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Both views of a reused row are set again below.
			convertView = inflater.inflate(R.layout.list_item, null);
		}
		TextView labelView = (TextView) convertView.findViewById(R.id.alpha);
		TextView nameView = (TextView) convertView.findViewById(R.id.name);

		nameView.setText(this.items.get(position).getKey());
		String currentStr = this.items.get(position).getValue();
		String previewStr = (position - 1) >= 0 ? this.items.get(position - 1).getValue() : " ";
		// The same first-row test as in the constructor, so the headings line up with the index.
		if (!previewStr.equals(currentStr)) {
			labelView.setVisibility(View.VISIBLE);
			labelView.setText(currentStr);
		} else {
			labelView.setVisibility(View.GONE);
		}

		return convertView;
	}
}
