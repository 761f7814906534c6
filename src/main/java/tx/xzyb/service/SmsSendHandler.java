/*
 * Handles the reply to an exchange SMS request. It hides the loading indicator first, then calls
 * onPosted only when both the communication and business status codes are Success.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.BussException;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.SendExchangeSmsResponse;
import tx.xzyb.data.StatusResponseBase;

class SmsSendHandler implements ResultCallback
{
  final ProductApi service;
  SmsSentListener listener;
  
  public SmsSendHandler(ProductApi service, SmsSentListener listener) {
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
    
    if (response instanceof SendExchangeSmsResponse) {
	 SendExchangeSmsResponse smsResponse = (SendExchangeSmsResponse)response;
      
      if (smsResponse.CommStatusCode != ResponseBase.Success || smsResponse.BusStatusCode != StatusResponseBase.Success) {
        // Either failing code throws a BussException built from the response.
        throw new BussException(smsResponse);
      }
      
      listener.onPosted();
    }
    else {
      // Any other reply type is turned into an exception with a fixed message.
      throw new Exception("发送短信失败");
    }
  }

}
