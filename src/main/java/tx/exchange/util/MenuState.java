/*
 * Plain holder of the views, pagers, category list and current selection that CategoryDialog and
 * its click listeners read and write. It has no behavior, so the fields those classes use
 * (activity, categories, adsPager, lifePager, area, categoryLabel, arrowIcon) must be set before
 * the dialog is built.
 */
package tx.exchange.util;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import app.xzyb.ViewCallback;
import tx.xzyb.activities.membercenter.AdsPagerView;
import tx.xzyb.activities.membercenter.LifePagerView;
import tx.xzyb.data.AdCategory;

public class MenuState {

	public String area;
	public RelativeLayout headerLayout;
	
	public TextView titleText;
	public TextView categoryText;
	public RelativeLayout tabContent;
	public RelativeLayout tabMask;
	public ImageView arrowIcon;
	public ImageView maskArrow;
	public ImageView tabIcon;
	public TextView categoryLabel;
	
	public Activity activity;
	public ViewCallback viewCallback;
	public AdsPagerView adsPager;
	public LifePagerView lifePager;
	public String titleName;
	public String tag;
	public String selectedCategory;
	public List<AdCategory> categories;
	public int index;
}
