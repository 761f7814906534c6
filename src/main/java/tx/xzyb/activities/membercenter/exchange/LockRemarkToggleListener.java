/*
 * Switches the locked product's instructions between a preview of maxTextLength characters with an
 * ellipsis and the full text. It shares that length limit with the description toggle.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

import app.xzyb.R;

class LockRemarkToggleListener implements View.OnClickListener {

    final ProductDetailLock productDetailLock;

    LockRemarkToggleListener(ProductDetailLock context) {
        productDetailLock = context;
    }

    @Override
    public void onClick(View view) {
        // instructionsReady tracks which state comes next. False shows the preview and sets the
        // flag to true; true restores the full instruction text and the up arrow.
        if (!productDetailLock.instructionsReady) {
            productDetailLock.getInstructionsImage().setImageResource(R.drawable.ico_arrow_bottom);
            String text = productDetailLock.instructionText.substring(0, productDetailLock.maxTextLength) + "......";
            productDetailLock.getInstructionsText().setText(text);
            productDetailLock.instructionsReady = true;
        } else {
            productDetailLock.getInstructionsImage().setImageResource(R.drawable.ico_arrow_top);
            productDetailLock.getInstructionsText().setText(productDetailLock.instructionText);
            productDetailLock.instructionsReady = false;
        }
    }
}
