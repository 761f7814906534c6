/*
 * Opens a WebPageActivity for the banner's Activity. It passes the activity name as the title and
 * a URL built from the Type and Id plus the current user id and session key from AppStore.
 */
package tx.xzyb.activities.membercenter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import app.xzyb.AppStore;
import app.activities.WebPageActivity;
import tx.xzyb.data.Activity;

class SearchActivityClickListener implements OnClickListener {

	final SearchPagerImageHandler handler;
	SearchActivityClickListener(SearchPagerImageHandler handler){
		this.handler= handler;
	}
	
	@Override
	public void onClick(View v) {
		// The cast relies on SearchPagerImageHandler tagging each banner with its Activity.
		Activity atv = (Activity)v.getTag();
		String url = "https://activity.example/Activity"+atv.Type+"/?activityid="+atv.Id+"&xzybuid="+AppStore.getUser().Id+"&xzybsessionkey="+AppStore.getSessionKey();
		Intent browseActivity = new Intent(handler.pager.getContext(),WebPageActivity.class);
		browseActivity.putExtra("url", url);
		browseActivity.putExtra("title", atv.Name);
		handler.pager.getContext().startActivity(browseActivity);
	}

}
