/*
 * Removes a collected advertisement. removeCollectAd shows the loading indicator and sends the
 * collect id, app version code and session key; a RemoveCollectAdHandler then hides the indicator
 * and calls handleRemoveResponse before the caller's callback.
 */
package tx.xzyb.service;

import app.android.utils.DeviceInfo;
import app.xzyb.AppStore;
import app.xzyb.DataRequest;
import app.xzyb.ViewCallback;
import tx.xzyb.data.RemoveCollectAdRequest;
import tx.xzyb.data.RemoveCollectAdResponse;

public class CollectAdRemover {
    ViewCallback activity;

    public CollectAdRemover(ViewCallback activity) {
        this.activity = activity;
    }

    /**
     * Hook run on each successful removal before the callback; it has no effect.
     */
    final void handleRemoveResponse(RemoveCollectAdResponse resp) {
        // do nothing
    }

    public void removeCollectAd(final RemoveCollectAdCallback callback, int collectId) {

        activity.showLoading();

        RemoveCollectAdRequest request = new RemoveCollectAdRequest();
        request.CollectId = collectId;
        request.VersionCode = new DeviceInfo(activity.getActivity()
                .getApplicationContext()).getVersionCode();
        request.Sessionkey = AppStore.getSessionKey();

        new DataRequest<>(RemoveCollectAdResponse.class, new RemoveCollectAdHandler(this, callback)).execute(request);
    }
}
