/*
 * Handles a product comments reply. It hides the loading indicator, raises a CommException on a
 * non-Success communication code, and otherwise hands the whole response to the listener.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetProductCommentsResponse;
import tx.xzyb.data.ResponseBase;

class ProductCommentsHandler implements ResultCallback
{
  final ProductApi service;
  ProductCommentsListener listener;
  
  public ProductCommentsHandler(ProductApi service, ProductCommentsListener listener) {
    this.service = service;
    this.listener = listener;
  }

  @Override
  public void handleError(Exception ex) {
    // Transport errors reach the listener only after the indicator is hidden.
    service.service.hideLoading();
    listener.onError(ex);
  }

  @Override
  public void handleResult(Object response) throws CommException {
    service.service.hideLoading();
    
    // A reply of another type is ignored, and the listener is not called.
    if (response instanceof GetProductCommentsResponse) {
      GetProductCommentsResponse commentsResponse = (GetProductCommentsResponse)response;
      
      if (commentsResponse.CommStatusCode != ResponseBase.Success) {
        throw new CommException(commentsResponse);
      }
      
      listener.onComments(commentsResponse);
    }
  }

}
