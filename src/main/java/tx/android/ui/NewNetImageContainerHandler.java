/*
 * Builds the image display inside a NewNetImageContainerView when a message carrying the
 * container's messageWhat arrives. It adds a hidden placeholder RelativeLayout, then a
 * center-cropped ImageView sized imageWidth by imageHeight. That view shows container.image with
 * corners rounded by 6.0f. Finally it may post a NewNetImageContainerNotifier, which reports the
 * size to the loader's onSizeChange 10 ms later.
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

import app.android.utils.BitmapUtils;

class NewNetImageContainerHandler extends Handler{
	final NewNetImageContainerView container;
	
	NewNetImageContainerHandler(NewNetImageContainerView container){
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
        	
			// Any other exception while building the ImageView is caught and ignored, which leaves
			// only the hidden layout added.
			try{
				WeakReference<Bitmap> image = new WeakReference<Bitmap>(container.image);
	        	ImageView newImageView = new ImageView(container.getContext(),null);
				newImageView.setLayoutParams(new RelativeLayout.LayoutParams(container.imageWidth, container.imageHeight));
				newImageView.setScaleType(ScaleType.CENTER_CROP);
				newImageView.setId(100);
				// fall back to the unprocessed bitmap if processing fails
				try{
					newImageView.setImageBitmap(BitmapUtils.roundCorners(image.get(),6.0f));
				}catch(Exception ex){
					newImageView.setImageBitmap(image.get());
				}
				
				newImageView.setVisibility(View.VISIBLE);
				container.addView(newImageView);
			}catch(Exception ex){
				
			}
			// cancelled is set before posting, so later messages for this container do not notify
			// the loader again.
			if(container.loader!=null && !container.cancelled){
				container.cancelled = true;
				Handler notifyHandler = new Handler();
				notifyHandler.postDelayed(new NewNetImageContainerNotifier(this), 10);		
			}
        }
	}

}
