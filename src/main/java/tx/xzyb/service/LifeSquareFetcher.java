/*
 * Builds a paged life-square info request from the caller's filters plus the stored location, app
 * version and session key, shows the host's loading indicator, and sends the request.
 * LifeSquareCallback later hides the indicator and reports back to the listener.
 */
package tx.xzyb.service;

import tx.android.city.CityStore;
import app.android.utils.DeviceInfo;
import app.xzyb.AppStore;
import app.xzyb.DataRequest;
import app.xzyb.ViewCallback;
import tx.xzyb.data.GetLifeSquareInfoRequest;
import tx.xzyb.data.GetLifeSquareInfoResponse;

public class LifeSquareFetcher {

    ViewCallback host;

    public LifeSquareFetcher(ViewCallback host) {
        this.host = host;
    }

    /**
     * LifeSquareCallback calls this before the listener on each successful reply; it does nothing.
     */
    final void onLifeSquareInfoLoaded(GetLifeSquareInfoResponse response) {	}

    public void loadLifeSquareInfo(LifeSquareListener listener, int pageIndex, int pageSize, String city, String area,
            int categoryId) {
        host.showLoading();
        GetLifeSquareInfoRequest request = new GetLifeSquareInfoRequest();
        {
            request.PageIndex = pageIndex;
            request.PageSize = pageSize;
            request.City = city;
            request.Area = area;
            request.CategoryId = categoryId;
            // Coordinates come from CityStore's values at call time, independent of the city and
            // area arguments.
            request.Latitude = CityStore.latitude;
            request.Longitude = CityStore.longitude;
            request.VersionCode = new DeviceInfo(host.getActivity().getApplicationContext()).getVersionCode();
            request.Sessionkey = AppStore.getSessionKey();
        }
        new DataRequest<GetLifeSquareInfoResponse>(GetLifeSquareInfoResponse.class, new LifeSquareCallback(this,
                listener)).execute(request);
    }

}
