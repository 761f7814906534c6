/*
 * On click, starts the list's refreshing state and then calls notifyRefresh. Clicks are ignored
 * while pullState equals 4.
 */
package tx.android.ui;

import android.view.View;

class PullToRefreshClickListener implements android.view.View.OnClickListener {
    final PullToRefreshListView listView;
    
    PullToRefreshClickListener(PullToRefreshListView listView){
    	this.listView = listView;
    }
    
    @Override
    public void onClick(View v) {
        if (listView.pullState == 4) {
            return;
        }
        listView.startRefreshing();
        listView.notifyRefresh();
    }
	
}
