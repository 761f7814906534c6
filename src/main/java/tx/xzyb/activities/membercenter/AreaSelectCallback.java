/*
 * Applies a picked area. It sets the area title, then shows the ads pager for the 精美壁纸 category
 * and the life pager otherwise. Before the chosen pager is reset, it receives the area filter and
 * category, and the area name and id are stored in viewState.
 */
package tx.xzyb.activities.membercenter;

import android.view.View;

import app.android.utils.CommonUtils;
import app.xzyb.R;
import tx.exchange.util.CityPickListener;

class AreaSelectCallback implements CityPickListener {
	
	final AreaPopupClickListener areaHolder;
	AreaSelectCallback(AreaPopupClickListener areaHolder){
		this.areaHolder = areaHolder;
	}
	
	@Override
	public void onCityPicked(String id, String name) {
		 if(!CommonUtils.isBlank(name)){
			 areaHolder.adSquare.viewState.titleText.setText("区域:"+name);
			 // Throws if selectedCategory is null.
			 if(areaHolder.adSquare.viewState.selectedCategory.equals("精美壁纸")){
				 // The 全部区域 choice is sent as an empty area filter; any other name is sent as is.
				 if(name.equals("全部区域"))
				 areaHolder.adSquare.adsPager.setArea("");
				 else
					 areaHolder.adSquare.adsPager.setArea(name);
				  areaHolder.adSquare.adsPager.setCategoryName(areaHolder.adSquare.viewState.selectedCategory);
				  areaHolder.adSquare.viewState.area = name;
				  areaHolder.adSquare.viewState.tag = id;
				  areaHolder.adSquare.adsPager.reset();
				  areaHolder.adSquare.adsPager.setVisibility(View.VISIBLE);
				  areaHolder.adSquare.viewState.lifePager.setVisibility(View.GONE);
			  }
			else
			{
				if(name.equals("全部区域"))
					areaHolder.adSquare.lifePager.setArea("");
					else
						areaHolder.adSquare.lifePager.setArea(name);
				areaHolder.adSquare.viewState.lifePager.setCategoryName(areaHolder.adSquare.viewState.selectedCategory);
				// A null or 所有分类 category becomes an empty filter, overriding the value set on the
				// line above.
				if(areaHolder.adSquare.viewState.selectedCategory==null|| areaHolder.adSquare.viewState.selectedCategory.equals("所有分类"))
					areaHolder.adSquare.viewState.lifePager.setCategoryName("");
				else
					areaHolder.adSquare.viewState.lifePager.setCategoryName(areaHolder.adSquare.viewState.selectedCategory);
				  areaHolder.adSquare.viewState.area = name;
				  areaHolder.adSquare.viewState.tag = id;
				  // Reset after the filters are set, so the reload uses the new area and category.
				  areaHolder.adSquare.viewState.lifePager.reset();
				  areaHolder.adSquare.adsPager.setVisibility(View.GONE);
				  areaHolder.adSquare.viewState.lifePager.setVisibility(View.VISIBLE);
					
			}
			
		 }
		 // Runs for blank names too, so the arrow icon is restored on every pick.
		 areaHolder.adSquare.viewState.maskArrow.setImageResource(R.drawable.ico_arrow_down);
	}

}
