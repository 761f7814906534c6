/*
 * Completes an ad-share request for AdApi. Both paths hide the service's loading indicator first,
 * then either pass the error to the ShareAdCallback or, when both status codes equal Success, call
 * onShared.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.BussException;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.ShareAdResponse;
import tx.xzyb.data.StatusResponseBase;

class ShareAdHandler implements ResultCallback {
	final AdApi api;
	
	ShareAdCallback callback;

	public ShareAdHandler(final AdApi api, ShareAdCallback callback) {
		this.api = api;
		this.callback = callback;
	}

	@Override
	public void handleError(Exception e) {
		this.api.service.hideLoading();
		this.callback.onError(e);
	}

	@Override
	public void handleResult(Object o) throws Exception {
		this.api.service.hideLoading();
		
		// Any result that is not a ShareAdResponse throws a plain Exception with a fixed message.
		if (o instanceof ShareAdResponse) {
			ShareAdResponse result = (ShareAdResponse) o;
			if (result.CommStatusCode != ResponseBase.Success || result.BusStatusCode != StatusResponseBase.Success) {
				throw new BussException(result);
			}
			callback.onShared();
		}
		else
			throw new Exception("分享失败,促销信息不存在");
	}

}
