/*
 * Shows comments for a single life-square entry one page at a time, built on XzybCommentPagerView.
 * requestPage passes start and limit, with the entry id from setLifeid, to a new
 * LifeSquareInfoCommentService. The answer returns through onComments or onError, which forward
 * the items and total count, or the exception, to the base class; on success onComments also posts
 * a refresh message to handler20. setParentContext must run before the first request because it
 * creates the requester handed to the service, and setText must run before updateCountText.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.xzyb.ViewCallback;
import tx.xzyb.service.LifeSquareInfoCommentListener;
import tx.xzyb.service.LifeSquareInfoCommentService;
import tx.xzyb.data.GetLifeSquareInfoCommentResponse;
import tx.xzyb.data.LifeSquareInfoComment;
import tx.exchange.util.LifeComment;
import tx.exchange.util.XzybCommentPagerView;

public class LifeCommentPagerView extends
		XzybCommentPagerView<LifeSquareInfoComment>implements
		LifeSquareInfoCommentListener {
	ViewCallback parentContext;
	private int lifeId;
	private View visibleView = null;
	private TextView countView = null;
	private int commentCount = 0;
	/**
	 * Null until setParentContext builds it; every service created in requestPage receives
	 * whatever this holds at that moment.
	 */
	private LifeCommentPagerCallback requester;
	private int pageIndex = 0;
	/**
	 * Message code posted to handler20 after each result from onComments.
	 */
	int refreshWhat = 1;
	Handler handler20 = new LifeCommentRefreshHandler(this);

	private LifeComment createCommentView(LifeSquareInfoComment comment) {
		LifeComment commentView = new LifeComment(this.getContext());
		LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		pm.setMargins(0, 0, 0, 0);
		commentView.setLayoutParams(pm);
		commentView.setComment(comment);
		return commentView;
	}

	public LifeCommentPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LifeCommentPagerView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

	}

	public LifeCommentPagerView(Context context) {
		super(context);
	}

	public void setVisibleView(View view) {
		this.visibleView = view;
	}

	private int getLifeid() {
		return this.lifeId;
	}

	/**
	 * Shows the total from the latest onComments, not the number of rows on the current page.
	 */
	final void updateCountText() {
		TextView txtCount = this.getText();
		txtCount.setText(new StringBuilder(String.valueOf(this.commentCount))
				.toString());
	}

	@Override
	public int countItems(List<LifeSquareInfoComment> items) {
		int count = 0;
		if (items != null) {
			// A page shorter than pageSize means nothing follows, so the "more" view is hidden;
			// with pageSize 4, a page of 3 hides it and a page of 4 leaves it shown.
			if (items.size() < this.pageSize) {
				if (this.visibleView != null)
					this.visibleView.setVisibility(View.GONE);
			}
			count = items.size();
		} else {
			this.visibleView.setVisibility(View.GONE);
		}
		return count;
	}

	@Override
	public View createItemView(LifeSquareInfoComment item) {
		LifeComment view = this.createCommentView(item);
		view.setTag(item);
		// The comment's CommentId becomes the view id, and the tag holds the comment itself.
		view.setId(item.CommentId);
		return view;
	}

	@Override
	public void requestPage(int start, int limit) {
		new LifeSquareInfoCommentService(requester).loadLifeSquareComments(this,
				getLifeid(), start, limit);
	}

	@Override
	public void onComments(GetLifeSquareInfoCommentResponse response) {
		// A null response becomes an empty list with count 0, so the base class still receives a
		// result and handler20 still gets its message.
		if (response == null) {
			response = new GetLifeSquareInfoCommentResponse();
			response.LifeSquareInfoComments = new ArrayList<LifeSquareInfoComment>();
			response.Count = 0;
		}
		this.commentCount = response.Count;
		this.sendResultMessage(response.LifeSquareInfoComments, response.Count);
		// Posted only after commentCount is updated and sendResultMessage has been called.
		Message msg = new Message();
		msg.what = refreshWhat;
		handler20.sendMessage(msg);
	}

	@Override
	public void onError(Exception e) {
		this.sendErrorMessage(e);
	}

	public TextView getText() {
		return countView;
	}

	public void setLifeid(int pLifeid) {
		this.lifeId = pLifeid;
	}

	public void setParentContext(ViewCallback ctx) {
		this.parentContext = ctx;
		this.requester = new LifeCommentPagerCallback(this);
	}

	public void setText(TextView txt) {
		this.countView = txt;
	}

}
