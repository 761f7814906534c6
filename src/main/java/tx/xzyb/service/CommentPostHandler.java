/*
 * Handles the reply to a product comment post. It clears the loading indicator first and calls
 * onPosted only when both status codes are Success; otherwise it throws a BussException.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.BussException;
import tx.xzyb.data.ProductCommentResponse;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.StatusResponseBase;

class CommentPostHandler implements ResultCallback
{
  final ProductApi service;
  CommentPostListener listener;
  
  public CommentPostHandler(ProductApi service, CommentPostListener listener) {
    this.service = service;
    this.listener = listener;
  }

  @Override
  public void handleError(Exception ex) {
    // Transport errors go straight to the listener once the indicator is hidden.
    service.service.hideLoading();
    listener.onError(ex);
  }

  @Override
  public void handleResult(Object response) throws BussException {
    service.service.hideLoading();
    
    // A response of any other type falls through silently, and neither onPosted nor onError is
    // called.
    if (response instanceof ProductCommentResponse) {
      ProductCommentResponse commentResponse = (ProductCommentResponse)response;
      
      if (commentResponse.CommStatusCode != ResponseBase.Success || commentResponse.BusStatusCode != StatusResponseBase.Success) {
        throw new BussException(commentResponse);
      }
      
      listener.onPosted();
    }
  }

}
