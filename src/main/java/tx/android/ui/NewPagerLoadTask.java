package tx.android.ui;

import android.view.View;

/**
 * Puts each built view into the row section or the item list according to how many views have been
 * placed so far.
 */
class NewPagerLoadTask implements Runnable{
	final NewPagerHandler handler;
	
	NewPagerLoadTask(NewPagerHandler handler){
		this.handler = handler;
	}
	
	@Override
	public void run() {
		if(handler.items != null && handler.items.size() > 0){
			Object item = handler.items.get(0);
			View view = handler.pagerView.createView(item);
			if(view != null){
				// items inside [offset, offset + rowCount) go into the row, the rest into the item list
				if(handler.pagerView.rowOpen < handler.pagerView.offset){
					handler.pagerView.addItemView(view);					
					handler.items.remove(0);
				}
				else if(handler.pagerView.rowOpen >= handler.pagerView.offset && handler.pagerView.rowOpen < (handler.pagerView.rowCount + handler.pagerView.offset)){
					handler.pagerView.addRowView(view);
					handler.items.remove(0);
				}
				else{
					handler.pagerView.addItemView(view);
					// With autoLoad set, the item stays at the head and is added again on the next
					// run; autoLoad is then cleared, so this repeats once.
					if(!handler.pagerView.autoLoad)
						handler.items.remove(0);
					handler.pagerView.autoLoad = false;
				}
				
				handler.pagerView.rowOpen++;
			}
			else
				handler.items.remove(0);
			// This call sits inside the non-empty branch; if createView returns null, the item is
			// removed and the next one is tried.
			handler.scheduleNextItem();
		}
	}

}
