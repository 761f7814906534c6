/*
 * Builds clickable campaign images in MyHomeActivity's content container when the activity's image
 * message arrives. Each Activity in the list gets one NetImageContainerView with an id of its Id
 * plus 10000. The view is inserted at the top, loads from the ImagePath and is wired to
 * MyHomeActivityItemClickListener.
 */
package app.activities;

import android.os.Handler;
import android.os.Message;

import tx.android.ui.NetImageContainerView;
import app.android.utils.ScreenUtils;
import tx.xzyb.data.Activity;

class MyHomeImageLoadHandler extends Handler {
    final MyHomeActivity activity;

    MyHomeImageLoadHandler(MyHomeActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // Any message with a different what code is ignored.
        if (msg.what != activity.imageWhat) return;
        
        try {
            for (final Activity activi : activity.activities) {
                // The Id plus 10000 view id lets repeated messages skip existing images. An
                // activity with Id 7 gets view id 10007 and is passed over once that view exists.
                if (activity.getContentContainer().findViewById(activi.Id + 10000) == null) {
                    NetImageContainerView niv = new NetImageContainerView(activity);
                    niv.setUrl(activi.ImagePath);
                    niv.setId(activi.Id + 10000);
                    niv.setTag(activi);
                    // Width is the screen width less 10, matching the margins of 5 on the left and
                    // right set below.
                    niv.setImageWidth(ScreenUtils.getScreenWidth(activity) - 10);
                    // Each image is added at index 0, so images added in one pass appear in
                    // reverse list order.
                    activity.getContentContainer().addView(niv, 0);
                    niv.load();
                    niv.setOnClickListener(new MyHomeActivityItemClickListener(this));
                    android.widget.LinearLayout.LayoutParams lp =
                            new android.widget.LinearLayout.LayoutParams(
                                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(5, 0, 5, 5);
                    niv.setLayoutParams(lp);
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
