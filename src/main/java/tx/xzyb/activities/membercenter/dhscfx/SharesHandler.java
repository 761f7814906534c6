/*
 * Turns the shares pager's empty-state text into a red, clickable prompt to bind a Weibo account;
 * clicking it opens the profile editor. Every message gets the same response, whatever its code.
 */
package tx.xzyb.activities.membercenter.dhscfx;

import android.os.Handler;
import android.os.Message;

import app.xzyb.R;

class SharesHandler extends Handler {
    final SharesPagerView pagerView;

    SharesHandler(SharesPagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public void handleMessage(Message message) {
        pagerView.getEmptyTextView().setTextColor(pagerView.getResources().getColor(R.color.cred));
        pagerView.getEmptyTextView().setText("你还未绑定微博,立即绑定");
        pagerView.getEmptyTextView().setOnClickListener(new BindWeiboClickListener(this));
    }
}
