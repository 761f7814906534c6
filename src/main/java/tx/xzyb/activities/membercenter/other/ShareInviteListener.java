/*
 * Shares an invitation through ShareHelper when the invite screen's share area is tapped. The
 * shared content is the launcher icon, a promotional text containing the current user's referrer
 * id, a page link, an empty string and a remote icon address.
 */
package tx.xzyb.activities.membercenter.other;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.xzyb.AppStore;
import app.xzyb.R;
import tx.exchange.util.ShareHelper;

class ShareInviteListener implements android.view.View.OnClickListener {

    final Invite inst;
    
    ShareInviteListener(Invite instance)
    {
        this.inst = instance;
    }
    
	@Override
	public void onClick(View v) {
        // Decoded on every tap, so each share gets a fresh bitmap of the launcher icon.
        Bitmap img = BitmapFactory.decodeResource(inst.getResources(), R.drawable.ic_launcher_xzyb);
        // The referrer id is read from the locally stored user at tap time, not from the value
        // InviteHandler displayed.
        String text = "亲，下载[小赚一笔]，话费月月赚！填写推荐ID："+AppStore.getUser().ReferrerId+"，多得300积分！推荐百度手机助手，其它下载平台也都可以哦！";
        ShareHelper helper = new ShareHelper(inst);
        helper.share("快来小赚一笔", text, img, "http://m.sampleapp.example/", "", "http://m.sampleapp.example/default/images/ic_launcher.png");
	}
}
