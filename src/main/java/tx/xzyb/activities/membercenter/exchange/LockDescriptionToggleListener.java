/*
 * Switches the locked product's description between a preview and the full text, changing the
 * arrow icon each time. The preview is cut to maxTextLength characters plus an ellipsis.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

import app.xzyb.R;

class LockDescriptionToggleListener implements View.OnClickListener {

    final ProductDetailLock productDetailLock;

    LockDescriptionToggleListener(ProductDetailLock context) {
        productDetailLock = context;
    }

    @Override
    public void onClick(View view) {
        // A false descriptionReady means the preview comes next, and the flag then turns true so
        // the next click restores the full text. For example, maxTextLength 80 keeps characters 0
        // to 79.
        if (!productDetailLock.descriptionReady) {
            productDetailLock.getMoreImage().setImageResource(R.drawable.ico_arrow_bottom);
            String text = productDetailLock.descriptionText.substring(0, productDetailLock.maxTextLength) + "......";
            productDetailLock.getDescriptionText().setText(text);
            productDetailLock.descriptionReady = true;
        } else {
            productDetailLock.getMoreImage().setImageResource(R.drawable.ico_arrow_top);
            productDetailLock.getDescriptionText().setText(productDetailLock.descriptionText);
            productDetailLock.descriptionReady = false;
        }
    }
}
