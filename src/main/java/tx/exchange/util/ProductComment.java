/*
 * Comment row for a product comment. It inflates the same layout as LifeComment and fills in the
 * nickname, a formatted date and the content.
 */
package tx.exchange.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.android.utils.CommonUtils;
import app.xzyb.R;

public class ProductComment extends RelativeLayout {

	public ProductComment(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context);
	}

	public ProductComment(Context context) {
		super(context);
		inflateLayout(context);
	}

	private void inflateLayout(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.part_productcomment, this);
	}

	/**
	 * The parameter is the data class with the same simple name, so it is written fully qualified
	 * to avoid a clash with this view class.
	 */
	public void setComment(tx.xzyb.data.ProductComment comment) {
		((TextView) findViewById(R.id.textViewName)).setText(comment.Nickname);
		((TextView) findViewById(R.id.textView1)).setText(CommonUtils.formatDate(comment.CommentDateTime));
		((TextView) findViewById(R.id.textViewContent)).setText(comment.Content);
	}

}
