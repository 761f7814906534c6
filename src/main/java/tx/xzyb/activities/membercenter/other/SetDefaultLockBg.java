/*
 * Lets the user choose the lock-screen background, either one of the built-in images listed by
 * AppStore or a custom image picked and cropped through PickImageListener. Each built-in choice
 * becomes a thumbnail tile in a FlowLayout, tagged with its resource id. The tile for the current
 * built-in background shows a marker and has no click listener, and every other tile gets a
 * SetLockBgListener. That listener saves the choice and calls onInitedHook again, which clears and
 * rebuilds every tile, so the marker moves to the new selection.
 */
package tx.xzyb.activities.membercenter.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

import app.android.utils.ScreenUtils;
import tx.android.ui.FlowLayout;
import app.xzyb.AppStore;
import app.xzyb.MessageType;
import app.xzyb.R;
import app.activities.BaseSherlockActivity;
import tx.exchange.util.MessageHelper;

public class SetDefaultLockBg extends BaseSherlockActivity
{

    public SetDefaultLockBg()
    {
    }

    /**
     * Builds one tile for a built-in background resource: sizes it from the screen width, loads
     * and scales a thumbnail, tags the view with the resource id and marks or wires it depending
     * on whether it is the current background.
     */
    private View createLockBgItem(int resid)
    {
        // Three tiles share the screen width after a 20-pixel allowance, so a 720-pixel screen
        // gives i = 700 / 3 = 233.
        int i = (ScreenUtils.getScreenWidth(this) - 20) / 3;
        // Height is four thirds of the width, so i = 233 gives j = 932 / 3 = 310 after integer
        // division.
        int j = (4 * i) / 3;
        View view = LayoutInflater.from(getActivityContext()).inflate(R.layout.defaultlockbgitem, null);
        // Width 0 with weight 1 lets the tiles in a row split the width equally; j fixes the
        // height.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0, j, 1.0F);
        // Two pixels on each side and ten below separate neighbouring tiles and rows.
        llp.setMargins(2, 0, 2, 10);
        view.setLayoutParams(llp);
        ImageView img = (ImageView)view.findViewById(R.id.imageView1);
        // The raw stream decodes the full-size image, which is then cut down to a thumbnail of the
        // tile's size.
        InputStream inputstream = getResources().openRawResource(resid);
        BitmapDrawable bmpDraw = new BitmapDrawable(inputstream);
        Bitmap bmp = bmpDraw.getBitmap();
        // extractThumbnail scales and center-crops the bitmap to exactly i by j pixels.
        Bitmap newBmp = ThumbnailUtils.extractThumbnail(bmp, i, j);
        // The full-size bitmap is released immediately because only the thumbnail is displayed.
        bmp.recycle();
        img.setImageBitmap(newBmp);
        // The stream is closed after decoding; a close failure is only printed and does not stop
        // the tile from being built.
        try
        {
            inputstream.close();
        }
        catch(IOException e1)
        {
            e1.printStackTrace();
        }
        // Marker view shown on the tile of the background currently in use.
        View exists = view.findViewById(R.id.textView1);
        // SetLockBgListener reads this tag back as the resource id to store.
        view.setTag(Integer.valueOf(resid));
        // Lock background type 0 means a built-in image is in use; only then can a tile match, so
        // after a custom image is chosen no tile is marked and every tile is clickable.
        if(AppStore.getLockBgType() == 0 && AppStore.getLockBgRes() == resid)
            exists.setVisibility(View.VISIBLE);
        else
        {
            // Only unselected tiles get a listener, so tapping the current background does
            // nothing.
            exists.setVisibility(View.GONE);
            view.setOnClickListener(new SetLockBgListener(this));
        }
        return view;
    }

    /**
     * Public so SetLockBgListener can call it again to redraw the tiles after the selection
     * changes.
     */
    @Override
    public void onInitedHook()
    {
        FlowLayout flowLayout = (FlowLayout)findViewById(R.id.flowLayout1);
        // Clearing first keeps repeated calls from appending duplicate tiles.
        flowLayout.clearChildren();
        // Tiles appear in the order AppStore returns the ids; an empty array leaves only the
        // custom-image button.
        int ambiguousBgs[] = AppStore.getLockBgResIds();
        for(int res : ambiguousBgs)
        {
            flowLayout.addItem(createLockBgItem(res));
        }

        // The full screen size becomes both the crop aspect and output size, so a custom
        // background matches the display.
        int width = ScreenUtils.getScreenWidth(this);
        int offsetHeight = ScreenUtils.getScreenHeight(this);
        ((Button)findViewById(R.id.btnSlt)).setOnClickListener(new PickImageListener(this, width, offsetHeight));
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState)
    {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_set_default_lock_bg);
        onInitedHook();
    }

    /**
     * Returns from the picker started by PickImageListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // -1 is Activity.RESULT_OK; a cancelled pick leaves the stored setting untouched and shows
        // nothing.
        if(resultCode == -1)
        {
            // The cropped file is already written by the picker, so only the background type is
            // switched to custom here.
            AppStore.useCustomLockBg();
            sendDialogMessage(MessageType.info, "\u8BBE\u7F6E\u6210\u529F", MessageHelper.DEFAULT_DURATION);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
        case 16908332: 
            finish();
            break;
        }
        return true;
    }
}
