/*
 * Exception for a business-level failure that keeps the response's business status code and
 * message.
 */
package tx.xzyb.data;

import app.android.utils.CommonUtils;

public class BussException extends CommException {
	public String BusStatusMessage = "";

	public int BusStatusCode;

	public BussException(StatusResponseBase retBase) {
		super(retBase);

		BusStatusCode = retBase.BusStatusCode;
		BusStatusMessage = retBase.BusStatusMessage;
	}
	
	public String getMessage(){
		// A blank business message falls back to CommException's communication message.
		if(CommonUtils.isBlank(BusStatusMessage)){
			return super.getMessage();
		}
		
		return BusStatusMessage;
	}
}
