/*
 * An ImageView that shows a network image and caches the downloaded bytes in the app's
 * ImageDatabase under imgurl. load(url, width, height) decodes straight from the cache on a hit;
 * on a miss it stores the requested size and starts an ImageDownloader. onLoadFinished then
 * decodes the bytes and caches them. Both paths send the decoded Bitmap, which may be null, as the
 * message object to NetImageHandler.
 */
package tx.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import app.xzyb.R;
import app.android.TXApplication;
import tx.android.download.DownloadResponse;
import tx.android.download.ImageDatabase;
import tx.android.download.ImageDownloader;
import tx.android.download.ImageLoadCallback;
import app.android.utils.CommonUtils;
import app.android.utils.DownloadImage;
import app.android.utils.ScreenUtils;

public class NetImageView extends ImageView implements ImageLoadCallback {
	Handler handler = new NetImageHandler(this);
	int messageWhat = 0;
	private String url;
	NetImageLoadListener loader;
	private String savePath;
	public int imageWidth;
	public int imageHeight;
	Bitmap bitmap;
	
	public NetImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NetImageView);
		// Attribute 0 gives an initial URL; load takes its URL as an argument and neither reads
		// nor updates this field.
		this.url = a.getString(0);
		a.recycle();
	}

	/**
	 * Rounds the raw factor up: to the next power of two while it is at most 8 (3 gives 4), and
	 * above 8 to the next multiple of 8 (10 gives 16, 17 gives 24).
	 */
	public static int powerOfTwoSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		int samplesize = rawSampleSize(options, minSideLength, maxNumOfPixels);
		int roundedSize;
		if (samplesize <= 8) {
			roundedSize = 1;
			while (roundedSize < samplesize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = ((samplesize + 7) / 8) * 8;
		}

		return roundedSize;
	}

	/**
	 * Either limit may be -1 to leave it unused. The pixel limit gives a lower bound of
	 * ceil(sqrt(w*h/maxNumOfPixels)); for 4000x3000 pixels and a budget of 1,000,000 that is
	 * ceil(3.46) = 4. Without a side limit the result is always this lower bound.
	 */
	private static int rawSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
				.sqrt(w * h / maxNumOfPixels));
		int m = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w
				/ minSideLength), Math.floor(h / minSideLength));

		if (m < lowerBound) {
			// return the larger one when there is no overlapping zone.
			return lowerBound;
		}
		
		if ((maxNumOfPixels == -1) && (minSideLength == -1))
			return 1;
		else if (minSideLength == -1)
			return lowerBound;
		else 
			return m;
	}

	private ImageDatabase getDbm() {
		return TXApplication.instance.getImageDownloader();
	}

	@Override
	public void onLoadCancelled() {
	}

	public void load(String url,int width,int height) {
		if(CommonUtils.isBlank(url))return;
		
		DownloadImage img = null;
		try {
			img = this.getDbm().query("imgurl", url);
		} catch (Exception e) {
		}
		if (img != null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A bounds-only pass reads the cached image's size. A target side of 0 is derived from
			// the aspect ratio, and with both sides 0 the image is decoded at full size.
			if (width > 0 || height > 0) {
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(img.data, 0, img.data.length, options);
				
				if (height == 0) {
					height = options.outHeight * width / options.outWidth;
				} else if (width == 0) {
					width = options.outWidth * height / options.outHeight;
				}
				
				// The cache path uses ScreenUtils.calculateSampleSize with width*height as a pixel
				// budget, while downloads use powerOfTwoSampleSize.
				options.inSampleSize = ScreenUtils.calculateSampleSize(options,
						width * height);
				options.inJustDecodeBounds = false;
			}
			Bitmap b = BitmapFactory.decodeByteArray(img.data, 0, img.data.length,options);
			if (b != null) {
					this.imageWidth = b.getWidth();
					this.imageHeight = b.getHeight();
			}
			Message m = new Message();
			m.what = messageWhat;
			m.obj = b;
			handler.sendMessage(m);
		} else {
			// The requested size is kept in these fields because onLoadFinished reads its target
			// size from them.
			this.imageWidth = width;
			this.imageHeight = height;
			new ImageDownloader().download(this, url);
		}
	}
	
	@Override
	public synchronized void onLoadFinished(DownloadResponse response) {
		if (response.isSuccessful() && response.getData() != null) {
			byte[] data = response.getData();

			BitmapFactory.Options options = new BitmapFactory.Options();
			if (this.imageWidth > 0 || this.imageHeight > 0) {
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(data, 0, data.length, options);

				// For example, width 300 on a 1200x900 image gives 900*300/1200 = 225. Unlike the
				// cache path, the fields then hold the target size, not the decoded bitmap's size.
				if (this.imageHeight == 0) {
					this.imageHeight = options.outHeight * this.imageWidth
							/ options.outWidth;
				} else if (this.imageWidth == 0) {
					this.imageWidth = options.outWidth * this.imageHeight
							/ options.outHeight;
				}
				options.inSampleSize = NetImageView.powerOfTwoSampleSize(
						options, -1, this.imageWidth * this.imageHeight);

				options.inJustDecodeBounds = false;
			}
			Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length,
					options);
			// Caching comes after decoding, and a failed save is ignored, so the bitmap is still
			// sent.
			try {
				DownloadImage img = new DownloadImage();
				img.data = data;
				img.lastuse = new Date().getTime();
				img.imgurl = response.getUrl();
				this.getDbm().save(img);
				Log.d("NetImageView", "added:" + img.imgurl);
			} catch (Exception e) {
			}
			Message m = new Message();
			m.what = messageWhat;
			m.obj = b;
			handler.sendMessage(m);
		}
	}
	
	
	public NetImageLoadListener getLoader() {
		return loader;
	}

	public String getSavePath() {
		// Returns null until bitmap is set. Otherwise it writes the bitmap once as PNG, and any
		// write failure returns null so a later call retries.
		if (this.savePath == null && this.bitmap != null) {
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
				this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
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


	public void setLoader(NetImageLoadListener loader) {
		this.loader = loader;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
