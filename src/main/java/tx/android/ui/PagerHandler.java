/*
 * Receives page-load results for a PagerView and feeds the returned items to it one at a time. An
 * error message shows the error view with the message text plus a fixed suffix. A success message
 * updates the page counters and handles the empty and last-page cases. It then chains
 * PagerLoadTask runs 100 ms apart through scheduleNextItem until the list is empty, after which
 * loading is hidden.
 */
package tx.android.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

class PagerHandler extends Handler{
	/**
	 * Items still waiting to be shown; replaced on each success message and consumed from the
	 * front by PagerLoadTask.
	 */
	List items;
	final PagerView pagerView;
	
	PagerHandler(PagerView pagerView){
		this.pagerView = pagerView;
	}
	
	final void scheduleNextItem(){
		if(items != null && items.size() > 0){
			new Handler().postDelayed(new PagerLoadTask(this),100L);
		}
		else{
			pagerView.hideLoading();
		}
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(msg.what == PagerView.errorWhat){
			pagerView.loading = false;
			pagerView.hideLoading();
			pagerView.getErrorTextView().setText(msg.getData().getString("MSG")+",点击刷新");
			pagerView.getErrorView().setVisibility(View.VISIBLE);
		}else if(msg.what == PagerView.dataWhat){
			int total = msg.getData().getInt("COUNT");
			items = (List) msg.obj;
			pagerView.loading = false;
			pagerView.currentPage++;
			// A zero or missing COUNT keeps the previous total and pageCount.
			if(total > 0)
			{
				pagerView.total = total;
				// Rounds up: a total of 45 with pagesize 20 gives 3 pages.
				pagerView.pageCount = (int)Math.ceil((double)total/(double)pagerView.pagesize) ;
			}
			if(pagerView.total == 0){
				 
				pagerView.hideLoading();
				pagerView.showEmpty();
				return;
			}
			// Checked after the increment, so with pageCount 3 showOverView runs once currentPage
			// reaches 4.
			if(pagerView.pageCount > 0 && pagerView.currentPage > pagerView.pageCount){
				 
				pagerView.showOverView();
			}
			if(items != null){
				pagerView.getDataWarp().setVisibility(View.VISIBLE);
				scheduleNextItem();
			}else{
				 
				pagerView.hideLoading();
			}
		}
	}
}
