/*
 * Completes a store-category request for AdApi. Both paths hide the service's loading indicator,
 * then either forward the error or, when the communication status equals Success, pass the
 * AdCategorys list to onCategoriesLoaded.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetStoreCategorysResponse;
import tx.xzyb.data.ResponseBase;

class StoreCategorysHandler implements ResultCallback {

	final AdApi api;
	
	AdCategoryCallback callback;

	public StoreCategorysHandler(final AdApi api,AdCategoryCallback callback) {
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
		
		// Other result types hide loading and return without calling the callback.
		if (o instanceof GetStoreCategorysResponse) {
			GetStoreCategorysResponse result = (GetStoreCategorysResponse) o;
			if (result.CommStatusCode != ResponseBase.Success) {
				throw new CommException(result);
			}
			
			callback.onCategoriesLoaded(result.AdCategorys);			
		}
	}
}
