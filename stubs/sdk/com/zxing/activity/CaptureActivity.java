package com.zxing.activity;

import android.app.Activity;

/**
 * Stand-in for the zxing QR scanner screen (com.zxing.activity.CaptureActivity), which needs a
 * camera and is served by no registry. The lock screen's tools panel only starts it by class, so
 * it is a plain, empty screen.
 */
public class CaptureActivity extends Activity {
}
