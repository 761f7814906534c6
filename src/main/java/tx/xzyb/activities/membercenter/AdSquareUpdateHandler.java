/*
 * Calls onAreasLoaded on the handler's thread when a message's what equals the AdSquare's
 * areaMessage; all other messages are ignored.
 */
package tx.xzyb.activities.membercenter;

import android.os.Handler;
import android.os.Message;

class AdSquareUpdateHandler extends Handler {

	final AdSquare adSquare;
	AdSquareUpdateHandler(AdSquare adSquare){
		this.adSquare = adSquare;
	}
	
	@Override
	public void handleMessage(Message msg){
		if(msg.what==adSquare.areaMessage){
			adSquare.onAreasLoaded();
		}
	}
}
