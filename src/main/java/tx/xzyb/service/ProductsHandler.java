/*
 * Handles a product list reply. After hiding the loading indicator and checking the communication
 * code, it lets the owning ProductApi process the response before passing it to the listener.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetProductsResponse;
import tx.xzyb.data.ResponseBase;

class ProductsHandler implements ResultCallback
{
  final ProductApi service;
  ProductsListener listener;
  
  public ProductsHandler(ProductApi service, ProductsListener listener) {
    this.service = service;
    this.listener = listener;
  }

  @Override
  public void handleError(Exception ex) {
    service.service.hideLoading();
    listener.onError(ex);
  }

  @Override
  public void handleResult(Object response) throws CommException {
    service.service.hideLoading();
    
    // A reply of another type is ignored.
    if (response instanceof GetProductsResponse) {
      GetProductsResponse productsResponse = (GetProductsResponse)response;
      
      if (productsResponse.CommStatusCode != ResponseBase.Success) {
        throw new CommException(productsResponse);
      }
      
      // The listener is called only after handleProducts returns.
      service.handleProducts(productsResponse);
      listener.onProducts(productsResponse);
    }
  }

}
