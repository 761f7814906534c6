/*
 * Builds a tag chip in code: a padded LinearLayout that takes an equal share of its row and holds
 * a colored box with the tag name on the left and a delete icon on the right. The name and id are
 * kept for callers through getters.
 */
package tx.exchange.util;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

import app.xzyb.R;

public class TagView extends LinearLayout {
    private String tagName;
    private int tagId;
    private int backgroundColor;
    /**
     * Opaque ARGB background colors; one is picked at random for each instance.
     */
    private static int[] COLORS = {0xffccffff, 0xffffccff, 0xffffffcc, 0xffccffcc, 0xffffcccc, 0xffccccff};
    private int weight = 1;

    public TagView(Context context, String str, int i) {
        super(context);
        tagName = str;
        tagId = i;
        // The generator is seeded with the current time, so tags created in the same millisecond
        // get the same color.
        Random random = new Random(System.currentTimeMillis());
        backgroundColor = COLORS[random.nextInt(COLORS.length)];
        initLayout();
    }

    private void initLayout() {
        // Padding values here are in pixels, not dp.
        setPadding(5, 3, 5, 3);
        // Width 0 with weight 1 makes sibling tags in a horizontal parent split the row equally.
        setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));

        RelativeLayout r = new RelativeLayout(getContext());
        r.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        r.setBackgroundColor(backgroundColor);
        r.setPadding(2, 3, 2, 3);
        addView(r);

        TextView text = new TextView(getContext());
        text.setText(tagName);
        text.setPadding(5, 0, 0, 0);
        text.setGravity(Gravity.CENTER);
        // A text size of 18 is in scaled pixels, the TextView default unit.
        text.setTextSize(18);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        text.setLayoutParams(layoutParams);
        r.addView(text);

        ImageView icon = new ImageView(getContext());
        icon.setImageResource(R.drawable.ico_delete_min);
        icon.setPadding(0, 0, 5, 0);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        icon.setLayoutParams(layoutParams2);
        r.addView(icon);
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }
}
