/*
 * Each method builds a typed request, adds the version code and session key, calls showLoading,
 * and runs the request through DataRequest. Most calls hand the reply to a named handler class
 * built from this ProductApi and the listener. The history-input, exchange and exchange-record
 * calls use an anonymous ResultCallback instead. It hides loading, checks the status codes, throws
 * on failure, and otherwise calls the listener. Only exchange also checks the business status and
 * stores the returned user.
 */
package tx.xzyb.service;

import java.util.List;

import tx.android.city.CityStore;
import app.android.utils.DeviceInfo;
import app.xzyb.AppStore;
import app.xzyb.DataRequest;
import app.xzyb.ResultCallback;
import app.xzyb.ViewCallback;
import tx.xzyb.data.BussException;
import tx.xzyb.data.CommException;
import tx.xzyb.data.ExChangeRequest;
import tx.xzyb.data.ExChangeResponse;
import tx.xzyb.data.GetExchangesRequest;
import tx.xzyb.data.GetExchangesResponse;
import tx.xzyb.data.GetHistoryInputListRequest;
import tx.xzyb.data.GetHistoryInputListResponse;
import tx.xzyb.data.GetProductByIdRequest;
import tx.xzyb.data.GetProductByIdResponse;
import tx.xzyb.data.GetProductCommentsRequest;
import tx.xzyb.data.GetProductCommentsResponse;
import tx.xzyb.data.GetProductRequest;
import tx.xzyb.data.GetProductResponse;
import tx.xzyb.data.GetProductsRequest;
import tx.xzyb.data.GetProductsResponse;
import tx.xzyb.data.ProductCommentRequest;
import tx.xzyb.data.ProductCommentResponse;
import tx.xzyb.data.RemoveHistoryInputRequest;
import tx.xzyb.data.RemoveHistoryInputResponse;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.SendExchangeSmsRequest;
import tx.xzyb.data.SendExchangeSmsResponse;
import tx.xzyb.data.StatusResponseBase;

/**
 * Score-shop calls: product lists and details, product comments, the exchange order with its SMS
 * code and saved form inputs, and the user's exchange records. The screen's loading indicator is
 * shown while a request runs; the handlers hide it again.
 */
public class ProductApi {

	/**
	 * The screen whose activity supplies the version code and whose loading indicator every call
	 * shows. It must have an activity whenever a request is built.
	 */
	ViewCallback service;

	public ProductApi(ViewCallback service) {
		this.service = service;
	}

	/**
	 * Reads the version code from the activity's application context anew on every request.
	 */
	private int getVersionCode() {
		return new DeviceInfo(service.getActivity().getApplicationContext()).getVersionCode();
	}

	/**
	 * Runs before the listener on each product page; as it stands it is empty.
	 */
	final void handleProducts(GetProductsResponse productsResponse) {

	}

	/**
	 * The sort and filter strings are sent as given. Position comes from CityStore's static
	 * fields, not from the caller.
	 */
	public void searchProducts(ProductsListener listener, int pageIndex, int pageSize, String city,
			String orderBy, String orderType, String filterType, String productName) {
		service.showLoading();
		GetProductsRequest request = new GetProductsRequest();
		request.PageIndex = pageIndex;
		request.PageSize = pageSize;
		request.City = city;
		request.OrderBy = orderBy;
		request.OrderType = orderType;
		request.FilterType = filterType;
		request.ProductName = productName;
		request.Latitude = CityStore.latitude;
		request.Longitude = CityStore.longitude;
		request.VersionCode = getVersionCode();
		request.Sessionkey = AppStore.getSessionKey();
		new DataRequest<GetProductsResponse>(GetProductsResponse.class, new ProductsHandler(this, listener)).execute(request);
	}

	/**
	 * Only the id and the base fields are sent. WriteExchange reads the product and its validation
	 * flag from the listener's onProduct.
	 */
	public void getProductById(ProductByIdListener listener, int productId) {
		service.showLoading();
		GetProductByIdRequest request = new GetProductByIdRequest();
		request.ProductId = productId;
		request.VersionCode = getVersionCode();
		request.Sessionkey = AppStore.getSessionKey();
		new DataRequest<GetProductByIdResponse>(GetProductByIdResponse.class, new ProductByIdHandler(this, listener)).execute(request);
	}

	public void getProduct(ProductListener listener, String city) {
		service.showLoading();
		GetProductRequest request = new GetProductRequest();
		request.City = city;
		request.VersionCode = getVersionCode();
		request.Sessionkey = AppStore.getSessionKey();
		new DataRequest<GetProductResponse>(GetProductResponse.class, new ProductHandler(this, listener)).execute(request);
	}

	/**
	 * Paging values pass through unchanged. The product id selects whose comments are returned.
	 */
	public void getProductComments(ProductCommentsListener listener, int productId, int pageIndex, int pageSize) {
		service.showLoading();
		GetProductCommentsRequest request = new GetProductCommentsRequest();
		request.ProductId = productId;
		request.PageIndex = pageIndex;
		request.PageSize = pageSize;
		request.VersionCode = getVersionCode();
		request.Sessionkey = AppStore.getSessionKey();
		new DataRequest<GetProductCommentsResponse>(GetProductCommentsResponse.class, new ProductCommentsHandler(this, listener)).execute(request);
	}

	/**
	 * commentType is sent as given. Nothing here checks the content for length or emptiness.
	 */
	public void commentProduct(CommentPostListener listener, int productId, String content, int commentType) {
		service.showLoading();
		ProductCommentRequest request = new ProductCommentRequest();
		request.ProductId = productId;
		request.Content = content;
		request.CommentType = commentType;
		request.VersionCode = getVersionCode();
		request.Sessionkey = AppStore.getSessionKey();
		new DataRequest<ProductCommentResponse>(ProductCommentResponse.class, new CommentPostHandler(this, listener)).execute(request);
	}

	/**
	 * Only the product id and the base fields are sent. No phone number is part of this request.
	 */
	public void sendExchangeSms(SmsSentListener listener, int productId) {
		service.showLoading();
		SendExchangeSmsRequest request = new SendExchangeSmsRequest();
		request.ProductId = productId;
		request.VersionCode = getVersionCode();
		request.Sessionkey = AppStore.getSessionKey();
		new DataRequest<SendExchangeSmsResponse>(SendExchangeSmsResponse.class, new SmsSendHandler(this, listener)).execute(request);
	}

	/**
	 * The form inputs saved with earlier exchanges of this product, with the form's columns.
	 */
	public void getHistoryInputList(final InputItemsListener listener, int productId) {
		service.showLoading();
		GetHistoryInputListRequest request = new GetHistoryInputListRequest();
		request.ProductId = productId;
		request.VersionCode = getVersionCode();
		request.Sessionkey = AppStore.getSessionKey();
		new DataRequest<GetHistoryInputListResponse>(GetHistoryInputListResponse.class, new ResultCallback() {
			@Override
			public void handleError(Exception ex) {
				service.hideLoading();
				listener.onError(ex);
			}

			@Override
			public void handleResult(Object response) throws CommException {
				service.hideLoading();
				// A reply of another type is dropped after the indicator is hidden, and the
				// listener is not called.
				if (response instanceof GetHistoryInputListResponse) {
					GetHistoryInputListResponse historyResponse = (GetHistoryInputListResponse) response;
					if (historyResponse.CommStatusCode != ResponseBase.Success) {
						// A non-success status is thrown as CommException, so onInputItems is
						// never called for a failed reply.
						throw new CommException(historyResponse);
					}
					// The saved rows and the form's column definition reach the listener together.
					// The screen can then match each saved value to its column.
					listener.onInputItems(historyResponse.InputItems, historyResponse.InputItem);
				}
			}
		}).execute(request);
	}

	public void removeHistoryInput(RemoveHistoryListener listener, List<Integer> ids) {
		service.showLoading();
		RemoveHistoryInputRequest request = new RemoveHistoryInputRequest();
		// The id list is sent as given. An empty list still makes a request.
		request.Ids = ids;
		request.VersionCode = getVersionCode();
		request.Sessionkey = AppStore.getSessionKey();
		new DataRequest<RemoveHistoryInputResponse>(RemoveHistoryInputResponse.class, new RemoveHistoryHandler(this, listener)).execute(request);
	}

	/**
	 * Places the exchange order. columnValues holds the form's values in column order (Column1Value
	 * first). On success the returned user (with the new score) is stored and the listener gets
	 * the order number.
	 */
	public void exchange(final TextResultListener listener, int productId, int num, int unitScore,
			String validCode, boolean saveInfo, List<String> columnValues) {
		service.showLoading();
		ExChangeRequest request = new ExChangeRequest();
		request.ProductId = productId;
		request.Num = num;
		// Num and the unit score are not checked here. WriteExchange passes the count from its
		// number view and the product's own score.
		request.UnitScore = unitScore;
		request.ValidCode = validCode;
		request.SaveInfo = saveInfo;
		// Missing trailing entries become null; for example, a list of three leaves Column4Value
		// and Column5Value null, and entries after the fifth are ignored. WriteExchange always
		// passes exactly five entries, with null where the product has no column. columnValues
		// itself must not be null.
		request.Column1Value = columnValues.size() > 0 ? columnValues.get(0) : null;
		request.Column2Value = columnValues.size() > 1 ? columnValues.get(1) : null;
		request.Column3Value = columnValues.size() > 2 ? columnValues.get(2) : null;
		request.Column4Value = columnValues.size() > 3 ? columnValues.get(3) : null;
		request.Column5Value = columnValues.size() > 4 ? columnValues.get(4) : null;
		request.VersionCode = getVersionCode();
		request.Sessionkey = AppStore.getSessionKey();
		new DataRequest<ExChangeResponse>(ExChangeResponse.class, new ResultCallback() {
			@Override
			public void handleError(Exception ex) {
				service.hideLoading();
				listener.onError(ex);
			}

			@Override
			public void handleResult(Object response) throws BussException {
				service.hideLoading();
				if (response instanceof ExChangeResponse) {
					ExChangeResponse exchangeResponse = (ExChangeResponse) response;
					// Either status failing throws BussException, rather than the CommException
					// used by the other calls. Then neither the user is saved nor onText is
					// called.
					if (exchangeResponse.CommStatusCode != ResponseBase.Success
							|| exchangeResponse.BusStatusCode != StatusResponseBase.Success) {
						throw new BussException(exchangeResponse);
					}
					// The stored user is replaced only when the reply carries one. A reply without
					// UserInfo leaves the saved user unchanged.
					if (exchangeResponse.UserInfo != null) {
						AppStore.saveUser(exchangeResponse.UserInfo);
					}
					// The order number reaches the listener as plain text. WriteExchange passes it
					// on to the success screen.
					listener.onText(exchangeResponse.OrderNo);
				}
			}
		}).execute(request);
	}

	public void getExchanges(final ExchangeListener listener, int pageIndex, int pageSize) {
		service.showLoading();
		GetExchangesRequest request = new GetExchangesRequest();
		request.PageIndex = pageIndex;
		request.PageSize = pageSize;
		request.VersionCode = getVersionCode();
		request.Sessionkey = AppStore.getSessionKey();
		new DataRequest<GetExchangesResponse>(GetExchangesResponse.class, new ResultCallback() {
			@Override
			public void handleError(Exception ex) {
				service.hideLoading();
				listener.onError(ex);
			}

			@Override
			public void handleResult(Object response) throws CommException {
				service.hideLoading();
				if (response instanceof GetExchangesResponse) {
					GetExchangesResponse exchangesResponse = (GetExchangesResponse) response;
					// Failed status throws CommException before any records reach the listener.
					if (exchangesResponse.CommStatusCode != ResponseBase.Success) {
						throw new CommException(exchangesResponse);
					}
					// The page of exchange records is passed together with the reply's Count,
					// unchanged.
					listener.onExchanges(exchangesResponse.Exchanges, exchangesResponse.Count);
				}
			}
		}).execute(request);
	}
}
