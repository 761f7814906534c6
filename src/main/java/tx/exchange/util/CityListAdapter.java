/*
 * Adapter that shows each CityItem's name in a row, with a letter header above it. Rows are
 * recycled through a CityViewHolder stored in the view's tag, and a header appears only on the
 * first row of each run of equal letters.
 */
package tx.exchange.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import app.android.utils.CommonUtils;
import app.xzyb.R;

class CityListAdapter extends BaseAdapter
{
	final CityPickerDialog dialog;
	private LayoutInflater inflater;
	private List<CityItem> cities;

	public CityListAdapter(CityPickerDialog citypickerdialog, Context context, List list)
	{
		dialog = citypickerdialog;
		inflater = LayoutInflater.from(context);
		cities = list;
	}

	@Override
	public int getCount()
	{
		return cities.size();
	}

	@Override
	public Object getItem(int position)
	{
		return cities.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return (long)position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		CityViewHolder holder;

		if(convertView==null){
			convertView=inflater.inflate(R.layout.list_item, null);
			holder=new CityViewHolder(this);
			holder.alphaView=(TextView) convertView.findViewById(R.id.alpha);
			holder.nameView=(TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		}else{
			holder=(CityViewHolder) convertView.getTag();
		}
		holder.nameView.setText(cities.get(position).getName());
		String letter=cities.get(position).getLetter();
		// The first row is compared with a single space, so it gets a header unless its letter is
		// exactly that; for example, letters A, A, B give headers at positions 0 and 2.
		String lastLetter=" ";
		int lastPosition=position-1;
		if(lastPosition>=0){
			CityItem lastCity=cities.get(lastPosition);
			lastLetter=lastCity.getLetter();
		}
		if(!lastLetter.equals(letter)){
			holder.alphaView.setVisibility(View.VISIBLE);
			holder.alphaView.setText(letter);
			// A blank letter keeps the header view visible but at zero height.
			if(CommonUtils.isBlank(letter)){
				holder.alphaView.setHeight(0);
			}else{
				// A recycled view may still have the zero height set above, so the min and max
				// limits are reopened when the row has a real letter.
				holder.alphaView.setMinHeight(0);
				holder.alphaView.setMaxHeight(Integer.MAX_VALUE);
			}
		}else{
			holder.alphaView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
