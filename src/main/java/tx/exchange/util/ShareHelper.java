/*
 * Shares a title, text, image, link and file to an app the user picks. share stores these values
 * in fields and opens a chooser built from AppShareAdapter. The chooser's click calls shareTo,
 * which reads the same fields, so share must run first. shareTo sends WeChat targets a webpage
 * message through the WeChat SDK, sends QQ targets through the QQ SDK on a new thread, and sends
 * every other app an explicit ACTION_SEND intent.
 */
package tx.exchange.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.io.File;

import app.android.utils.CommonUtils;

public class ShareHelper {
    private IWXAPI wxApi;
    private Tencent tencent;
    private String shareText;
    private String shareTitle;
    private Bitmap shareBitmap;
    private String shareUrl;
    private String shareMimeType;
    private String sharePath;
    private String imageUrl = null;
    /**
     * Filled by shareTo for QQ and read by QQShareRunnable on its worker thread.
     */
    Bundle qqParams = null;

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs ShareHelper; that thread must have a Looper.
     */
    Handler qqHandler = new QQShareHandler(this);
    Runnable qqRunnable = new QQShareRunnable(this);
    private Context context;
    private Activity activity;

    public ShareHelper(Context context) {
        this.context = context;
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
    }

    /**
     * Builds a transaction id from the prefix and the current milliseconds, e.g. "img" and 12345
     * give "img12345"; a null prefix yields the digits alone.
     */
    private String appendTimestamp(String prefix) {
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : new StringBuilder(String.valueOf(prefix)).append(System
                .currentTimeMillis()).toString();
    }

    void shareToQQ(final Bundle bundle) {
        final QQShareListener listener = new QQShareListener(this, this);
        tencent.shareToQQ(activity, bundle, listener);
    }

    /**
     * Encodes as PNG, so the quality value of 100 has no effect. When shouldRecycle is true, the
     * source bitmap is recycled after encoding and must not be used again.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean shouldRecycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (shouldRecycle)
            bitmap.recycle();
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void showShareChooser(Context context, String type) {
        final AppShareAdapter adapter = new AppShareAdapter(context, type);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setAdapter(adapter, new ShareChooserClickListener(this, adapter));
        builder.setTitle("分享给好友");
        builder.show();
    }

    public void shareTo(ResolveInfo ri) {
        Intent intent = new Intent();

        String packageName = ri.activityInfo.packageName;

        // The target is chosen by package name; any package other than these two goes to the
        // generic intent.
        if (packageName.equals("com.tencent.mm")) {
            WXImageObject localWXImageObject = new WXImageObject(shareBitmap);
            WXMediaMessage localWXMediaMessage = new WXMediaMessage();
            localWXMediaMessage.mediaObject = localWXImageObject;
            localWXMediaMessage.title = shareTitle;
            localWXMediaMessage.description = shareText;
            // webpage
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = shareUrl;
            // The webpage object set here is the media object the message finally carries.
            localWXMediaMessage.mediaObject = webpageObject;

            // The thumbnail is a 100x100 scaled copy encoded to PNG bytes; it is skipped when no
            // bitmap was given.
            if (shareBitmap != null) {
                Bitmap localBitmap = Bitmap.createScaledBitmap(shareBitmap, 100, 100, false);
                localWXMediaMessage.thumbData = bitmapToBytes(localBitmap, true);
                localBitmap.recycle();
            }
            SendMessageToWX.Req localReq = new SendMessageToWX.Req();
            localReq.transaction = appendTimestamp("img");
            localReq.message = localWXMediaMessage;

            // The timeline share screen swaps the title and description and targets the timeline
            // scene; every other WeChat activity targets a chat session.
            if (ri.activityInfo.name.equals("com.tencent.mm.ui.tools.ShareToTimeLineUI")) {
                localWXMediaMessage.title = shareText;
                localWXMediaMessage.description = shareTitle;
                localReq.scene = SendMessageToWX.Req.WXSceneTimeline; // 0：平台的默认值，表示发送到会话 1：发送到朋友圈
            } else {
                localReq.scene = SendMessageToWX.Req.WXSceneSession; // 0：平台的默认值，表示发送到会话 1：发送到朋友圈
            }
            boolean success = wxApi.sendReq(localReq);
            Log.d("xx", String.valueOf(success));
        } else {
            // QQ
            if (packageName.equals("com.tencent.mobileqq")) {
                qqParams = new Bundle();
                qqParams.putString("title", shareTitle);
                qqParams.putString("imageUrl", imageUrl);
                qqParams.putString("targetUrl", shareUrl);
                qqParams.putString("summary", shareText);
                qqParams.putString("site", "");
                qqParams.putString("appName", "小赚一笔");
                // The QQ share runs on a new thread, and QQShareRunnable then posts to qqHandler.
                new Thread(qqRunnable).start();
            } else {
                intent.setPackage(packageName);
                intent.setClassName(packageName, ri.activityInfo.name);

                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareText);

                intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
                try {
                    // The file is attached as a stream only when sharePath is not blank; errors
                    // while building the Uri are logged and the intent is still sent.
                    if (!CommonUtils.isBlank(sharePath))
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(sharePath)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.putExtra("sms_body", shareText);

                intent.setType(shareMimeType);

                context.startActivity(intent);
            }

        }

    }

    public void share(String title, String text, Bitmap bitmap, String url, String path, String imageUrl) {
        shareTitle = title;
        shareText = text;
        shareBitmap = bitmap;
        shareUrl = url;
        shareMimeType = "image/*";
        sharePath = path;
        this.imageUrl = imageUrl;
        showShareChooser(context, shareMimeType);
    }
}
