/*
 * Lists a product's comments through a CommentPagerView and reloads that list when a comment is
 * posted. A post made here arrives through onPosted, and a post made on WriteComment arrives
 * through the PRODUCT_COMMENT_PUBLICED broadcast that commentsReceiver catches. onCreate registers
 * the receiver and onDestroy unregisters it, so the two calls must stay paired. The pager is fully
 * configured, including the product id, before its first page is requested.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.annotation.TargetApi;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import app.activities.BaseSherlockActivity;
import app.xzyb.MessageType;
import app.xzyb.R;
import tx.exchange.util.ClearEditText;
import tx.exchange.util.MessageHelper;
import tx.xzyb.data.Product;
import tx.xzyb.service.CommentPostListener;

/**
 * All comments of one product, with an input to post a new one and a button to the full comment
 * form. The product comes as the extras "id", "name" and "commentcount".
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Comments extends BaseSherlockActivity implements CommentPostListener {

	/**
	 * Built from the intent extras; id and commentcount default to 0 when the extra is absent, and
	 * a missing name puts "null" into the title.
	 */
	Product product;
	CommentPagerView commentPager;
	/**
	 * The what value that onPosted sends to successHandler.
	 */
	int successWhat = 1;
	Handler successHandler = new CommentsHandler(this);
	CommentsRefreshReceiver commentsReceiver = new CommentsRefreshReceiver(this);

	/**
	 * Not private, so other classes in this package can reach the input field.
	 */
	final ClearEditText getInputEditText() {
		return this.findViewByIdTyped(ClearEditText.class, R.id.inputtxt);
	}

	private Button getSubmitButton() {
		return this.findViewByIdTyped(Button.class, R.id.btnExchange);
	}

	private Button getWriteButton() {
		return this.findViewByIdTyped(Button.class, R.id.btnWrite);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A comment posted on the full form (WriteComment) is announced with this broadcast.
		// Unregistered in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction("PRODUCT_COMMENT_PUBLICED");
		this.registerReceiver(commentsReceiver, filter);
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		this.setContentView(R.layout.activity_comments);

		this.product = new Product();
		this.product.Productid = this.getIntent().getIntExtra("id", 0);
		this.product.Name = this.getIntent().getStringExtra("name");
		this.product.CommentCount = this.getIntent().getIntExtra("commentcount", 0);
		this.getSupportActionBar().setTitle(this.product.Name + "的点评");
		((TextView) this.findViewById(R.id.txtexplain)).setText(this.product.Name);

		this.commentPager = (CommentPagerView) this.findViewById(R.id.commentPagerView1);
		// Pages of ten comments are requested; a page that comes back shorter than the pager's
		// pageSize hides the "more" view in countItems.
		this.commentPager.setPagesize(10);
		this.commentPager.setText((TextView) this.findViewById(R.id.txtCount));
		this.commentPager.setEmptyText("暂无点评信息");
		this.commentPager.setEmptyImageRsid(R.drawable.noresult_fx);
		// setParentContext also creates the CommentPagerCallback that requestPage hands to
		// ProductApi, so it has to run before loadNextPage.
		this.commentPager.setParentContext(this);
		this.commentPager.setProductid(this.product.Productid);
		// The first request starts only after the page size, count view, parent context and
		// product id have all been set.
		this.commentPager.loadNextPage();

		this.getSubmitButton().setOnClickListener(new CommentsSubmitListener(this));
		this.getWriteButton().setOnClickListener(new CommentsWriteListener(this));
	}

	/**
	 * The list is cleared and reloaded from its first page through successHandler.
	 */
	@Override
	public void onPosted() {
		this.sendDialogMessage(MessageType.info, "点评成功", MessageHelper.DEFAULT_DURATION);
		Message msg = new Message();
		msg.what = this.successWhat;
		this.successHandler.sendMessage(msg);
	}

	@Override
	protected void onDestroy() {
		// This pairs with registerReceiver in onCreate; a receiver still registered after destroy
		// is reported by Android as leaked.
		this.unregisterReceiver(commentsReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			this.finish();
		}
		// Every menu item is reported as handled, not only home.
		return true;
	}
}
