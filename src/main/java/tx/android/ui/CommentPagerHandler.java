/*
 * Receives page-load results for a CommentPagerView and feeds the returned comments to it one at a
 * time. An error message shows the error view with the message text plus a fixed suffix. A success
 * message updates the page counters and handles the empty and last-page cases. It then starts a
 * chain in which scheduleNextItem and CommentLoadTask alternate every 100 ms until the list is
 * drained, after which loading is hidden.
 */
package tx.android.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

class CommentPagerHandler extends Handler{
	/**
	 * Comments still waiting to be shown; replaced on each success message and consumed from the
	 * front by CommentLoadTask.
	 */
	List comments;
	final CommentPagerView pagerView;
	
	CommentPagerHandler(CommentPagerView pagerView){
		this.pagerView = pagerView;
	}
	
	final void scheduleNextItem(){
		if(comments != null && comments.size() > 0){
			new Handler().postDelayed(new CommentLoadTask(this),100L);				 
		}
		else{
			pagerView.hideLoading();
		}
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(msg.what == CommentPagerView.MSG_ERROR){
			pagerView.loading = false;
			pagerView.hideLoading();
			pagerView.getErrorTextView().setText(msg.getData().getString("MSG")+",点击刷新");
			pagerView.getErrorView().setVisibility(View.VISIBLE);
		}else if(msg.what == CommentPagerView.MSG_SUCCESS){
			int total = msg.getData().getInt("COUNT");
			comments = (List) msg.obj;
			pagerView.countItems(comments);
			pagerView.loading = false;
			pagerView.currentPage++;
			// A zero or missing COUNT keeps the previous total and pageCount.
			if(total > 0)
			{
				pagerView.total = total;
				// Rounds up: a total of 45 with pageSize 20 gives 3 pages.
				pagerView.pageCount = (int)Math.ceil((double)total/(double)pagerView.pageSize) ;
			}
			if(pagerView.total == 0){
				 
				pagerView.hideLoading();
				pagerView.showEmpty();
				return;
			}
			// Checked after the increment, so with pageCount 3 the finished state shows once
			// currentPage reaches 4.
			if(pagerView.pageCount > 0 && pagerView.currentPage > pagerView.pageCount){
				 
				pagerView.showFinished();
			}
			if(comments != null){
				pagerView.getDataWarp().setVisibility(View.VISIBLE);
				scheduleNextItem();
			}else{
				pagerView.hideLoading();
			}
		}
	}
}
