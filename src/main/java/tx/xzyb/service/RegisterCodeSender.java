/*
 * Requests a registration code for a user name. sendRegisterCode shows the loading indicator and
 * sends the user name with the app version code and session key; RegisterCodeHandler then hides
 * the indicator, calls handleSendCodeResponse and then the callback.
 */
package tx.xzyb.service;

import app.android.utils.DeviceInfo;
import app.xzyb.AppStore;
import app.xzyb.DataRequest;
import app.xzyb.ViewCallback;
import tx.xzyb.data.RegisterSendCodeRequest;
import tx.xzyb.data.RegisterSendCodeResponse;

public class RegisterCodeSender {
    ViewCallback activity;

    public RegisterCodeSender(ViewCallback activity) {
        this.activity = activity;
    }

    /**
     * Hook called for each successful reply before the callback; it has no effect.
     */
    final void handleSendCodeResponse(RegisterSendCodeResponse resp) {
        // do nothing
    }

    public void sendRegisterCode(final RegisterCodeCallback callback, String userName) {

        activity.showLoading();

        RegisterSendCodeRequest request = new RegisterSendCodeRequest();
        request.VersionCode = new DeviceInfo(activity.getActivity()
                .getApplicationContext()).getVersionCode();
        request.Sessionkey = AppStore.getSessionKey();
        request.UserName = userName;

        new DataRequest<>(RegisterSendCodeResponse.class, new RegisterCodeHandler(this, callback)).execute(request);
    }
}
