/*
 * Messages whose what matches the pager's messageWhat make it walk the pager's activities. It
 * creates a clickable image view for each activity that has no view in the header yet, then shows
 * the header once it holds any child. The activity travels as the view's tag from handleMessage to
 * onClick.
 */
package tx.xzyb.activities.membercenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import tx.android.ui.NetImageContainerView;
import app.android.utils.ScreenUtils;
import app.xzyb.AppStore;
import app.activities.WebPageActivity;
import tx.xzyb.data.Activity;

/**
 * Adds one banner per activity to the discount card header on the main thread and shows the
 * header; a tap on a banner opens the activity in the in-app web page.
 */
class ActivityImageHandler extends Handler implements View.OnClickListener {

	final DiscountCardPageView pager;
	ActivityImageHandler(DiscountCardPageView pager){
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg){
		if(msg.what == pager.messageWhat){
			try{
				for(Activity atv : this.pager.activities){
					// banner views use the activity id plus 10000 as view id
					View netImageV = this.pager.headerContainer.findViewById(atv.Id+10000);
					// A view with this id already exists when an earlier message added it, so
					// sending the message again adds no duplicate banner.
					if(netImageV == null){
						NetImageContainerView netImageView = new NetImageContainerView(this.pager.getContext());
						netImageView.setUrl(atv.ImagePath);
						netImageView.setId(atv.Id+10000);
						netImageView.setTag(atv);
						netImageView.setImageWidth(ScreenUtils.getScreenWidth(this.pager.getContext())-10);
						// Each banner is inserted at position 0, so later activities end up above
						// earlier ones.
						this.pager.headerContainer.addView(netImageView,0);
						netImageView.load();
						netImageView.setOnClickListener(this);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						params.setMargins(0, 0, 0, 5);
						netImageView.setLayoutParams(params);
					}
				}
				// This counts every child of the header, not only the banners added here.
				if(this.pager.headerContainer.getChildCount() > 0){
					this.pager.headerContainer.setVisibility(View.VISIBLE);
				}
			}catch(Exception ex){
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The tag holds the Activity set in handleMessage. The page URL is built from its type and
		// id plus the current user id and session key, and the activity's name becomes the page
		// title.
		Activity atv = (Activity)v.getTag();
		String url = "https://activity.example/Activity"+atv.Type+"/?activityid="+atv.Id+"&xzybuid="+AppStore.getUser().Id+"&xzybsessionkey="+AppStore.getSessionKey();
		Intent browseActivity = new Intent(pager.getContext(),WebPageActivity.class);
		browseActivity.putExtra("url", url);
		browseActivity.putExtra("title", atv.Name);
		pager.getContext().startActivity(browseActivity);
	}
}
