/*
 * Renders drawer menu rows from MenuEntry items: icon, text, and a new badge shown or hidden per
 * entry. The first three positions use larger dark text. Later positions use smaller grey text and
 * get extra left padding on the icon and text.
 */
package app.activities;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.xzyb.R;

public class MenuAdapter extends ArrayAdapter<MenuEntry> {

	final BaseSherlockActivity activity;
	public MenuAdapter(final BaseSherlockActivity activity1,Context context) {
		// Resource id 0 is passed because getView inflates menuitem itself.
		super(context, 0);
		this.activity = activity1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.menuitem, null);
		}
		ImageView imgView=(ImageView)convertView.findViewById(R.id.imageMenu);
		imgView.setImageResource(getItem(position).iconResId);
		// Positions 0 to 2 are styled as main entries and 3 onward as secondary ones. For example,
		// position 3 gets 6 px of icon padding and 16 sp grey text.
		if(position>2){
			imgView.setPadding(6, 0, 0, 0);
		}
		
		TextView textView = (TextView) convertView.findViewById(R.id.textMenu);
		textView.setText(getItem(position).text);
		
		if(position<=2){
			textView.setTextColor(Color.parseColor("#333333"));
			textView.setTextSize(18);
		}else{
			textView.setTextColor(Color.parseColor("#6E6E6E"));
			textView.setTextSize(16);
			
			textView.setPadding(4, 0, 0, 0);
		}

		

		
		ImageView newView = (ImageView) convertView
				.findViewById(R.id.imageNew);
		// The badge is set in both directions, because a recycled row may still show a previous
		// entry's badge.
		if (getItem(position).showNewBadge) {
			newView.setVisibility(View.VISIBLE);
		} else {
			newView.setVisibility(View.GONE);
		}

		return convertView;
	}

}
