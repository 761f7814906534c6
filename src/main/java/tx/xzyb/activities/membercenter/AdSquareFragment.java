/*
 * Builds a city-specific grid of ad categories with expandable sub-category panels. onCreate
 * inflates the root view once, picks the starting city, wires the city choosers and asks AdApi for
 * categories, with this fragment as the callback. onCategoriesLoaded stores the list and posts a
 * message, and CategoryRefreshHandler turns that message into rebuildCategories on the thread that
 * created the fragment. rebuildCategories lays the top-level categories (Pid 0) into rows through
 * getCategoryLayout. For each parent with children it puts a hidden TwogradeCategoryContainer into
 * the RelativeLayout under that row, and a chosen-city result with request code 1234 repeats the
 * request for the new city.
 */
package tx.xzyb.activities.membercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tx.android.city.CityStore;
import tx.android.ui.FlowLayout;
import tx.android.ui.NetImageContainerView;
import app.android.utils.CommonUtils;
import app.android.utils.ScreenUtils;
import app.xzyb.AppStore;
import app.xzyb.MessageType;
import app.xzyb.R;
import app.xzyb.ViewCallback;
import tx.xzyb.common.Callback;
import tx.xzyb.data.AdCategory;
import tx.xzyb.service.AdApi;
import tx.xzyb.service.AdCategoryCallback;
import tx.exchange.util.CityHelper;
import tx.exchange.util.TwogradeCategoryContainer;

public class AdSquareFragment extends Fragment implements AdCategoryCallback,Callback, ViewCallback {

	/**
	 * Inflated once in onCreate and returned by onCreateView, so every onCreateView call hands
	 * back the same tree and the grid built into it.
	 */
	View rootView;
	boolean loaded=false;
	boolean ready=false;
	String currentCity="";
	List<AdCategory> categories;
	int itemCount=0;
	/**
	 * The current row of top-level items; rowLayout is the panel holder added right after it, and
	 * getCategoryLayout replaces both together.
	 */
	FlowLayout categoryLayout=null;
	RelativeLayout rowLayout=null;
	List<TwogradeCategoryContainer> subContainers=new ArrayList<TwogradeCategoryContainer>();
	int refreshWhat=1;
	Handler handler=new CategoryRefreshHandler(this);
	
	/**
	 * Returns the row for the next top-level item. It starts a new row and its panel holder
	 * whenever itemCount is a multiple of the container's total weight, which must be non-zero
	 * because it is used as a modulus. With total weight 4, items 0 to 3 share a row and item 4
	 * opens the next one.
	 */
	private FlowLayout getCategoryLayout(){
		FlowLayout ctl=(FlowLayout)rootView.findViewById(R.id.catecontainer);
		// itemCount is 0 on the first call after a rebuild, so the modulus alone starts a fresh
		// row there even when a stale categoryLayout is still set.
		if(this.categoryLayout==null || itemCount % ctl.getTotalWeight() ==0){
			this.categoryLayout=new FlowLayout(this.getActivity());
			this.categoryLayout.setTotalWeight(ctl.getTotalWeight());
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,ctl.getTotalWeight());
			this.categoryLayout.setLayoutParams(params);
			ctl.addItem(this.categoryLayout);
			this.rowLayout=new RelativeLayout(this.getActivity());
			params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,ctl.getTotalWeight());
			this.rowLayout.setLayoutParams(params);
			ctl.addItem(this.rowLayout);
		}
		// Counted after placement, so callers read itemCount - 1 as the index of the item just
		// placed.
		itemCount++;
		return this.categoryLayout;
	}
	
	/**
	 * Requires categories to be set; it is reached through the handler after onCategoriesLoaded.
	 * For each top-level item the whole list is scanned twice for children, here and in
	 * createCategoryView.
	 */
	final void rebuildCategories(){
		this.itemCount=0;
		FlowLayout ctl=(FlowLayout)rootView.findViewById(R.id.catecontainer);
		ctl.clearChildren();
		this.subContainers.clear();
		for(AdCategory ac : this.categories){
			if(ac.Pid==0){
				View cateView=createCategoryView(ac);
				// Zero width with weight 1 gives each item an equal share of the row's total
				// weight.
				LinearLayout.LayoutParams lowestParam=new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1);
				cateView.setLayoutParams(lowestParam);
				this.getCategoryLayout().addItem(cateView);
				List<AdCategory> childCates=this.getChildCategories(ac.Id);
				if(childCates.size()>0){
					TwogradeCategoryContainer lcc=new TwogradeCategoryContainer(this.getActivity());
					lcc.setTopTotalWeight(ctl.getTotalWeight());
					lcc.setContainerTotalWeight(4);
					// The parent's column within its row. With total weight 4, the sixth top-level
					// item leaves itemCount at 6, so (6 - 1) % 4 = 1, the second column.
					lcc.setTopIndex((this.itemCount-1) % ctl.getTotalWeight());
					lcc.buildLayout();
					lcc.setTag(ac);
					lcc.setVisibility(View.GONE);
					// getCategoryLayout has just set rowLayout, so the panel lands in the holder
					// under its parent's row.
					this.rowLayout.addView(lcc);
					this.subContainers.add(lcc);
					// Counted from 1 so that index % 4 == 0 marks the last item of each group of
					// four, matching the panel's container weight of 4.
					int index=1;
					for(AdCategory childCategory : childCates){
						View subCateView=this.createSubCategoryView(childCategory);
						LinearLayout.LayoutParams childParam=new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1);
						subCateView.setLayoutParams(childParam);
						subCateView.setPadding(0, 10, 0, 10);
						lcc.addContainerView(subCateView);
						// separator between sub categories, except after every fourth one
						if(index % 4!=0){
							// One pixel wide separator with the same vertical padding as the
							// items.
							LinearLayout.LayoutParams sepParam=new LinearLayout.LayoutParams(1,LinearLayout.LayoutParams.WRAP_CONTENT);
							TextView tv=new TextView(this.getActivity());
							tv.setBackgroundResource(R.drawable.ico_xxx);
							tv.setLayoutParams(sepParam);
							tv.setPadding(0, 10, 0, 10);
							lcc.addContainerView(tv);
						}
						index++;
					}
				}
			}
		}
	}
	
	private View createCategoryView(AdCategory cate){
		// The local rootView shadows the field; the field only supplies the Context.
		View rootView=LayoutInflater.from(this.rootView.getContext()).inflate(R.layout.adcategoryitem,null);
		TextView cateText=(TextView)rootView.findViewById(R.id.textView1);
		NetImageContainerView imageView=(NetImageContainerView)rootView.findViewById(R.id.netImageView12);
		cateText.setText(cate.Name);
		cateText.setTag(cate);
		// A quarter of the screen width less 20 pixels, by integer division: a 1080 pixel screen
		// gives (1080 - 20) / 4 = 265.
		imageView.setImageWidth((ScreenUtils.getScreenWidth(this.rootView.getContext())-20)/4);
		imageView.setUrl(cate.ImagePath);
		imageView.load();
		rootView.setTag(cate);
		imageView.setTag(cate);
		List<AdCategory> childCates=this.getChildCategories(cate.Id);
		// Leaves (no children) and parents get different listener pairs; each clicked view carries
		// the category as its tag.
		if(childCates.size()==0){
			imageView.setOnClickListener(new AdSquareClickListener(this));
			cateText.setOnClickListener(new AdSquareTapListener(this));
		}else{
			cateText.setOnClickListener(new CategoryToggleListener(this));
			imageView.setOnClickListener(new CategoryToggleTapListener(this));
	    }
		return rootView;
	}
	
	/**
	 * A linear scan that returns a new list of direct children in list order; the list is empty,
	 * not null, when there are none.
	 */
	private List<AdCategory> getChildCategories(int pid){
		List<AdCategory> childCates=new ArrayList<AdCategory>();
		for(AdCategory child : this.categories){
			if(child.Pid == pid)
				childCates.add(child);
		}
		return childCates;
	}
	
	/**
	 * A plain white TextView tagged with its category; rebuildCategories sets its padding and
	 * layout params.
	 */
	private View createSubCategoryView(AdCategory cate){
		TextView cateText=new TextView(this.getActivity());
		cateText.setText(cate.Name);
		cateText.setTextColor(Color.WHITE);
		cateText.setTag(cate);
		cateText.setOnClickListener(new AdSquareOpenListener(this));
		return cateText;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return rootView;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only request code 1234 with a non-blank CITY extra is handled. The label and currentCity
		// change at once, but the grid changes only after the new categories arrive through
		// onCategoriesLoaded.
		if(requestCode==1234){
			if(data!=null){
				String cityName=data.getStringExtra("CITY");
				if(!CommonUtils.isBlank(cityName)){
					TextView areaText=(TextView)rootView.findViewById(R.id.textViewCurrArea);
					areaText.setText(cityName);
					this.currentCity=cityName;
					AdApi adApi=new AdApi(this);
					adApi.getStoreCategories(this,this.currentCity,null,null);
				}
			}
		}
	}

	@Override
	public void showToast(String message) {
		
	}

	@Override
	public void onCategoriesLoaded(List<AdCategory> categories) {
		// The list is stored before the message is posted, so the handler rebuilds from the newest
		// result; no view work happens in this call.
		this.categories=categories;
		Message msg=new Message();
		msg.what=this.refreshWhat;
		this.handler.sendMessage(msg);
	}

	@Override
	public void showMessage(MessageType type, String message, int duration) {
		
	}

	@Override
	public void onAction() {
		// Read only in onCreate, so it must run before onCreate to affect loaded.
		this.ready=true;
	}

	@Override
	public void onError(Exception ex) {
		
	}

	@Override
	public void showLoading() {
		
	}

	@Override
	public void hideLoading() {
	
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.rootView=LayoutInflater.from(this.getActivity()).inflate(R.layout.activity_adsquareface, null);
		TextView areaText=(TextView)rootView.findViewById(R.id.textViewCurrArea);
		// When a non-blank chosen city other than the 全国 literal is set, the starting city is
		// CityHelper.getLocationCity(), not the chosen name itself; otherwise it is the user's
		// Callerloc.
		if(!CommonUtils.isBlank(CityStore.getChooseCity())&&!CityStore.getChooseCity().equals("全国")){
        	this.currentCity=CityHelper.getLocationCity();
		}else
		{
			this.currentCity=AppStore.getUser().Callerloc;
		}
		areaText.setText(this.currentCity);
		this.rootView.findViewById(R.id.textViewCurrArea).setOnClickListener(new OpenChooseCityListener(this));
		this.rootView.findViewById(R.id.layoutqh).setOnClickListener(new OpenChooseCityTapListener(this));
		
		// This only marks loaded; the category request below runs on every onCreate, whatever the
		// visibility.
		if(this.getUserVisibleHint() && ready){
			this.loaded=true;
		}
		
		AdApi adApi=new AdApi(this);
		adApi.getStoreCategories(this,this.currentCity,null,null);
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Only records the first visible call; no loading starts here.
		if(isVisibleToUser && !this.loaded){
			this.loaded=true;
		}
	}

	@Override
	public void clearState() {
		
	}
}
