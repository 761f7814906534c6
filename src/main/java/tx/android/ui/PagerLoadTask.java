/*
 * Shows one pending item per run: it builds a view for the head of the handler's list, appends it,
 * and asks the handler to schedule the next.
 */
package tx.android.ui;

import android.view.View;

class PagerLoadTask implements Runnable{
	final PagerHandler handler;
	
	PagerLoadTask(PagerHandler handler){
		this.handler = handler;
	}
	
	@Override
	public void run() {
		if(handler.items != null && handler.items.size() > 0){
			Object item = handler.items.get(0);
			View view = handler.pagerView.createView(item);
			if(view != null){
				handler.pagerView.addItemView(view);
			}
			// The item is removed even when createView returns null, so it is skipped instead of
			// being retried.
			handler.items.remove(0);
		}
		handler.scheduleNextItem();
	}

}
