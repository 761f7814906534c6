/*
 * Runs when the lock screen's detail ad is chosen. It moves the screen to the background and
 * clears unlockInProgress. It then opens either a product page or the ad page, each with
 * CLEAR_TOP, and finishes with a left slide transition.
 */
package tx.xzyb.lockscreen;

import android.content.Intent;

import app.android.utils.CommonUtils;
import app.xzyb.R;
import app.activities.AdsActivity;
import tx.xzyb.activities.membercenter.exchange.ProductDetail;
import tx.xzyb.data.Ad;

class AdClickRunnable implements Runnable {

    final LockScreenFragment screen;

    AdClickRunnable(LockScreenFragment screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.moveToBackground(false);
        screen.unlockInProgress = false;
        // The detail image's tag must hold an Ad; any other object fails the cast, and a null tag
        // fails at the Url read.
        Ad detailAd = (Ad) screen.getDetailImage().getTag();
        if (!CommonUtils.isBlank(detailAd.Url) && detailAd.Url.matches("^product://(\\d+)$")) {
            final int productId = Integer.valueOf(detailAd.Url
                    .substring(String.valueOf("product://").length()));
            Intent intent = new Intent();
            intent.setClass(screen.hostActivity, ProductDetail.class);
            intent.putExtra("id", productId);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            screen.hostActivity.startActivity(intent);
        } else {
            // Every other URL, including a blank one, opens AdsActivity with the ad id, type 1 and
            // backcenter set to true.
            Intent intent = new Intent(screen.hostActivity, AdsActivity.class);
            intent.putExtra("id", detailAd.AdId);
            intent.putExtra("type", 1);
            intent.putExtra("backcenter", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            screen.hostActivity.startActivity(intent);
        }
        screen.hostActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

}
