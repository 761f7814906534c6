/*
 * Switches a product's description between a shortened form and the full text. It uses
 * ProductDetail's descriptionReady flag, which flips on every click, and swaps the arrow icon to
 * match.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

import app.xzyb.R;

class ProductDescriptionToggleListener implements View.OnClickListener {

    final ProductDetail detail;

    ProductDescriptionToggleListener(final ProductDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(final View arg0) {
        if (!detail.descriptionReady) {
            detail.getMoreImage().setImageResource(R.drawable.ico_arrow_bottom);
            // While descriptionReady is false, the text is cut to maxTextLength characters plus
            // six dots. For example, length 4 on "abcdefg" gives "abcd......". descriptionText
            // must be at least maxTextLength long, or substring throws.
            String total = detail.descriptionText
                    .substring(0, detail.maxTextLength);
            total = new StringBuilder(String.valueOf(total)).append("......")
                    .toString();
            detail.getDescriptionText().setText(total);
            detail.descriptionReady = true;
        } else {
            detail.getMoreImage().setImageResource(R.drawable.ico_arrow_top);
            detail.getDescriptionText().setText(detail.descriptionText);
            detail.descriptionReady = false;
        }
    }
}
