/*
 * Shows one pending comment per run: it takes the head of the handler's list, builds and appends
 * its view, then asks the handler to schedule the next one.
 */
package tx.android.ui;

import android.view.View;

class CommentLoadTask implements Runnable{
	final CommentPagerHandler handler;
	CommentLoadTask(CommentPagerHandler handler){
		this.handler = handler;
	}
	@Override
	public void run() {
		if(handler.comments != null && handler.comments.size() > 0){
			Object item = handler.comments.get(0);
			View view = handler.pagerView.createItemView(item);
			if(view != null){
				handler.pagerView.addItemView(view);
			}
			// The item is removed even when createItemView returns null, so it is skipped rather
			// than retried.
			handler.comments.remove(0);
		}
		handler.scheduleNextItem();
	}
}
