/*
 * Callback told when a NetImageView has its image, along with its width and height.
 */
package tx.android.ui;

public interface NetImageLoadListener {
	void onImageLoaded(NetImageView view,int width,int height);
}
