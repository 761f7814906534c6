/*
 * Toggles the flashlight on each press of the flash view, dimming the flash image to alpha 150
 * while lit and restoring 255 when it is off; only ACTION_DOWN acts, but every event is reported
 * as consumed.
 */
package tx.xzyb.lockscreen;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.xzyb.R;

class PressTouchListener implements View.OnTouchListener {
    final LockTools tools;

    PressTouchListener(LockTools tools) {
        this.tools = tools;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 闪光灯
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The lit state is read from flashController, so the image alpha follows the
            // controller's state.
            if (tools.flashController.isFlashOn()) {
                // 关闭闪光灯
                ImageView flashButton = (ImageView) v
                        .findViewById(R.id.imageView3);
                flashButton.setAlpha(255);
                tools.flashController.turnOff();
            } else {
                // 打开闪光灯
                ImageView flashButton = (ImageView) v
                        .findViewById(R.id.imageView3);
                flashButton.setAlpha(150);
                tools.flashController.turnOn();
            }

        }
        return true;
    }
}
