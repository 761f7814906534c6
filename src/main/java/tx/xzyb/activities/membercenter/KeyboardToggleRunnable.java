/*
 * Posted after a focus change, it toggles the soft keyboard when the activity's searching flag is
 * set, and otherwise hides it from the search field's window.
 */
package tx.xzyb.activities.membercenter;

import android.view.inputmethod.InputMethodManager;

class KeyboardToggleRunnable implements Runnable{

	final SearchFocusListener listener;
	KeyboardToggleRunnable(SearchFocusListener listener){
		this.listener = listener;
	}
	
	@Override
	public void run() {
		if(listener.activity.searching){
			listener.activity.inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}else{
			listener.activity.inputManager.hideSoftInputFromWindow(listener.activity.searchEdit.getWindowToken(), 0);
		}
	}

}
