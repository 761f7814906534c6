package app.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

/**
 * Screen sizes, dp/px conversion, and view and bitmap sizing.
 */
public class ScreenUtils {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 + 0.5, which gives 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dpToPx(Context context, float dp) {
		return dipToPx(context, dp);
	}

	public static int pxToDip(Context context, float px) {
		// Same rounding: 5 px at density 1.5 is 3.33 + 0.5, which gives 3.
		return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * The smallest inSampleSize that brings the image in options (outWidth, outHeight) down to
	 * at most maxPixels pixels; 1 when it already fits or no limit is given.
	 */
	public static int computeSampleSize(BitmapFactory.Options options, int maxPixels) {
		if (maxPixels <= 0 || options.outWidth <= 0 || options.outHeight <= 0)
			return 1;
		double pixels = (double) options.outWidth * options.outHeight;
		// Square root because the sample size divides both sides. 4000×3000 = 12,000,000 pixels
		// with maxPixels 1,000,000 gives ceil(sqrt(12)) = 4, which decodes to 1000×750.
		int sampleSize = (int) Math.ceil(Math.sqrt(pixels / maxPixels));
		return Math.max(sampleSize, 1);
	}

	public static int calculateSampleSize(BitmapFactory.Options options, int maxPixels) {
		return computeSampleSize(options, maxPixels);
	}

	/**
	 * The height the view takes when measured with no limit.
	 */
	public static int getViewHeight(View view) {
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		// UNSPECIFIED lets the view take the full height it asks for, with no width limit either.
		view.measure(spec, spec);
		return view.getMeasuredHeight();
	}

	/**
	 * What the view draws now, as a bitmap of its size.
	 */
	public static Bitmap captureBitmap(View view) {
		// The view must be laid out first, because a width or height of 0 makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
