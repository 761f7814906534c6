/*
 * Compares the newest version code in the app settings with the installed one and shows an update
 * dialog when the settings are newer; otherwise it tells the host or shows a toast with the
 * version name.
 */
package tx.xzyb.service;

import android.content.Context;
import android.widget.Toast;

import app.android.utils.DeviceInfo;
import app.xzyb.AppStore;
import app.xzyb.R;
import tx.exchange.util.UpdateDialog;

public class UpdateChecker {
    private Context context;
    private UpdateHost host;

    public UpdateChecker(Context context, int ver) {
        this.context = context;
    }

    /**
     * checkForUpdate reads only host, so it needs this constructor; checkForUpdateWithToast reads
     * only context, which the other constructor sets.
     */
    public UpdateChecker(UpdateHost host) {
        this.host = host;
    }

    public void checkForUpdate() {
        DeviceInfo device = new DeviceInfo(host.getContext());
        // For example, a stored 12 against an installed 11 opens the dialog, while 12 against 12
        // counts as up to date.
        if (AppStore.getSettings().LastVersion.VersionCode > device.getVersionCode())
            new UpdateDialog(host.getContext(), "UPDATE", true).show();
        else
            host.onLatestVersion();
    }

    public void checkForUpdateWithToast(){
        DeviceInfo device = new DeviceInfo(context);
        if (AppStore.getSettings().LastVersion.VersionCode > device.getVersionCode())
            new UpdateDialog(context, "UPDATE", true).show();
        else
            Toast.makeText(context, "当前版本" + context.getResources().getString(R.string.versionname) + ",已是最新版", Toast.LENGTH_SHORT).show();
    }
}
