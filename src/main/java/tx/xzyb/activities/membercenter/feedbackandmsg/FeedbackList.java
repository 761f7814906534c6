/*
 * Activity that shows the user's past feedback in a paged list. It configures the pager view with
 * 10 items per page, an empty-state text and image, and this activity as parent callback, then
 * starts loading the first page.
 */
package tx.xzyb.activities.membercenter.feedbackandmsg;

import android.os.Bundle;
import android.view.MenuItem;

import app.xzyb.R;
import app.activities.BaseSherlockActivity;

public class FeedbackList extends BaseSherlockActivity {

	FeedbacksPagerView pagerView;
	
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		this.setContentView(R.layout.activity_feedback_list);
		this.onInitedHook();
	}

	@Override
	protected void onInitedHook() {
		// setParentContext must run before loadNextPage. It builds the pagerCallback that loadPage
		// hands to FeedbackService; without it, the service would get a null callback.
		this.pagerView = (FeedbacksPagerView) this.findViewById(R.id.feedbacksPagerView1);
		// pagesize
		this.pagerView.setPagesize(10);
		// empty text & image
		this.pagerView.setEmptyText("暂无反馈记录");
		this.pagerView.setEmptyImageRsid(R.drawable.noresult_fx);
		// parent
		this.pagerView.setParentContext(this);
		// load page
		this.pagerView.loadNextPage();
	}
	
	  @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	            if (item.getItemId() == android.R.id.home) finish();
	            return true;
	    }
}
