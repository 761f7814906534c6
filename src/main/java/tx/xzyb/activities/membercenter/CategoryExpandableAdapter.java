/*
 * Feeds an expandable list with the chooser's categories, grouped by ParentName. Each distinct
 * parent name becomes a group, and the categories sharing that name become its children. Nothing
 * is cached: every count and lookup rebuilds the groups from chooser.categories. Group order
 * therefore follows the order in which each name first appears in that list.
 */
package tx.xzyb.activities.membercenter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.android.utils.ScreenUtils;
import tx.xzyb.data.AdCategory;

class CategoryExpandableAdapter extends BaseExpandableListAdapter {
	final ChooseCateory chooser;
	CategoryExpandableAdapter(ChooseCateory chooser){
		this.chooser=chooser;
	}
	TextView createTextView(boolean isParent){
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		TextView textView = new TextView(chooser);
		textView.setLayoutParams(lp);
		//居中
		textView.setGravity(Gravity.CENTER_VERTICAL);
		// The left padding is 36 dp converted to pixels for the chooser, while the top and bottom
		// padding of 5 are raw pixels.
		textView.setPadding(ScreenUtils.dipToPx(chooser.getActivityContext(),36), 5, 0, 5);
		textView.setTextSize(20);
		if(isParent){
			textView.setBackgroundColor(Color.DKGRAY);
			textView.setTextColor(Color.WHITE);
		}else{
			textView.setTextColor(Color.BLACK);
		}
		return textView;
	}
	
	/**
	 * Keeps first-seen order and drops repeats, so parents A, B, A, C give the groups A, B, C.
	 */
	ArrayList<String> getParentNames(){
		ArrayList<String> items=new ArrayList<String>();

		for(AdCategory category: chooser.categories){
			if(!items.contains(category.ParentName)){
				items.add(category.ParentName);
			}
		}
		
		return items;
	}
	
	ArrayList<AdCategory> getChildrenOf(String parentName){
		ArrayList<AdCategory> itemsOfParent=new ArrayList<AdCategory>();
		for(AdCategory category: chooser.categories){
			// A category whose ParentName is null throws here, because equals is called on it.
			if(category.ParentName.equals(parentName)){
				itemsOfParent.add(category);
			}
		}
		return itemsOfParent;
	}
	
	/**
	 * Rebuilds the groups, takes the name at groupPosition, then takes the child at childPosition
	 * among that group's categories. Positions out of range throw from ArrayList.get.
	 */
	public AdCategory getCategory(int groupPosition, int childPosition) {
		ArrayList<String> parents=getParentNames();
		ArrayList<AdCategory> itemsOfParent=getChildrenOf(parents.get(groupPosition));
		return itemsOfParent.get(childPosition);
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getCategory(groupPosition,childPosition).Name;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are only unique within a group, since they are the child position.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {  
		// A new row is built on every call and convertView is not reused. Orientation 0 is
		// LinearLayout.HORIZONTAL.
		LinearLayout ll = new LinearLayout(chooser); 
		ll.setOrientation(0);  
		TextView textView = createTextView(false);  
		textView.setText(getChild(groupPosition, childPosition).toString());  
		ll.addView(textView);   
		// The tag lets a click handler read the chosen AdCategory straight from the row view.
		ll.setTag(getCategory(groupPosition, childPosition));
		return ll; 
	}

	@Override
	public int getChildrenCount(int groupPosition) { 
		ArrayList<String> parents=getParentNames();
		ArrayList<AdCategory> itemsOfParent=getChildrenOf(parents.get(groupPosition));
		return itemsOfParent.size(); 
	}

	@Override
	public Object getGroup(int groupPosition) {
		ArrayList<String> parents=getParentNames();
		return parents.get(groupPosition);

	}

	@Override
	public int getGroupCount() {
		ArrayList<String> parents=getParentNames();
		return parents.size();  
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;

	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) { 
		LinearLayout ll = new LinearLayout(chooser); 
		ll.setOrientation(0);  
		TextView textView = createTextView(true);  
		textView.setText(getGroup(groupPosition).toString() + "类别");  
		ll.addView(textView);   
		return ll; 
	}


	@Override
	public boolean hasStableIds() { 
		return true; 
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {  
        return true; 
	}


}
