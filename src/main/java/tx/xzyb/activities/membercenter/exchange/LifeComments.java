/*
 * Activity listing the comments on one shop, whose LifeSquareInfo arrives as the Serializable
 * intent extra "lifeSquareInfo". onCreate sets the layout and reads that extra. It then calls
 * onPosted, which configures the LifeCommentPagerView, loads its first page, wires the more and
 * submit listeners and registers a receiver for PRODUCT_COMMENT_PUBLICED; after that,
 * showShopImage loads the header image. When a post succeeds, onComment shows a confirmation
 * dialog, broadcasts that same action and posts commentWhat to handler21. onDestroy unregisters
 * the receiver that onPosted registered.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import tx.android.ui.NetImageContainerView;
import app.xzyb.R;
import tx.xzyb.service.LifeSquareCommentListener;
import app.activities.BaseSherlockActivity;
import tx.xzyb.data.LifeSquareCommentResponse;
import tx.xzyb.data.LifeSquareInfo;
import tx.exchange.util.ClearEditText;
import tx.exchange.util.ShareHelper;
import app.android.utils.ScreenUtils;
import app.xzyb.MessageType;
import tx.exchange.util.MessageHelper;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class LifeComments extends BaseSherlockActivity implements
		LifeSquareCommentListener {
	public static int hotIcon = R.drawable.ico_mall_hot;
	public static int newIcon = R.drawable.ico_mall_new;
	public static int noneIcon = R.drawable.mall_none;

	/**
	 * Stays null until onCreate reads the extra; share checks for null, but onPosted and
	 * showShopImage dereference it directly.
	 */
	LifeSquareInfo lifeSquareInfo = null;

	LifeCommentPagerView commentPagerView;
	/**
	 * Created with this activity at construction, registered in onPosted and unregistered in
	 * onDestroy.
	 */
	LifeCommentsRefreshReceiver commentsReceiver = new LifeCommentsRefreshReceiver(
			this);

	/**
	 * Message code sent to handler21 after each successful post.
	 */
	int commentWhat = 1;
	Handler handler21 = new LifeCommentsHandler(this);

	private void onPosted() {
		String title = this.lifeSquareInfo.ShopName;
		int shopId = this.lifeSquareInfo.LifeSquareInfoId;
		this.setTitle(title + "的点评");
		TextView txtCount = (TextView) this.findViewById(R.id.txtCount);
		this.commentPagerView = (LifeCommentPagerView) this
				.findViewById(R.id.commentPagerView1);
		// Each pager request asks for 4 comments, and a page with fewer hides the more_com view.
		this.commentPagerView.setPagesize(4);
		this.commentPagerView.setText(txtCount);
		this.commentPagerView.setVisibleView(this.findViewById(R.id.more_com));
		this.commentPagerView.setEmptyText("暂无点评信息");
		this.commentPagerView.setEmptyImageRsid(R.drawable.noresult_fx);
		// Must come before loadNextPage, because it creates the requester that the pager hands to
		// the comment service.
		this.commentPagerView.setParentContext(this);
		this.commentPagerView.setLifeid(shopId);
		this.commentPagerView.loadNextPage();

		this.findViewById(R.id.more_com).setOnClickListener(
				new LifeCommentsRefreshListener(this));

		// 注册评论插入成功通知
		IntentFilter filter = new IntentFilter();
		// onComment broadcasts this same action, so a successful post from this screen also
		// reaches commentsReceiver here.
		filter.addAction("PRODUCT_COMMENT_PUBLICED");

		this.getExchangeButton().setOnClickListener(
				new LifeCommentsSubmitListener(this));

		this.registerReceiver(commentsReceiver, filter);
	}

	private void showShopImage() {
		this.setExplainText(this.lifeSquareInfo.ShopName);
		this.getSupportActionBar().setTitle(
				this.lifeSquareInfo.ShopName + "点评");
		this.getImageContainer().setUrl(this.lifeSquareInfo.FaceImagePath);
		// The image spans the screen width less 20 pixels; for example, a 1080-pixel screen gives
		// 1060.
		int width = ScreenUtils.getScreenWidth(this.getActivity()) - 20;
		this.getImageContainer().setImageWidth(width);
		this.getImageContainer().setImageHeight(0);
		this.getImageContainer().load();
	}

	private NetImageContainerView getImageContainer() {
		return (NetImageContainerView) this
				.findViewById(R.id.netImageContainerView1);
	}

	private Button getExchangeButton() {
		return this.findViewByIdTyped(Button.class, R.id.btnExchange);
	}

	final ClearEditText getInputText() {
		return this
				.findViewByIdTyped(ClearEditText.class, R.id.inputtxt);
	}

	private void share() {
		if (this.lifeSquareInfo != null) {
			String title = "示例精彩生活" + this.lifeSquareInfo.ShopName
					+ "上线了,赶快下载客户端浏览吧,http://www.shop.example";
			ShareHelper helper = new ShareHelper(this);
			helper.share(this.lifeSquareInfo.ShopName + "分享", title,
					this.getImageContainer().getImagedata(),
					"http://www.shop.example", this
							.getImageContainer().getSavePath(),
					this.lifeSquareInfo.FaceImagePath);
		}
	}

	@Override
	public void onComment(LifeSquareCommentResponse response) {
		// Called through LifeSquareCommentListener when a post completes; the dialog, the
		// broadcast and the handler message happen in that order.
		this.sendDialogMessage(MessageType.warning, "点评成功",
				MessageHelper.DEFAULT_DURATION);
		Intent intent = new Intent();
		intent.setAction("PRODUCT_COMMENT_PUBLICED");
		this.sendBroadcast(intent);
		Message msg = new Message();
		msg.what = this.commentWhat;
		handler21.sendMessage(msg);
	}

	public void setExplainText(String text) {
		TextView txtexplain = (TextView) this.findViewById(R.id.txtexplain);
		txtexplain.setText(text);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_life_comments);
		this.lifeSquareInfo = (LifeSquareInfo) this.getIntent().getExtras()
				.getSerializable("lifeSquareInfo");
		// onPosted runs before showShopImage, and both read the info taken from the extra.
		this.onPosted();
		this.showShopImage();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		try {
			// The title "SHARE" is what onOptionsItemSelected matches to start sharing; an
			// exception while adding the item is swallowed and the method still returns true.
			MenuItem menuItem1 = menu.add("SHARE").setIcon(
					R.drawable.lock_btn_share);
			android.support.v4.view.MenuItemCompat.setShowAsAction(menuItem1, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		} catch (Exception e) {
			e.getMessage();
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		// Balances the registerReceiver call in onPosted and runs before the base class tears
		// down.
		this.unregisterReceiver(commentsReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
		// The menu key toggles the left drawer when one exists and is consumed either way; other
		// keys go to the base class.
		case KeyEvent.KEYCODE_MENU:
			if (drawerLayout != null) {
				if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
					drawerLayout.openDrawer(Gravity.LEFT);
				} else {
					drawerLayout.closeDrawer(Gravity.LEFT);
				}
			}
			ret = true;
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Home closes this screen; every item, handled or not, returns true.
		case android.R.id.home:
			this.finish();
			break;
		default:
			if (item.getTitle() == "SHARE") {
				this.share();
			}
			break;
		}

		return true;
	}

}
