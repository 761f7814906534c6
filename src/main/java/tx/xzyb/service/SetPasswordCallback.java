/*
 * Handles the reply to AuthController.setPassword by hiding the owner's loading indicator and
 * reporting to the SetPasswordListener. Transport errors call onError, and a reply with both
 * status codes equal to Success calls onPasswordSet. Any other status throws BussException and
 * never reaches the listener.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.BussException;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.SetPasswordReponse;
import tx.xzyb.data.StatusResponseBase;

class SetPasswordCallback implements ResultCallback
{
  
  final AuthController owner;
  SetPasswordListener listener;
  
  public SetPasswordCallback(AuthController owner, SetPasswordListener listener)
  {
    this.owner = owner;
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
    
    // A reply of another type ends here with no listener call.
    if(command instanceof SetPasswordReponse)
    {
      SetPasswordReponse res=(SetPasswordReponse) command;
      
      if (res.CommStatusCode != ResponseBase.Success || res.BusStatusCode !=StatusResponseBase.Success)
      {
        throw new BussException(res);
      }
      else
      {
        listener.onPasswordSet();
        
      }
    }
  }
}
