/*
 * Custom row view that inflates the comment layout into itself and fills it from a Comment with
 * the name, date, content and a star rating. Both constructors inflate first, so the child views
 * exist before setComment is called.
 */
package tx.exchange.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.xzyb.R;
import tx.xzyb.data.Comment;

public class AdComment extends RelativeLayout {

	public AdComment(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context);
	}

	public AdComment(Context context) {
		super(context);
		inflateLayout(context);
	}

	private void inflateLayout(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.part_comment, this);
	}

	/**
	 * Each child is looked up again on every call. The Date is shown as given, with no formatting,
	 * and Score goes straight to the rating bar.
	 */
	public void setComment(Comment comment) {
		((TextView) findViewById(R.id.textViewName)).setText(comment.Name);
		((TextView) findViewById(R.id.textView1)).setText(comment.Date);
		((TextView) findViewById(R.id.textViewContent)).setText(comment.Content);
		((RatingBar) findViewById(R.id.ratingBar1)).setRating(comment.Score);
	}

}
