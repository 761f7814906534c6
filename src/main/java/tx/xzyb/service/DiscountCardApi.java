/*
 * Sends one page request for discount cards. It carries the city, the position last stored in
 * CityStore, the version code and the session key. An anonymous ResultCallback hides the loading
 * indicator and then either passes the failure to listener.onError or hands over the page. A reply
 * with a non-success status is thrown rather than passed to the listener.
 */
package tx.xzyb.service;

import tx.android.city.CityStore;
import app.android.utils.DeviceInfo;
import app.xzyb.AppStore;
import app.xzyb.DataRequest;
import app.xzyb.ResultCallback;
import app.xzyb.ViewCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetDiscountCardRequest;
import tx.xzyb.data.GetDiscountCardResponse;
import tx.xzyb.data.ResponseBase;

/**
 * Loads the discount cards of a city page by page; the current location goes with the request.
 */
public class DiscountCardApi {

	ViewCallback service;

	public DiscountCardApi(ViewCallback service) {
		this.service = service;
	}

	public void getDiscountCards(final DiscountCardListener listener, int pageIndex, int pageSize, String city) {
		service.showLoading();
		GetDiscountCardRequest request = new GetDiscountCardRequest();
		request.PageIndex = pageIndex;
		request.PageSize = pageSize;
		request.City = city;
		// The position is read from CityStore's static fields at call time, not passed in by the
		// caller.
		request.Latitude = CityStore.latitude;
		request.Longitude = CityStore.longitude;
		request.VersionCode = new DeviceInfo(service.getActivity().getApplicationContext()).getVersionCode();
		request.Sessionkey = AppStore.getSessionKey();
		new DataRequest<GetDiscountCardResponse>(GetDiscountCardResponse.class, new ResultCallback() {
			@Override
			public void handleError(Exception e) {
				service.hideLoading();
				listener.onError(e);
			}

			@Override
			public void handleResult(Object o) throws CommException {
				service.hideLoading();
				// A reply that is not a GetDiscountCardResponse is silently dropped after the
				// indicator is hidden.
				if (o instanceof GetDiscountCardResponse) {
					GetDiscountCardResponse result = (GetDiscountCardResponse) o;
					if (result.CommStatusCode != ResponseBase.Success) {
						// A CommException thrown here skips onDiscountCard entirely. The listener
						// gets the page only when the status is Success.
						throw new CommException(result);
					}
					listener.onDiscountCard(result);
				}
			}
		}).execute(request);
	}
}
