/*
 * Handles presses on the tool entries of the expanded tools panel. A press turns off the
 * flashlight when it is lit and dims the flash image. A lift or cancel restores the image and, if
 * the finger ended inside the view, collapses the panel the same way DragEndTouchListener does. It
 * then starts the tool chosen by the view's id: the still-image camera, the capture activity after
 * a clear broadcast, or system settings.
 */
package tx.xzyb.lockscreen;

import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zxing.activity.CaptureActivity;

import app.xzyb.R;

class MenuTouchListener implements View.OnTouchListener {
    final LockTools tools;

    MenuTouchListener(LockTools tools) {
        this.tools = tools;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN returns true, which keeps the later events of the gesture coming to
        // this view.
        boolean handled = false;
        // 展开后手指触击下去，隐藏闪光灯，透底
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 关闭闪光灯
            if (tools.flashController != null && tools.flashController.isFlashOn())
                tools.flashController.turnOff();
            // findViewById() searches v and its children, so each tool view given this listener
            // needs an imageView3 inside it.
            ImageView flashButton = (ImageView) v
                    .findViewById(R.id.imageView3);
            flashButton.setAlpha(150);
            handled = true;
        }
        // 当手指离开执行工具和隐藏工具
        else if ((event.getAction() == MotionEvent.ACTION_UP)
                || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
            // 显现
            ImageView flashButton = (ImageView) v
                    .findViewById(R.id.imageView3);
            flashButton.setAlpha(255);

            // 判断是否有效点击
            if (event.getY() <= v.getHeight()
                    && event.getX() <= v.getWidth()) {

                // 隐藏
                tools.containerParams.setMargins(0, tools.toolsHeight * -1, 0, 0);
                tools.toolsContainer.setLayoutParams(tools.containerParams);
                tools.topMask.setAlpha(0);
                tools.expandState = 0;
                tools.toggleHandler.reset();
                tools.toggleHandler.setAlpha(255);

                // Each id is tested separately; a view matching none of t1, t3 or t4 just
                // collapses the panel.
                if (v.getId() == R.id.t1) {
                    Intent intent = new Intent();
                    intent.setAction("android.media.action.STILL_IMAGE_CAMERA");
                    tools.getContext().startActivity(intent);
                }

                // 扫描二维码
                if (v.getId() == R.id.t3) {
                    // 发送广播，让Activity消失
                    Intent localIntent = new Intent();
                    localIntent.setAction("CLEAR_UNDER_ACTIVITY");
                    tools.getContext().sendBroadcast(localIntent);
                    Intent it = new Intent(tools.getContext(),
                            CaptureActivity.class);
                    tools.getContext().startActivity(it);
                }
                if (v.getId() == R.id.t4) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A failure to start settings is caught and printed instead of propagating out
                    // of the touch callback.
                    try {
                        tools.getContext().startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

        }
        return handled;

    }
}
