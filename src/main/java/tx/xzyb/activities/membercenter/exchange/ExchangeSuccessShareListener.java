/*
 * Shares the just-exchanged product through ShareHelper. It uses the app launcher icon as the
 * image and puts the product name from ExChangeSuccess into both texts.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.xzyb.R;
import tx.exchange.util.ShareHelper;

class ExchangeSuccessShareListener implements View.OnClickListener {

    final ExChangeSuccess exChangeSuccess;

    ExchangeSuccessShareListener(ExChangeSuccess context) {
        exChangeSuccess = context;
    }

    @Override
    public void onClick(View view) {
        // The bitmap is decoded fresh on each click.
        Bitmap bitmap = BitmapFactory.decodeResource(
                exChangeSuccess.getResources(), R.drawable.ic_launcher_xzyb);

        // This longer text carries both the product name and the site address inline, while the
        // short title below carries only the product name.
        String sinaTitle = "我在积分乐园兑换了" + exChangeSuccess.productName + ",赶快下载客户端兑换吧,http://m.rewards.example/";

        String title = "来积分乐园兑换" + exChangeSuccess.productName;

        new ShareHelper(exChangeSuccess).share(
                title,
                sinaTitle,
                bitmap,
                "http://m.rewards.example/",
                null,
                "http://m.rewards.example/default/images/ic_launcher.png");
    }
}
