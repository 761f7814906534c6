/*
 * Handles a single-product reply. It hides the loading indicator, raises a CommException unless
 * the communication code is Success, and passes only the Product field to the listener.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetProductResponse;
import tx.xzyb.data.ResponseBase;

class ProductHandler implements ResultCallback
{
  final ProductApi service;
  ProductListener listener;
  
  public ProductHandler(ProductApi service, ProductListener listener) {
    this.service = service;
    this.listener = listener;
  }

  @Override
  public void handleError(Exception ex) {
    service.service.hideLoading();
    // Errors go to onProductError, the listener's only error method.
    listener.onProductError(ex);
  }

  @Override
  public void handleResult(Object response) throws CommException {
    service.service.hideLoading();
    
    // Other reply types are ignored without notifying the listener.
    if (response instanceof GetProductResponse) {
      GetProductResponse productResponse = (GetProductResponse)response;
      
      if (productResponse.CommStatusCode != ResponseBase.Success) {
        throw new CommException(productResponse);
      }
      
      listener.onProduct(productResponse.Product);
    }
  }

}
