/*
 * Builds the image display inside a NetImageContainerView when a message carrying the container's
 * messageWhat arrives. It first adds a hidden placeholder RelativeLayout. It then adds a
 * center-cropped ImageView, sized imageWidth by imageHeight, that shows container.image. Finally
 * it may post a NetImageContainerNotifier, which reports the size to the container's loader 10 ms
 * later.
 */
package tx.android.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

class NetImageContainerHandler extends Handler{
	final NetImageContainerView container;
	
	NetImageContainerHandler(NetImageContainerView container){
		this.container = container;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(msg.what== container.messageWhat) {
        	RelativeLayout layout= new RelativeLayout(container.getContext(),null);
        	layout.setLayoutParams(new RelativeLayout.LayoutParams(container.imageWidth, container.imageHeight));
        	layout.setId(101);
        	layout.setVisibility(View.GONE);
        	
        	container.addView(layout);
        	
			// Any exception while building the ImageView is caught and ignored, which leaves only
			// the hidden layout added.
			try{
				WeakReference<Bitmap> image = new WeakReference<Bitmap>(container.image);
	        	ImageView newImageView = new ImageView(container.getContext(),null);
				newImageView.setLayoutParams(new RelativeLayout.LayoutParams(container.imageWidth, container.imageHeight));
				newImageView.setScaleType(ScaleType.CENTER_CROP);
				newImageView.setId(100);
				newImageView.setImageBitmap(image.get());
				newImageView.setVisibility(View.VISIBLE);
				container.addView(newImageView);
			}catch(Exception ex){
				
			}
			// cancelled is set before posting, so later messages for this container do not notify
			// the loader again.
			if(container.loader!=null && !container.cancelled){
				container.cancelled = true;
				Handler notifyHandler = new Handler();
				notifyHandler.postDelayed(new NetImageContainerNotifier(this), 10);		
			}
        }
	}

}
