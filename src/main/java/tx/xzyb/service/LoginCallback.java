/*
 * Handles the reply to a login request and chooses the next screen from its status codes. A
 * communication failure throws CommException. Business Success stores the session through the
 * owner, opens HomeActivity and broadcasts XzybLogin. Status 2 opens the phone-binding screen with
 * the credentials, session key and full response. Status 1 first removes the saved credentials and
 * then, like every other status, throws BussException.
 */
package tx.xzyb.service;

import android.content.Intent;
import android.os.Bundle;

import app.xzyb.PrefKeys;
import app.xzyb.ResultCallback;
import app.activities.HomeActivity;
import tx.xzyb.activities.auth.BindTel;
import tx.xzyb.data.BussException;
import tx.xzyb.data.CommException;
import tx.xzyb.data.LoginResponse;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.StatusResponseBase;

class LoginCallback implements ResultCallback
{

  final AuthController owner;
  String username;
  String password;

  public LoginCallback(AuthController owner, String username, String password)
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
  public void handleResult(Object command) throws CommException
  {
    owner.view.hideLoading();

    if (command instanceof LoginResponse)
    {
      LoginResponse res = (LoginResponse) command;
      if (res.CommStatusCode != ResponseBase.Success)
      {
        throw new CommException(res);
      }
      else
      {
        if (res.BusStatusCode == StatusResponseBase.Success)
        {
          owner.onLoginSucceeded(username, password, res);

          // Start main activity
          Intent intent = new Intent(owner.view.getActivity(), HomeActivity.class);
          // The Activity is started from the application context, which Android allows only when
          // FLAG_ACTIVITY_NEW_TASK is set.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          owner.view.getActivity().getApplicationContext().startActivity(intent);
          owner.view.getActivity().finish();

          // Sent only on success and after finish(), so any receiver registered for the XzybLogin
          // action learns that login succeeded.
          Intent intent2 = new Intent("XzybLogin");
          owner.view.getActivity().sendBroadcast(intent2);
        }
        else if (res.BusStatusCode == 2)
        {
          // status 2 leads to the phone binding screen
          Intent intent = new Intent(owner.view.getActivity(), BindTel.class);
          Bundle bundle = new Bundle();

          intent.putExtra(PrefKeys.USERNAME, username);
          intent.putExtra(PrefKeys.PASSWORD, password);
          intent.putExtra(PrefKeys.SESSION_KEY, res.SessionKey);
          intent.putExtra("DATA", res);

          // The login screen is not finished here, so it stays on the back stack below BindTel.
          owner.view.getActivity().startActivity(intent);
        }
        else
        {
          if (res.BusStatusCode == 1)
          {
            // status 1 drops the stored credentials
            owner.clearStoredCredentials();
          }

          throw new BussException(res);
        }
      }
    }
  }
}
