/*
 * Handles the reply to AuthController.validateFindBackPasswordCode. When both status codes equal
 * Success it opens FindPasswordStep3 and passes it the session key from the reply under
 * PrefKeys.SESSION_KEY; any other status throws BussException. Transport errors go to the view's
 * onError, and the loading indicator is hidden first on every path.
 */
package tx.xzyb.service;

import android.content.Intent;

import app.xzyb.PrefKeys;
import app.xzyb.ResultCallback;
import tx.xzyb.activities.auth.FindPasswordStep3;
import tx.xzyb.data.BussException;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.StatusResponseBase;
import tx.xzyb.data.ValidFindBackPasswordCodeResponse;

class ValidateCodeCallback implements ResultCallback
{

  final AuthController owner;
  String phone;
  String code;

  public ValidateCodeCallback(AuthController owner, String phone, String code)
  {
    this.owner = owner;
    this.phone = phone;
    this.code = code;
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
    if (command instanceof ValidFindBackPasswordCodeResponse)
    {
      ValidFindBackPasswordCodeResponse res = (ValidFindBackPasswordCodeResponse) command;

      if (res.CommStatusCode != ResponseBase.Success
              || res.BusStatusCode != StatusResponseBase.Success)
      {
        throw new BussException(res);
      }
      else
      {
        Intent intent = new Intent(owner.view.getActivity(), FindPasswordStep3.class);
        intent.putExtra(PrefKeys.SESSION_KEY, res.SessionKey);
        // The current Activity is not finished, so the code-entry screen stays on the back stack
        // below the next step.
        owner.view.getActivity().startActivity(intent);

      }
    }
  }

}
