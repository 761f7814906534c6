/*
 * On a message whose code matches the pager's messageWhat, shows a short success toast and resets
 * the favourites pager; every other message is ignored.
 */
package tx.xzyb.activities.membercenter.dhscfx;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class FaviconsHandler extends Handler {
    final FaviconsPagerView pagerView;

    FaviconsHandler(FaviconsPagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == pagerView.messageWhat) {
            Toast.makeText(pagerView.getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
            pagerView.reset();
        }
    }
}
