/*
 * Switches a life info description between a shortened form and the full text on each click. It
 * flips the detail screen's shared expanded flag and swaps the arrow icon.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

import app.xzyb.R;

class LifeInfoDescriptionToggleListener implements View.OnClickListener {

    final LifeInfoDetail detail;

    LifeInfoDescriptionToggleListener(final LifeInfoDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(final View v) {
        if (!detail.expanded) {
            detail.getMoreImage().setImageResource(R.drawable.ico_arrow_bottom);
            // While expanded is false, the click shows the shortened text. That text is the first
            // textLimit characters plus six dots, so limit 3 on "abcdef" gives "abc......".
            // substring throws if description is shorter than textLimit.
            String total = detail.description.substring(0, detail.textLimit);
            total = new StringBuilder(String.valueOf(total)).append("......")
                    .toString();
            detail.getDescriptionView().setText(total);
            detail.expanded = true;
        } else {
            detail.getMoreImage().setImageResource(R.drawable.ico_arrow_top);
            detail.getDescriptionView().setText(detail.description);
            detail.expanded = false;
        }
    }

}
