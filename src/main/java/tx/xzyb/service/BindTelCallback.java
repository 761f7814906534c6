/*
 * Handles the reply to AuthController.bindTel. On success it stores credentials, user and session
 * through the owner, opens HomeActivity and finishes the current Activity. A reply whose status is
 * not Success throws BussException carrying the response, and transport errors go to the view's
 * onError. The loading indicator is hidden first on every path.
 */
package tx.xzyb.service;

import android.content.Intent;

import app.xzyb.ResultCallback;
import app.activities.HomeActivity;
import tx.xzyb.data.BindTelResponse;
import tx.xzyb.data.BussException;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.StatusResponseBase;

class BindTelCallback implements ResultCallback
{
  
  final AuthController owner;
  /**
   * Kept from bindTel because the request does not carry it.
   */
  String password;
  
  public BindTelCallback(AuthController owner,String password)
  {
    this.owner = owner;
    this.password=password;
  }

  @Override
  public void handleError(Exception error)
  {
    owner.view.hideLoading();
    owner.view.onError(error);
  }

  @Override
  public void handleResult(Object command) throws BussException
  {
    owner.view.hideLoading();
    
    if(command instanceof BindTelResponse)
    {
      BindTelResponse res=(BindTelResponse)command;
      
      // The communication status and the business status must both equal Success; a different
      // value in either one throws.
      if (res.CommStatusCode != ResponseBase.Success || res.BusStatusCode != StatusResponseBase.Success)
      {
        throw new BussException(res);
      }
      else
      {
        owner.onBindTelSucceeded(res.UserInfo.UserName, password, res);
        
        // Start main activity
        Intent intent = new Intent(owner.view.getActivity(), HomeActivity.class);
        owner.view.getActivity().startActivity(intent);
        
        // The view state is cleared and the Activity finished only after HomeActivity is started,
        // so Back does not return to the binding screen.
        owner.view.clearState();
        owner.view.getActivity().finish();
        
      }
    }
  }
  
}
