/*
 * Activity listing the user's messages, ten per page. More pages load when the scroll view reaches
 * its end. loadData sets the layout and starts the first fetch through MessageService. onLoaded
 * advances the page counters and keeps the latest page in messages. addMessageViews turns that
 * list into MessageItemView rows. Deletion runs through a support action mode, started from the
 * menu or a long press. Confirming shows a dialog; OK sends the checked ids to removeMessages.
 * onRemoved then removes the selected rows through removeHandler.
 */
package tx.xzyb.activities.membercenter.feedbackandmsg;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import tx.android.ui.ControlableScrollView;
import app.xzyb.AppStore;
import app.xzyb.DataCallback;
import app.xzyb.MessageType;
import app.xzyb.R;
import app.activities.BaseSherlockActivity;
import tx.xzyb.service.MessageService;
import tx.xzyb.service.MessagesListener;
import tx.xzyb.service.RemoveMessagesListener;
import tx.exchange.util.ContentDialog;
import tx.exchange.util.DeleteActionCallback;
import tx.exchange.util.DeleteActionListener;
import tx.exchange.util.DialogHolder;
import tx.exchange.util.MessageHelper;

public class Message extends BaseSherlockActivity implements MessagesListener,RemoveMessagesListener, DataCallback<DialogHolder>, DeleteActionListener {

	/**
	 * Next page to fetch, counted from 1. It advances only after a non-empty page arrives.
	 */
	int pageIndex =1;
	int pageSize = 10;
	/**
	 * Stays 0 until the first non-empty load, so page 1 is always allowed.
	 */
	int totalPages = 0;
	ActionMode actionMode;
	List<tx.xzyb.data.Message> messages = null;
	List<MessageItemView> messageItems = new ArrayList<MessageItemView>();
	/**
	 * Set while a fetch is outstanding and cleared in onLoaded. This blocks overlapping requests
	 * from repeated scroll-end events.
	 */
	boolean loading = false;
	boolean editMode = false;
	List<MessageItemView> selectedItems = new ArrayList<MessageItemView>();
	String confirmTag = "comfirm";
	/**
	 * Created while the activity is constructed, so its messages are handled on that thread's
	 * looper.
	 */
	Handler removeHandler =new MessageRemoveHandler(this);
	
	final LinearLayout getItemContainer()
	{
		return (LinearLayout) this.findViewById(R.id.itemContainer);
	}
	
	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		
		// Builds rows from any already-loaded messages, then hooks scrolling to paging.
		this.addMessageViews();
		((ControlableScrollView)this.findViewById(R.id.scrollView1))
			.setOnScrollListener(new MessageScrollListener(this));
	}

	private void addMessageViews()
	{
		// Nothing is built until a page has been loaded.
		if (null == this.messages) return;
		
		// One params instance is shared by every row added in this pass.
		LinearLayout.LayoutParams params = 
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 5, 0, 5);
		
		for (tx.xzyb.data.Message m : this.messages) {
			MessageItemView mIV = new MessageItemView(this);
			mIV.setMessage(m);
			mIV.setLayoutParams(params);
			// The row id is the message id plus 10000, so message 7 gets view id 10007.
			mIV.setId(m.MessageId + 10000);
			mIV.setClickable(true);
			// Each row gets its own starter, so a long press on any row enters delete mode.
			mIV.setCommand(new MessageSelectionStarter(this));
			this.getItemContainer().addView(mIV);
			mIV.fitParentHeight();
			this.messageItems.add(mIV);
		}
		
		// If delete mode is active when new rows arrive, onModePrepared runs again after 500 ms.
		// That gives the new rows the same checkable state.
		if (this.editMode)
		{
			new Handler().postDelayed(new MessageEditModeRunnable(this), 500);
		}
		
	}

	

	/**
	 * synchronized plus the loading flag keep only one fetch in flight at a time.
	 */
	final synchronized void loadNextPage()
	{
		if (this.loading) return;
		// With totalPages 3 and pageIndex 4, nothing is fetched. pageIndex 1 passes regardless,
		// because totalPages is unknown before the first load.
		if (pageIndex != 1 && pageIndex > totalPages) {
			return;
		}
		this.loading = true;
		MessageService messageService = new MessageService(new MessageLoadingCallback(this));
		messageService.fetchMessages(this, pageIndex, pageSize);
	}
	
	
	@Override
	public void onLoaded(List<tx.xzyb.data.Message> messages, int allCount) {
		
		// Cleared first so the early return below still allows later fetches.
		this.loading = false;
		
		// A total of zero, or an empty first page, shows the empty notice and leaves the counters
		// unchanged.
		if (0 == allCount || (pageIndex == 1 && (null == messages || messages.size() == 0))) {
			showNotice("暂无信息");
			return;
		}
		
		if (null != messages && messages.size() > 0) {
			++pageIndex;
			// For example, 23 messages with pageSize 10 give ceil(2.3) = 3 pages.
			totalPages = (int) Math.ceil((double)allCount / pageSize);
			// Only the latest page is kept. Rows from earlier pages live in messageItems.
			this.messages = messages;
			this.sendReadyMessage();
		}
		
	}

	@Override
	public void onData(DialogHolder holder) {
		// Only the OK action removes anything. The dialog is dismissed for every action.
		if (holder.action.equals(ContentDialog.ACTION_OK))
		{
			List<Integer> ids = new ArrayList<Integer>();
			for (MessageItemView mi : selectedItems) {
				ids.add(mi.getMessage().MessageId);
			}
			// This activity is both the service callback and the removal listener, so success
			// arrives in onRemoved.
			MessageService messageService = new MessageService(this);
			messageService.removeMessages(this, ids);
		}
		
		holder.dialog.dismiss();
	}

	@Override
	protected void loadData() {
		this.setContentView(R.layout.activity_message);
		//clear user messageCount
		AppStore.getUser().MessageCount=0;
		this.loadNextPage();
	}

	@Override
	public void onDeleteConfirmed() {
		// Rebuilt from the checked rows on every confirm. MessageRemoveHandler later removes
		// exactly these rows.
		selectedItems = new ArrayList<MessageItemView>();
		boolean hasValue = false;
		for (MessageItemView mi : this.messageItems) {			
			if (mi.isChecked())
			{
				selectedItems.add(mi);
				hasValue = true;
			}
		}
		if (!hasValue)
		{
			// warn only when there are deletable (non-notice) messages
			for (MessageItemView mi : this.messageItems) {	
				if (mi.getMessage().MessageType == 1)
				{
					MessageHelper.show(this, MessageType.warning, "请选择要删除的信息");
					break;
				}
			}
		}
		else{
			ContentDialog cd = new ContentDialog(this, confirmTag);
			cd.setTitle("确认删除");
			TextView tv = new TextView(this);
			tv.setText("确定吗？");
			tv.setPadding(5, 5, 5, 5);
			tv.setTextColor(Color.WHITE);
			tv.setTextSize(16);
			cd.setCustomView(tv);
			cd.setPositiveVisible(true);
			cd.setNegativeVisible(true);
			cd.setListener(this);
			cd.show();
		}
		// The action mode ends in every branch, including after the dialog is shown.
		actionMode.finish();
	}

	@Override
	public void onModeDestroyed() {
		// Leaving delete mode hides the checkable content on every row. MessageItemView ignores
		// this for non-type-1 messages.
		this.editMode = false;
		for (MessageItemView mi : this.messageItems) {
			mi.hideContent();
		}
	}

	@Override
	public void onModePrepared() {
		this.editMode = true;
		for (MessageItemView mi : this.messageItems) {
			// Only type-1 messages get the checkable content. Type-0 notices stay as they are.
			if (mi.getMessage().MessageType == 1)
			{
				mi.fitParentHeight();
				mi.showContent();
			}
		}
	}

	@Override
	public void onRemoved() {
		// View removal is passed to removeHandler, with what 0, rather than done in this callback.
		this.removeHandler.sendEmptyMessage(0);
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item is recognized later by comparing its title with this same "Delete" literal.
		menu.add("Delete").setIcon(R.drawable.actionbar_delete);
		return super.onCreateOptionsMenu(menu);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean flag = false;
		// As in Feedback, the braceless inner if means the menu key is always reported as handled.
		if (KeyEvent.KEYCODE_MENU == keyCode) {
			if(drawerLayout !=null)
				if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
					drawerLayout.openDrawer(Gravity.LEFT);
				} else {
					drawerLayout.closeDrawer(Gravity.LEFT);
				} 
		        flag = true;
			} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
	@SuppressLint("ShowToast")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Home closes the screen. The Delete item starts the same delete action mode that a long
		// press starts.
		if (item.getItemId() == android.R.id.home) this.finish();
		else if (item.getTitle() == "Delete") {
			actionMode = this.startSupportActionMode(new DeleteActionCallback(this,this));
			// If any notice (type 0) is listed, a short hint toast is shown, since only type-1
			// messages can be checked.
			boolean hasNotice = false;
			for (MessageItemView mm : this.messageItems) {
				if(mm.getMessage().MessageType == 0)
				{
					hasNotice = true;
					break;
				}
			}
			if (hasNotice){
				// Duration 0 is Toast.LENGTH_SHORT.
				Toast.makeText(this.getActivity(), "小提示：公告是由系统定期清理的！", 0).show();
			}
			
		}
		// Every item is reported as handled.
		return true;
	}
	
}
