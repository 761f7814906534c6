/*
 * Handles item gestures in the favourites list. A long press opens a confirmation dialog whose
 * callback deletes the favourite, and a click opens AdsActivity for that favourite's ad. Both read
 * the Favicon from the pressed view's tag, so every item view must carry one.
 */
package tx.xzyb.activities.membercenter.dhscfx;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.activities.AdsActivity;
import tx.xzyb.common.RepeatListener;
import tx.xzyb.data.Favicon;
import tx.exchange.util.ConfirmDialog;

public class FaviconItemListener implements RepeatListener {
    final FaviconsPagerView pagerView;

    public FaviconItemListener(FaviconsPagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public void onLongPressRepeat(View v, long id, int index) {
        final Favicon favicon = (Favicon) v.getTag();
        ConfirmDialog confirmDialog = new ConfirmDialog(pagerView.getContext(), "");
        confirmDialog.setFavicon(favicon);
        confirmDialog.setTitle("确认删除" + favicon.Title);
        // A plain text view with 5 px padding, white 16sp text serves as the dialog body.
        TextView tv = new TextView(pagerView.getContext());
        tv.setText("确定吗？");
        tv.setPadding(5, 5, 5, 5);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        confirmDialog.setCustomView(tv);
        confirmDialog.setPositiveVisible(true);
        confirmDialog.setNegativeVisible(true);
        // Deletion happens only through this callback, so dismissing the dialog removes nothing.
        confirmDialog.setCallback(new FaviconDeleteCallback(this));
        confirmDialog.show();
    }

    @Override
    public void onClickRepeat(View v, long id, int index) {
        Intent intent = new Intent(pagerView.getContext(), AdsActivity.class);
        Favicon item = (Favicon) v.getTag();
        // Only the ad id is passed, as the "id" extra, not the favourite itself.
        intent.putExtra("id", item.Adid);
        pagerView.getContext().startActivity(intent);
    }
}
