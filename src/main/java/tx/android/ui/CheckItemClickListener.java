/*
 * Toggles a CheckAbleItem on each click, calling uncheck when its checked flag is set and check
 * otherwise.
 */
package tx.android.ui;

import android.view.View;

class CheckItemClickListener implements View.OnClickListener {
	final CheckAbleItem checkItem;
	CheckItemClickListener(CheckAbleItem checkItem){
		this.checkItem = checkItem;
	}
	@Override
	public void onClick(View v) {
		if(checkItem.checked){
			checkItem.uncheck();
		}else{
			checkItem.check();
		}
	}
}
