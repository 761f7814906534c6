/*
 * Dispatches messages for an ActivityController by their what code. Depending on the code it shows
 * or dismisses the common helper, toasts a text, finishes the activity, or, on an account problem,
 * clears the session and sends the user to login. Codes that match no constant are ignored.
 */
package app.activities;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import app.xzyb.AppStore;
import tx.xzyb.activities.auth.Login;

class MainActivityMessageHandler extends Handler {
    final ActivityController host;

    MainActivityMessageHandler(ActivityController host) {
        this.host = host;
    }

    public void handleMessage(android.os.Message message) {
        if (message.what == ActivityController.WHAT_START) {
            host.commonHelper.show();
        } else if (message.what == ActivityController.WHAT_MESSAGE) {
            String str = message.getData().getString("MSG");
            // The text comes from the MSG key of the message data.
            Toast.makeText(host.activity, str, Toast.LENGTH_SHORT).show();
        } else if (message.what == ActivityController.WHAT_SUCCESS) {
            host.commonHelper.dismiss();
        } else if (message.what == ActivityController.WHAT_FINISH) {
            host.getActivity().finish();
        } else if (message.what == ActivityController.WHAT_DISMISS) {
            // A duration of 1 is the value of Toast.LENGTH_LONG.
            Toast.makeText(host.activity, "账号异常，请重新登录", 1).show();
            // The session is cleared before Login starts, and the clear broadcast is sent before
            // this activity finishes.
            Intent intent = new Intent(host.activity, Login.class);
            AppStore.clearSession();
            host.activity.startActivity(intent);
            host.sendClearBroadcast();
            host.activity.finish();
        }
    };
}
