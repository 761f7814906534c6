/*
 * Completes a shares-list request for AdApi. Both paths hide the service's loading indicator, then
 * either forward the error or, when the communication status equals Success, deliver the list and
 * total count.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetSharesResponse;
import tx.xzyb.data.ResponseBase;

class SharesHandler implements ResultCallback {

	final AdApi api;
	
	SharesCallback callback;

	public SharesHandler(final AdApi api,SharesCallback callback) {
		this.api = api;
		this.callback = callback;
	}
	
	@Override
	public void handleError(Exception e) {
		this.api.service.hideLoading();
		this.callback.onError(e);
	}
	
	@Override
	public void handleResult(Object o) throws CommException {
		this.api.service.hideLoading();
		
		if (o instanceof GetSharesResponse) {
			GetSharesResponse result = (GetSharesResponse) o;
			// Only the communication status is checked here; a failure throws CommException.
			if (result.CommStatusCode != ResponseBase.Success) {
				throw new CommException(result);
			}
			
			callback.onSharesLoaded(result.Shares,result.Count);			
		}
	}
}
