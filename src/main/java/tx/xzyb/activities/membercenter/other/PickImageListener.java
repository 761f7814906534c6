/*
 * Starts the system image picker with crop extras so the user can pick and crop a custom
 * lock-screen background. The crop is sized to the width and height given by SetDefaultLockBg,
 * which passes the screen size, and the result is written to the app's custom-background file. The
 * outcome returns to SetDefaultLockBg.onActivityResult under request code 100.
 */
package tx.xzyb.activities.membercenter.other;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import app.xzyb.XzybApp;

class PickImageListener
    implements android.view.View.OnClickListener
{

    final SetDefaultLockBg inst;
    /**
     * Target crop size in pixels, also used as the aspect ratio; SetDefaultLockBg passes the
     * screen width and height.
     */
    private final int width;
    private final int height;

    PickImageListener(SetDefaultLockBg instance, int width, int height)
    {
        this.inst = instance;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent("android.intent.action.PICK");
        // Picks from the internal-storage image collection only.
        intent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*");
        // The cropped image is written straight to this file, so the chooser only has to learn
        // whether the pick succeeded.
        intent.putExtra("output", Uri.fromFile(XzybApp.instance2.getCustomBgFile()));
        intent.putExtra("crop", "true");
        // Aspect and output use the same numbers, so a 720x1280 screen asks for a 720:1280 crop
        // scaled to exactly 720x1280 pixels.
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        // SetDefaultLockBg.onActivityResult checks only the result code, not this 100, so it
        // treats any successful result as a completed crop.
        inst.startActivityForResult(intent, 100);
    }
}
