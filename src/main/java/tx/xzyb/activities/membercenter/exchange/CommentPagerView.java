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
import tx.xzyb.service.ProductApi;
import tx.xzyb.service.ProductCommentsListener;
import tx.xzyb.data.GetProductCommentsResponse;
import tx.xzyb.data.ProductComment;
import tx.exchange.util.XzybCommentPagerView;

/**
 * Paged list of comments for one product; each page is fetched through ProductApi and the total
 * count is pushed to countView through handler20. The explain text is shown only while the
 * product has comments.
 */
public class CommentPagerView extends
		XzybCommentPagerView<ProductComment> implements
		ProductCommentsListener {
	ViewCallback parentContext;
	private int productId;
	private View visibleView = null;
	private TextView countView = null;
	private TextView explainView = null;
	private int commentCount = 0;
	private CommentPagerCallback requester;
	/**
	 * Message code for count refreshes; CommentRefreshHandler ignores every other code.
	 */
	int refreshWhat = 1;
	/**
	 * The no-argument Handler uses the looper of the thread that builds this view, so
	 * updateCountText runs on that thread.
	 */
	Handler handler20 = new CommentRefreshHandler(this);

	/**
	 * Each comment gets its own row view filling the width, with weight 1 and no margins.
	 */
	private tx.exchange.util.ProductComment createCommentView(ProductComment comment) {
		tx.exchange.util.ProductComment commentView = new tx.exchange.util.ProductComment(this.getContext());
		LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		pm.setMargins(0, 0, 0, 0);
		commentView.setLayoutParams(pm);
		commentView.setComment(comment);
		return commentView;
	}

	public CommentPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommentPagerView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public CommentPagerView(Context context) {
		super(context);
	}

	public void setVisibleView(View view) {
		this.visibleView = view;
	}

	/**
	 * setProductid must run before loadNextPage, or requestPage asks for comments of id 0.
	 */
	private int getProductid() {
		return this.productId;
	}

	/**
	 * Reached through handler20, so the count and explain views are only touched on its thread; a
	 * count of 0 hides the explain view.
	 */
	final void updateCountText() {
		if (this.countView != null) {
			this.countView.setText(String.valueOf(this.commentCount));
		}
		if (this.explainView != null) {
			this.explainView.setVisibility(this.commentCount > 0 ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * A page shorter than pageSize means there is nothing further, so the "more" view is hidden.
	 */
	@Override
	public int countItems(List<ProductComment> items) {
		int count = 0;
		if (items != null) {
			// With pageSize 10, a page of 7 hides the more view and returns 7; a full page of 10
			// leaves it shown even if nothing follows.
			if (items.size() < this.pageSize) {
				if (this.visibleView != null)
					this.visibleView.setVisibility(View.GONE);
			}
			count = items.size();
		} else if (this.visibleView != null) {
			this.visibleView.setVisibility(View.GONE);
		}
		return count;
	}

	@Override
	public View createItemView(ProductComment item) {
		tx.exchange.util.ProductComment view = this.createCommentView(item);
		// The comment is kept as the view's tag so it can be read back from the row.
		view.setTag(item);
		return view;
	}

	/**
	 * requester is only set by setParentContext, so that must run before the first page is
	 * requested.
	 */
	@Override
	public void requestPage(int start, int limit) {
		new ProductApi(requester).getProductComments(this, getProductid(), start, limit);
	}

	/**
	 * A null response is treated as an empty page with count 0, so the pager still leaves its
	 * loading state.
	 */
	@Override
	public void onComments(GetProductCommentsResponse response) {
		if (response == null) {
			response = new GetProductCommentsResponse();
			response.ProductComments = new ArrayList<ProductComment>();
			response.Count = 0;
		}
		// commentCount is set before the message goes out, so the handler shows the new total.
		this.commentCount = response.Count;
		this.sendResultMessage(response.ProductComments, response.Count);
		// The count text is updated later on handler20's thread, not within this callback.
		Message msg = new Message();
		msg.what = refreshWhat;
		handler20.sendMessage(msg);
	}

	@Override
	public void onError(Exception e) {
		this.sendErrorMessage(e);
	}

	public void setProductid(int pProductid) {
		this.productId = pProductid;
	}

	public void setParentContext(ViewCallback ctx) {
		this.parentContext = ctx;
		// A new requester is made on every call; it wraps this view, not ctx.
		this.requester = new CommentPagerCallback(this);
	}

	public void setText(TextView txt) {
		this.countView = txt;
	}

	public void setExplainText(TextView txt) {
		this.explainView = txt;
	}

}
