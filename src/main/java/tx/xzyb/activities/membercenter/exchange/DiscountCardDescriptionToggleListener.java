/*
 * Toggles the discount card description between a truncated preview and the full text, and flips
 * the arrow icon and the showFull flag on each click.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

import app.xzyb.R;

class DiscountCardDescriptionToggleListener implements View.OnClickListener {

    final DiscountCardDetail discountCardDetail;

    DiscountCardDescriptionToggleListener(DiscountCardDetail context) {
        discountCardDetail = context;
    }

    @Override
    public void onClick(View view) {
        // When showFull is false, the text is cut to textSize characters plus "......"; for
        // example, textSize 50 keeps characters 0 to 49. The flag then becomes true, so a true
        // showFull goes with the preview being shown.
        if (!discountCardDetail.showFull) {
            discountCardDetail.getSwitchView().setImageResource(R.drawable.ico_arrow_bottom);
            String text = discountCardDetail.description.substring(0, discountCardDetail.textSize) + "......";
            discountCardDetail.getContentText().setText(text);
            discountCardDetail.showFull = true;
        } else {
            discountCardDetail.getSwitchView().setImageResource(R.drawable.ico_arrow_top);
            discountCardDetail.getContentText().setText(discountCardDetail.description);
            discountCardDetail.showFull = false;
        }
    }
}
