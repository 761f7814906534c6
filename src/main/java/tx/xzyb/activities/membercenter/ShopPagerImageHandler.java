/*
 * On a message whose what matches activityMessageWhat, adds a full-width banner image to the shop
 * pager's header for each activity. Banners already present are skipped, so repeated messages add
 * no duplicates.
 */
package tx.xzyb.activities.membercenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import tx.android.ui.NetImageContainerView;
import app.android.utils.ScreenUtils;
import tx.xzyb.data.Activity;

class ShopPagerImageHandler extends Handler {

	final ShopPagerView pager;
	ShopPagerImageHandler( ShopPagerView pager){
		this.pager = pager;
	}
	
	@Override
	public void handleMessage(Message msg){
		if(msg.what == pager.activityMessageWhat){
			try{
				for(Activity atv : this.pager.activities){
					// banner views use the activity id plus 10000 as view id
					View netImageV = this.pager.headerLayout.findViewById(atv.Id+10000);
					// Only activities without a banner yet get one; the id lookup is the duplicate
					// check.
					if(netImageV == null){
						NetImageContainerView netImageView = new NetImageContainerView(this.pager.getContext());
						netImageView.setUrl(atv.ImagePath);
						netImageView.setId(atv.Id+10000);
						netImageView.setTag(atv);
						netImageView.setImageWidth(ScreenUtils.getScreenWidth(this.pager.getContext())-10);
						// Index 0 puts each new banner above the earlier ones, so later list
						// entries end up on top.
						this.pager.headerLayout.addView(netImageView,0);
						netImageView.load();
						// Gets this handler so the click can reach the pager's Context.
						netImageView.setOnClickListener(new ShopActivityClickListener(this));
					    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
			    	            LinearLayout.LayoutParams.WRAP_CONTENT);
					    params.setMargins(0, 0, 0, 5);
						netImageView.setLayoutParams(params);
					}
				}
			}catch(Exception ex){
			}
		}
	}
}
