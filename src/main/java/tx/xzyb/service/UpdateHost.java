/*
 * Supplies a context for UpdateChecker and hears when no update exists.
 */
package tx.xzyb.service;

import android.content.Context;

public interface UpdateHost {
    void onLatestVersion();

    Context getContext();
}
