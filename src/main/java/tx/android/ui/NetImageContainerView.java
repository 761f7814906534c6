/*
 * A RelativeLayout that fetches an image by URL and keeps the downloaded bytes in the app's
 * ImageDatabase under imgurl, so later loads decode from the cache. load checks the cache first
 * and otherwise starts an ImageDownloader with this view as its callback; both successful paths
 * end in decodeAndShow. Child ids 100 and 101 mark the shown image and the loading indicator: load
 * hides 101 when 100 exists, and reset shows 101 again and removes 100. The loading flag is set by
 * load and cleared by either callback, and it stops a second download from starting.
 */
package tx.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import app.android.TXApplication;
import tx.android.download.DownloadResponse;
import tx.android.download.ImageDatabase;
import tx.android.download.ImageDownloader;
import tx.android.download.ImageLoadCallback;
import app.android.utils.CommonUtils;
import app.android.utils.DownloadImage;
import app.android.utils.ScreenUtils;

public class NetImageContainerView extends RelativeLayout implements
		ImageLoadCallback {
	private boolean loading = false;
	boolean cancelled = false;
	private Object lock = new Object();
	int messageWhat = 0;
	int imageWidth;
	int imageHeight;
	private String savePath;
	private String url;
	Bitmap image;
	Handler handler = new NetImageContainerHandler(this);
	SizeListener loader;

	public NetImageContainerView(Context context) {
		super(context);
	}

	public NetImageContainerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NetImageContainerView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	private void decodeAndShow(byte[] data) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A target size turns on downsampling, and a first pass with inJustDecodeBounds reads only
		// the pixel size. With both target sides 0 the image is decoded at full size.
		if (this.imageWidth > 0 || this.imageHeight > 0) {
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);

			// The missing side comes from the aspect ratio with integer division. For example,
			// width 200 on an 800x600 image gives height 600*200/800 = 150, and that value is
			// stored for later calls.
			if (this.imageHeight == 0) {
				this.imageHeight = options.outHeight * this.imageWidth
						/ options.outWidth;
			} else if (this.imageWidth == 0) {
				this.imageWidth = options.outWidth * this.imageHeight
						/ options.outHeight;
			}
			// The target sides are in dp and are converted to pixels; their product is the pixel
			// budget for the sample size.
			options.inSampleSize = ScreenUtils.calculateSampleSize(options,
					ScreenUtils.dpToPx(getContext(), this.imageWidth)
							* ScreenUtils.dpToPx(getContext(), this.imageHeight));

			options.inJustDecodeBounds = false;
		}
		image = BitmapFactory.decodeByteArray(data, 0, data.length, options);
		// The message carries no object, so the handler gets the bitmap only through the image
		// field.
		Message m = new Message();
		m.what = messageWhat;
		handler.sendMessage(m);
	}

	private ImageDatabase getDbm() {
		return TXApplication.instance.getImageDownloader();
	}

	@Override
	public void onLoadCancelled() {
		this.loading = false;
	}

	@Override
	public void onLoadFinished(DownloadResponse response) {
		this.loading = false;
		// The bytes are cached before decoding, and a failed save is ignored so the image still
		// shows.
		if (response.isSuccessful() && response.getData() != null) {
			byte[] data = response.getData();
			if (data != null) {
				try {
					DownloadImage img = new DownloadImage();
					img.data = data;
					img.lastuse = new Date().getTime();
					img.imgurl = response.getUrl();
					this.getDbm().save(img);
				} catch (Exception e) {
				}
			}
			decodeAndShow(data);
		}
	}

	public void load() {
		if (!this.loading) {
			// loading is checked again inside the lock, because another caller may have started a
			// load between the first check and taking the lock.
			synchronized (lock) {
				// already on screen
				if (this.findViewById(100) != null) {
					View loaderView = this.findViewById(101);
					if (loaderView != null) {
						loaderView.setVisibility(View.GONE);
					}
				} else if (this.loading) {
					return;
				} else {
					if (!CommonUtils.isBlank(this.url)) {
						this.loading = true;
						try {
							DownloadImage img = this.getDbm().query("imgurl",
									this.url);
							// On a cache hit the image is decoded at once and loading is cleared,
							// since no download callback will follow. A query error falls through
							// to a download.
							if (img != null && img.data != null) {
								this.decodeAndShow(img.data);
								this.loading = false;
								return;
							}
						} catch (Exception ex) {
						}
						new ImageDownloader().download(this, this.url);
					}
				}
			}
		}
	}

	public void reset() {
		if (!this.loading) {
			synchronized (lock) {
				View loaderView = this.findViewById(101);
				if (loaderView != null) {
					loaderView.setVisibility(View.VISIBLE);
				}
				// Removing child 100 also recycles image, so that bitmap must not be drawn after a
				// reset.
				View view = this.findViewById(100);
				if (view != null) {
					this.removeView(view);
					if (this.image != null) {
						this.image.recycle();
					}
				}
			}
		}
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public Bitmap getImagedata() {
		return image;
	}

	public SizeListener getLoader() {
		return loader;
	}

	public String getSavePath() {
		// Renders this view once and writes it as PNG to a file under ProductImage named from the
		// current milliseconds. Any failure returns null without setting savePath, so the next
		// call tries again.
		if (this.savePath == null) {
			String time = String.valueOf(new Date().getTime());
			String fileName = "p" + time + ".jpg";
			String filePath = TXApplication.instance.getFilesDirectory(
					"ProductImage").getAbsolutePath();
			filePath += "/" + fileName;

			File file = new File(filePath);
			try {
				file.createNewFile();
			} catch (IOException e1) {
				return savePath;
			}
			FileOutputStream stream = null;
			try {
				stream = new FileOutputStream(file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return savePath;
			}

			try {
				Bitmap b = ScreenUtils.captureBitmap(this);
				b.compress(Bitmap.CompressFormat.PNG, 100, stream);
				stream.flush();
			} catch (IOException e) {
				e.printStackTrace();
				return savePath;
			}

			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			savePath = filePath;
		}
		return this.savePath;
	}

	public String getUrl() {
		return url;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	public void setLoader(SizeListener loader) {
		this.loader = loader;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
