/*
 * Delivers a loaded bitmap to a NetImageView. On a message matching the view's messageWhat, it
 * takes the Bitmap from msg.obj, displays it and stores it in the view's bitmap field. It then
 * tells the loader, if one is set, with the view's imageWidth and imageHeight.
 */
package tx.android.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class NetImageHandler extends Handler{
	final NetImageView imageView;
	
	NetImageHandler(NetImageView imageView){
		this.imageView = imageView;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(msg.what==imageView.messageWhat) {
			Bitmap objBitmap = (Bitmap)msg.obj;
			WeakReference<Bitmap> image = new WeakReference<Bitmap>(objBitmap);
            imageView.setImageBitmap(image.get());
            imageView.bitmap = image.get();
            if(imageView.loader != null){
            	imageView.loader.onImageLoaded(imageView,imageView.imageWidth,imageView.imageHeight);
            }
		}
	}	
}
