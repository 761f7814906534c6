/*
 * Sends a city-info request carrying the city name, version code and session key through
 * DataRequest. An anonymous ResultCallback routes the reply to the listener. On both the error and
 * the result path it hides the loading indicator first, and only then informs the listener.
 */
package tx.xzyb.service;

import app.android.utils.DeviceInfo;
import app.xzyb.AppStore;
import app.xzyb.DataRequest;
import app.xzyb.ResultCallback;
import app.xzyb.ViewCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetCityInfoRequest;
import tx.xzyb.data.GetCityInfoResponse;
import tx.xzyb.data.ResponseBase;

/**
 * Loads the areas of a city. The loading indicator of the screen is shown while the request runs.
 */
public class CityInfoApi {

	ViewCallback service;

	public CityInfoApi(ViewCallback service) {
		this.service = service;
	}

	public void fetchCityInfo(final CityInfoListener listener, String city) {
		service.showLoading();
		GetCityInfoRequest request = new GetCityInfoRequest();
		request.City = city;
		// Needs service to have an activity, because the version code is read from its application
		// context.
		request.VersionCode = new DeviceInfo(service.getActivity().getApplicationContext()).getVersionCode();
		request.Sessionkey = AppStore.getSessionKey();
		new DataRequest<GetCityInfoResponse>(GetCityInfoResponse.class, new ResultCallback() {
			@Override
			public void handleError(Exception e) {
				service.hideLoading();
				listener.onError(e);
			}

			@Override
			public void handleResult(Object o) throws CommException {
				service.hideLoading();
				// A reply of any other type is dropped: the indicator is hidden but the listener
				// hears nothing.
				if (o instanceof GetCityInfoResponse) {
					GetCityInfoResponse result = (GetCityInfoResponse) o;
					if (result.CommStatusCode != ResponseBase.Success) {
						// A non-success status leaves handleResult as a CommException, so
						// onCityInfo is never called for it.
						throw new CommException(result);
					}
					listener.onCityInfo(result);
				}
			}
		}).execute(request);
	}
}
