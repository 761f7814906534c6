/*
 * Handles the reply to an ad-collect request. It clears the loading indicator on every outcome. It
 * reports success to the ActionCallback only when both the communication and business status codes
 * equal Success.
 */
package tx.xzyb.service;

import tx.xzyb.data.BussException;
import tx.xzyb.data.CollectAdResponse;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.StatusResponseBase;

class CollectAdHandler implements app.xzyb.ResultCallback{
  final AdApi activity;
  ActionCallback listener;
  
  public CollectAdHandler(AdApi activity, ActionCallback listener) {
    this.activity = activity;
    this.listener = listener;
  }

  @Override
  public void handleError(Exception ex) {
    activity.service.hideLoading();
    listener.onError(ex);
  }

  @Override
  public void handleResult(Object response) throws Exception {
    activity.service.hideLoading();
    
    if (response instanceof CollectAdResponse) {
      CollectAdResponse collectAdResponse = (CollectAdResponse)response;
      // Either code failing counts as a failure, and the BussException carries the whole response.
      if (collectAdResponse.CommStatusCode != ResponseBase.Success || collectAdResponse.BusStatusCode != StatusResponseBase.Success) {
        throw new BussException(collectAdResponse);
      }
      else {
      	listener.onSuccess();
      }
    }
    else {
      // A reply of any other type is rejected with an exception rather than ignored.
      throw new Exception("收藏失败,促销信息不存在");
    }
  }

}
