/*
 * Lists the apps that can receive an ACTION_SEND intent of a given MIME type, narrowed to a fixed
 * set of package names, as icon-and-label rows. The constructor queries the package manager, then
 * filterAllowed copies the matching entries into filteredResolves, and only that list backs
 * getCount, getView and getResolveInfo. Each row caches a ShareViewHolder as the view's tag.
 */
package tx.exchange.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.xzyb.R;

public class AppShareAdapter extends BaseAdapter
{
	private Context context;
	private LayoutInflater inflater;
	private List<ResolveInfo> allResolves;
	private List<ResolveInfo> filteredResolves;
	private ShareViewHolder holder;
	/**
	 * Package names whose send activities are kept; matching is exact and case-sensitive.
	 */
	private String[] allowedPackages=new String[]{
			"com.android.mms",
			"com.tencent.mm",
			"com.sina.weibo",
			"com.tencent.mobileqq",
			"com.qzone",
			"com.tencent.WBlog"
	};
	public AppShareAdapter(Context context, String mime)
	{
		this.context = context;
		// Must run before filterAllowed, which reads allResolves, and after context is set, which
		// the query uses.
		this.allResolves = queryActivities(mime);
		filteredResolves = new ArrayList<ResolveInfo>();
		this.inflater = LayoutInflater.from(this.context);
		filterAllowed();
	}
	private void filterAllowed(){
		// Keeps the package manager's order; an app with two matching send activities gives two
		// rows.
		for(int i=0;i<this.allResolves.size();i++){
			ApplicationInfo ai=allResolves.get(i).activityInfo.applicationInfo;
			Log.i("包名"+i, ai.packageName);
			for (String s : this.allowedPackages) {
				if(ai.packageName.equals(s))
					this.filteredResolves.add(this.allResolves.get(i));
			}
		}
	}
	/**
	 * Indexes the same list the rows are drawn from, so a clicked position maps to the app shown
	 * there.
	 */
	public ResolveInfo getResolveInfo(int pos){
		return filteredResolves.get(pos);
	}
	public List<ResolveInfo> queryActivities(String mime)
	{
		List<ResolveInfo> rInfos = new ArrayList<ResolveInfo>();
		Intent intent = new Intent(Intent.ACTION_SEND, null);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setType(mime);
		PackageManager pm = this.context.getPackageManager();
		// Flags of 0 apply no extra filtering to the query.
		return pm.queryIntentActivities(intent, 0);
	}

	@Override
	public int getCount()
	{
		return this.filteredResolves.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the position, not the entry; use getResolveInfo for the ResolveInfo.
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Log.i("applicationInfo.packageName", filteredResolves.get(position).activityInfo.applicationInfo.packageName);
		// A null convertView means no recycled row, so one is inflated and its child views cached
		// in a holder tag; reused rows skip findViewById.
		if (convertView == null)
		{
			convertView = this.inflater.inflate(R.layout.dialog_item, null);
			this.holder = new ShareViewHolder(this);
			this.holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
			this.holder.iconView = (ImageView) convertView.findViewById(R.id.item_icon);
			convertView.setTag(this.holder);
		} else
		{
			this.holder = (ShareViewHolder) convertView.getTag();
		}
		this.holder.iconView.setImageDrawable(this.filteredResolves.get(position).loadIcon(this.context.getPackageManager()));
		this.holder.nameView.setText(this.filteredResolves.get(position).loadLabel(this.context.getPackageManager()).toString());
		return convertView;
	}

}
