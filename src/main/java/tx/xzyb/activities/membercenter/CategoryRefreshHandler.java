/*
 * Runs the fragment's rebuildCategories when a message's what matches refreshWhat, so the grid is
 * rebuilt on this handler's thread after onCategoriesLoaded posts.
 */
package tx.xzyb.activities.membercenter;

import android.os.Handler;
import android.os.Message;

class CategoryRefreshHandler extends Handler {

	final AdSquareFragment fragment;
	CategoryRefreshHandler(AdSquareFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void handleMessage(Message msg){
		if(msg.what==fragment.refreshWhat){
			fragment.rebuildCategories();
		}
	}

}
