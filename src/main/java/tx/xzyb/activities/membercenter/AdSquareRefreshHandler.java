package tx.xzyb.activities.membercenter;

import android.os.Handler;
import android.os.Message;

/**
 * Runs showAreaArrow on this handler's thread when a loadFlag message arrives.
 */
class AdSquareRefreshHandler extends Handler {

	final AdSquare adSquare;
	
	AdSquareRefreshHandler(AdSquare adSquare){
		this.adSquare = adSquare;
	}
	
	@Override
	public void handleMessage(Message msg){
		if(msg.what == adSquare.loadFlag)
			adSquare.showAreaArrow();
	}
}
