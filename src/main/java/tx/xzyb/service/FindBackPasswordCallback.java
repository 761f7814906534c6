/*
 * Handles the reply to AuthController.findBackPassword and reports it to the
 * FindBackPasswordListener. Transport errors go to onError, a reply with both statuses equal to
 * Success calls onPosted, and any other status throws BussException. The owner's loading indicator
 * is hidden first on every path.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.BussException;
import tx.xzyb.data.FindBackPasswordResponse;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.StatusResponseBase;

class FindBackPasswordCallback implements ResultCallback
{
  
  final AuthController owner;
  String phone;
  FindBackPasswordListener listener;
  
  public FindBackPasswordCallback(AuthController owner,FindBackPasswordListener listener,String phone)
  {
    this.owner = owner;
    this.phone=phone;
    this.listener=listener;
  }

  @Override
  public void handleError(Exception error)
  {
    owner.view.hideLoading();
    listener.onError(error);
  }

  @Override
  public void handleResult(Object command) throws BussException
  {
    owner.view.hideLoading();
    
    // A reply of any other type hides the indicator and does nothing more.
    if(command instanceof FindBackPasswordResponse)
    {
      FindBackPasswordResponse res=(FindBackPasswordResponse)command;
      
      if (res.CommStatusCode != ResponseBase.Success || res.BusStatusCode != StatusResponseBase.Success)
      {
        throw new BussException(res);
      }
      else
      {
        listener.onPosted();
      }
    }
  }
  
}
