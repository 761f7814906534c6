/*
 * Handles the reply to a product-by-id request. It hides the loading indicator, then passes the
 * product and its NeedValidate flag to the listener when the communication code is Success.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetProductByIdResponse;
import tx.xzyb.data.ResponseBase;

class ProductByIdHandler implements ResultCallback
{
  final ProductApi service;
  ProductByIdListener listener;
  
  public ProductByIdHandler(ProductApi service, ProductByIdListener listener) {
    this.service = service;
    this.listener = listener;
  }

  @Override
  public void handleError(Exception ex) {
    service.service.hideLoading();
    listener.onError(ex);
  }

  @Override
  public void handleResult(Object response) throws Exception {
    service.service.hideLoading();
    
    if (response instanceof GetProductByIdResponse) {
      GetProductByIdResponse productResponse = (GetProductByIdResponse)response;
      
      // Only the communication code is checked; no business status is consulted.
      if (productResponse.CommStatusCode != ResponseBase.Success) {
        throw new CommException(productResponse);
      }
      
      listener.onProduct(productResponse.Product, productResponse.NeedValidate);
    }
    else {
      // A reply of any other type is turned into an exception instead of being dropped.
      throw new Exception("商品已下架");
    }
  }

}
