/*
 * Switches a product's instruction text between a shortened form and the full text. It flips
 * ProductDetail's instructionsReady flag on each click and shares the maxTextLength limit with the
 * description toggle.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

import app.xzyb.R;

class ProductSummaryToggleListener implements View.OnClickListener {

    final ProductDetail detail;

    ProductSummaryToggleListener(final ProductDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(final View arg0) {
        if (!detail.instructionsReady) {
            detail.getInstructionsImage().setImageResource(
                    R.drawable.ico_arrow_bottom);
            // While instructionsReady is false, the instructions are cut to maxTextLength
            // characters plus six dots. With length 2, "xyz" becomes "xy......". Text shorter than
            // maxTextLength makes substring throw StringIndexOutOfBoundsException.
            String total = detail.instructionText.substring(0,
                    detail.maxTextLength);

            total = new StringBuilder(String.valueOf(total)).append("......")
                    .toString();
            detail.getInstructionsText().setText(total);
            detail.instructionsReady = true;
        } else {
            detail.getInstructionsImage().setImageResource(
                    R.drawable.ico_arrow_top);
            detail.getInstructionsText().setText(detail.instructionText);
            detail.instructionsReady = false;
        }
    }
}
