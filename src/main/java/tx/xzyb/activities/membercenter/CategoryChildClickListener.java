/*
 * Handles a tap on a child category row. It returns the row's AdCategory id and name with result
 * code 128 and then finishes the ChooseCateory activity.
 */
package tx.xzyb.activities.membercenter;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import tx.xzyb.data.AdCategory;

class CategoryChildClickListener implements ExpandableListView.OnChildClickListener {
	final ChooseCateory activity;
	CategoryChildClickListener(final ChooseCateory p){
		this.activity = p;
	}
	
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		Object data = v.getTag();
		// Untagged rows are ignored, and false is returned either way, so the click is left
		// unconsumed.
		if(data == null)return false;
		
		AdCategory category = (AdCategory)data;
		Intent intent = new Intent(this.activity,Index.class);
		intent.putExtra("ID", category.Id);
		intent.putExtra("NAME", category.Name);
		this.activity.setResult(128, intent);
		this.activity.finish();
		return false;		
	}
}
