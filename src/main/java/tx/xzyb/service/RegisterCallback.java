/*
 * Handles the reply to AuthController.register. When both status codes equal Success it stores the
 * phone as username together with the password, user and session, then opens the nickname screen,
 * clears the view state and finishes the current Activity. Any other status throws BussException,
 * and transport errors go to the view's onError. The loading indicator is hidden first in each
 * case.
 */
package tx.xzyb.service;

import android.content.Intent;

import app.xzyb.ResultCallback;
import tx.xzyb.activities.completeprofile.NikeName;
import tx.xzyb.data.BussException;
import tx.xzyb.data.RegisterResponse;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.StatusResponseBase;

class RegisterCallback implements ResultCallback
{

  final AuthController owner;
  String username;
  String password;

  public RegisterCallback(AuthController owner, String username, String password)
  {
    this.owner = owner;
    this.username = username;
    this.password = password;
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

    if (command instanceof RegisterResponse)
    {
      RegisterResponse res = (RegisterResponse) command;

      if (res.CommStatusCode != ResponseBase.Success
              || res.BusStatusCode != StatusResponseBase.Success)
      {
        throw new BussException(res);
      }
      else
      {
        owner.onRegisterSucceeded(username, password, res);

        // Continue with the nickname screen
        Intent intent = new Intent(owner.view.getActivity(), NikeName.class);
        // Started before finish(), so the nickname screen takes the place of this one.
        owner.view.getActivity().startActivity(intent);

        owner.view.clearState();
        owner.view.getActivity().finish();        
      }
    }
  }

}
