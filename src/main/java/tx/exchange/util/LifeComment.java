/*
 * Comment row for a life-square info comment. It reuses the product comment layout and fills in
 * the commenter, a date formatted by CommonUtils.formatDate and the content.
 */
package tx.exchange.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.android.utils.CommonUtils;
import app.xzyb.R;
import tx.xzyb.data.LifeSquareInfoComment;

public class LifeComment extends RelativeLayout {

	public LifeComment(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context);
	}

	public LifeComment(Context context) {
		super(context);
		inflateLayout(context);
	}

	private void inflateLayout(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// ProductComment inflates the same layout, so both views share child ids. No rating bar is
		// touched here.
		inflater.inflate(R.layout.part_productcomment, this);
	}

	public void setComment(LifeSquareInfoComment comment) {
		((TextView) findViewById(R.id.textViewName)).setText(comment.CommentsHuman);
		((TextView) findViewById(R.id.textView1)).setText(CommonUtils.formatDate(comment.CommentDateTime));
		((TextView) findViewById(R.id.textViewContent)).setText(comment.Content);
	}

}
