/*
 * Builds one typed request per ad operation and stamps it through fillBase with the app version
 * code and the stored session key. It then executes the request with DataRequest, giving it the
 * response class and a handler object that is built from this AdApi and the caller's listener. The
 * shared ViewCallback supplies the activity used to read the version code and the loading
 * indicator. Every public method calls showLoading before building its request.
 */
package tx.xzyb.service;

import tx.android.city.CityStore;
import app.android.utils.DeviceInfo;
import app.xzyb.AppStore;
import app.xzyb.DataRequest;
import app.xzyb.ViewCallback;
import tx.xzyb.data.Ad;
import tx.xzyb.data.CollectAdResponse;
import tx.xzyb.data.CollectAdvertisementRequest;
import tx.xzyb.data.GetAdByIdResponse;
import tx.xzyb.data.GetAdvertisementByIdRequest;
import tx.xzyb.data.GetAdvertisementCollectionsRequest;
import tx.xzyb.data.GetAdvertisementCollectionsResponse;
import tx.xzyb.data.GetCategorysRequest;
import tx.xzyb.data.GetFaviconsRequest;
import tx.xzyb.data.GetFaviconsResponse;
import tx.xzyb.data.GetSharesRequest;
import tx.xzyb.data.GetSharesResponse;
import tx.xzyb.data.GetStoreCategorysResponse;
import tx.xzyb.data.RequestBase;
import tx.xzyb.data.ShareAdResponse;
import tx.xzyb.data.ShareAdvertisementRequest;

/**
 * Ad requests of a screen: one ad by id, sharing and collecting an ad, the categories of a city,
 * the ad collections of a category, and the user's shares and favourites. Each call shows the
 * screen's loading indicator; its handler hides it again.
 */
public class AdApi {

	/**
	 * The screen whose activity and loading indicator every call uses. It must have an activity
	 * when a request is built, because fillBase reads that activity's application context.
	 */
	ViewCallback service;

	public AdApi(ViewCallback service) {
		this.service = service;
	}

	/**
	 * Fills the version code and session key that every request carries.
	 */
	private void fillBase(RequestBase request) {
		// The version code is read anew for each request, and the session key is whatever AppStore
		// holds at call time.
		request.VersionCode = new DeviceInfo(service.getActivity().getApplicationContext()).getVersionCode();
		request.Sessionkey = AppStore.getSessionKey();
	}

	public void getAdById(AdCallback listener, int adId, int dataType) {
		service.showLoading();
		GetAdvertisementByIdRequest request = new GetAdvertisementByIdRequest();
		request.AdId = adId;
		request.DataType = dataType;
		fillBase(request);
		// The handler receives this AdApi together with the listener. The reply therefore reaches
		// the caller only through that handler, never from this method.
		new DataRequest<GetAdByIdResponse>(GetAdByIdResponse.class, new AdByIdCallback(this, listener)).execute(request);
	}

	public void shareAd(ShareAdCallback listener, Ad ad) {
		service.showLoading();
		ShareAdvertisementRequest request = new ShareAdvertisementRequest();
		// Only the ad's id is sent, so ad must not be null.
		request.AdId = ad.AdId;
		fillBase(request);
		new DataRequest<ShareAdResponse>(ShareAdResponse.class, new ShareAdHandler(this, listener)).execute(request);
	}

	public void collectAd(ActionCallback listener, Ad ad) {
		service.showLoading();
		CollectAdvertisementRequest request = new CollectAdvertisementRequest();
		request.AdId = ad.AdId;
		fillBase(request);
		new DataRequest<CollectAdResponse>(CollectAdResponse.class, new CollectAdHandler(this, listener)).execute(request);
	}

	/**
	 * The categories offered in a city (area and business centre narrow them when given).
	 */
	public void getStoreCategories(AdCategoryCallback listener, String city, String area, String bussCenter) {
		service.showLoading();
		GetCategorysRequest request = new GetCategorysRequest();
		request.City = city;
		request.Area = area;
		request.BussCenter = bussCenter;
		// Latitude and longitude are not parameters. They come from CityStore's static fields at
		// call time, so they are whatever position was stored last.
		request.Latitude = CityStore.latitude;
		request.Longitude = CityStore.longitude;
		fillBase(request);
		new DataRequest<GetStoreCategorysResponse>(GetStoreCategorysResponse.class, new StoreCategorysHandler(this,
				listener)).execute(request);
	}

	public void getAdCollections(AdListCallback listener, String category, int pageIndex, int pageSize, String city,
			String area, String bussCenter, String keyword) {
		service.showLoading();
		GetAdvertisementCollectionsRequest request = new GetAdvertisementCollectionsRequest();
		// Page index and size are passed through unchanged. No paging arithmetic is done here.
		request.PageIndex = pageIndex;
		request.PageSize = pageSize;
		request.Category = category;
		request.City = city;
		request.Area = area;
		request.BussCenter = bussCenter;
		// The search keyword travels in the SearchComment field. A null keyword is sent as null.
		request.SearchComment = keyword;
		request.Latitude = CityStore.latitude;
		request.Longitude = CityStore.longitude;
		fillBase(request);
		new DataRequest<GetAdvertisementCollectionsResponse>(GetAdvertisementCollectionsResponse.class,
				new AdCollectionsHandler(this, listener)).execute(request);
	}

	/**
	 * Takes no city or location, only paging plus the session key filled in by fillBase.
	 */
	public void getShares(SharesCallback listener, int pageIndex, int pageSize) {
		service.showLoading();
		GetSharesRequest request = new GetSharesRequest();
		request.PageIndex = pageIndex;
		request.PageSize = pageSize;
		fillBase(request);
		new DataRequest<GetSharesResponse>(GetSharesResponse.class, new SharesHandler(this, listener)).execute(request);
	}

	/**
	 * Built the same way as getShares: paging plus the base fields, and no location.
	 */
	public void getFavicons(FaviconsCallback listener, int pageIndex, int pageSize) {
		service.showLoading();
		GetFaviconsRequest request = new GetFaviconsRequest();
		request.PageIndex = pageIndex;
		request.PageSize = pageSize;
		fillBase(request);
		new DataRequest<GetFaviconsResponse>(GetFaviconsResponse.class, new FaviconsHandler(this, listener)).execute(request);
	}
}
