/*
 * Handles the reply to a remove-history-input request. It hides the loading indicator, then calls
 * onRemoved only when both the communication and business status codes are Success.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.BussException;
import tx.xzyb.data.RemoveHistoryInputResponse;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.StatusResponseBase;

class RemoveHistoryHandler implements ResultCallback
{
  final ProductApi service;
  RemoveHistoryListener listener;
  
  public RemoveHistoryHandler(ProductApi service, RemoveHistoryListener listener) {
    this.service = service;
    this.listener = listener;
  }

  @Override
  public void handleError(Exception ex) {
    service.service.hideLoading();
    listener.onError(ex);
  }

  @Override
  public void handleResult(Object response) throws BussException {
    service.service.hideLoading();
    
    // A reply of another type is ignored, so neither listener method runs.
    if (response instanceof RemoveHistoryInputResponse) {
      RemoveHistoryInputResponse historyResponse = (RemoveHistoryInputResponse)response;
      
      // A failure of either code throws a BussException carrying the whole response.
      if (historyResponse.CommStatusCode != ResponseBase.Success || historyResponse.BusStatusCode != StatusResponseBase.Success) {
        throw new BussException(historyResponse);
      }
      
      listener.onRemoved();
    }
  }

}
