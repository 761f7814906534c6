/*
 * Receives the favourite chosen in the delete dialog and asks a CollectAdRemover, built on the
 * pager's parent context, to remove it by FaviconId, with the pager passed as the result target.
 */
package tx.xzyb.activities.membercenter.dhscfx;

import tx.xzyb.data.Favicon;
import tx.xzyb.service.CollectAdRemover;
import tx.exchange.util.FaviconCallback;

class FaviconDeleteCallback implements FaviconCallback {
    final FaviconItemListener listener;

    FaviconDeleteCallback(FaviconItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFaviconSelected(Favicon selectedFavicon) {
        CollectAdRemover adRemover = new CollectAdRemover(listener.pagerView.parentContext);
        adRemover.removeCollectAd(listener.pagerView, selectedFavicon.FaviconId);
    }
}
