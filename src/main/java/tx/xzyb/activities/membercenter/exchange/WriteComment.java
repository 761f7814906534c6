package tx.xzyb.activities.membercenter.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import app.activities.BaseSherlockActivity;
import app.xzyb.MessageType;
import app.xzyb.R;
import tx.exchange.util.MessageHelper;
import tx.xzyb.data.Product;
import tx.xzyb.service.CommentPostListener;

/**
 * The full comment form of a product (extra "id"): a good or bad rating and the text. A posted
 * comment is announced with the PRODUCT_COMMENT_PUBLICED broadcast, so an open list reloads.
 */
public class WriteComment extends BaseSherlockActivity implements CommentPostListener {

	Product product;
	/**
	 * The what of the message sent to clearHandler after a post.
	 */
	int messageWhat = 1;
	Handler clearHandler = new WriteCommentClearHandler(this);

	final EditText getEditText() {
		return this.findViewByIdTyped(EditText.class, R.id.txtComment);
	}

	/**
	 * The "good" choice; when it is not checked the rating is "bad".
	 */
	final RadioButton getRadioButton() {
		return this.findViewByIdTyped(RadioButton.class, R.id.radioGood);
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		this.setContentView(R.layout.activity_write_comment);
		this.product = new Product();
		// The id is 0 when the extra is missing; only the id is set on this Product.
		this.product.Productid = this.getIntent().getIntExtra("id", 0);
		this.findViewByIdTyped(Button.class, R.id.btnSubmit).setOnClickListener(
				new WriteCommentSubmitListener(this));
	}

	@Override
	public void onPosted() {
		this.sendDialogMessage(MessageType.info, "点评成功", MessageHelper.DEFAULT_DURATION);
		Intent intent = new Intent();
		// The action must match the receivers' filter exactly, spelling included.
		intent.setAction("PRODUCT_COMMENT_PUBLICED");
		this.sendBroadcast(intent);
		// The form is not cleared in this callback but through clearHandler's message with what
		// messageWhat.
		Message msg = new Message();
		msg.what = this.messageWhat;
		this.clearHandler.sendMessage(msg);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			this.finish();
		}
		return true;
	}
}
