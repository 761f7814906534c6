/*
 * A message row view. setMessage stores the Message as the view's tag, fills in the title, date
 * and HTML content, and wires the close icon to onClick. A click reads the tag back, asks a new
 * MessageService to browse that MessageId with this view as listener, and removes the row from its
 * parent.
 */
package tx.xzyb.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.android.utils.CommonUtils;
import app.xzyb.R;
import tx.xzyb.data.Message;
import tx.xzyb.service.BrowseMessageListener;
import tx.xzyb.service.MessageService;

public class MsgItem extends RelativeLayout implements View.OnClickListener,BrowseMessageListener {

	
	public MsgItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context);
	}

	public MsgItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	public MsgItem(Context context) {
		super(context);
		this.initView(context);
	}
	
	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.part_msgitem, this);
	}

	private Activity activity;

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		Message msgData=(Message)this.getTag();
		// The removal below runs right away and does not wait for onBrowsed or onError.
		MsgItemCallback callback =new MsgItemCallback(MsgItem.this);
		 MessageService msgService =new MessageService(callback);
		 msgService.browseMessage(MsgItem.this,msgData.MessageId);
		 ViewGroup container =(ViewGroup)this.getParent();
		  container.removeView(this);
	}

	public void setMessage(Message msg) {
		// onClick reads this tag, and in this class the close listener is attached only here, so a
		// click follows a setMessage.
		this.setTag(msg);
		TextView textViewTitle=(TextView)this.findViewById(R.id.textViewTitle);
		TextView textViewDate=(TextView)this.findViewById(R.id.textViewDate);
		ImageView imageViewClose=(ImageView)this.findViewById(R.id.imageViewClose);
		TextView textViewContnet=(TextView)this.findViewById(R.id.textViewContent);
		textViewTitle.setText(msg.Title);
		// The pattern gives month-day and 24-hour time, with no year.
		textViewDate.setText(CommonUtils.formatDate(msg.MessageData,"MM-dd HH:mm"));
		// Html.fromHtml turns the HTML markup in Content into styled text.
		textViewContnet.setText(Html.fromHtml(msg.Content));
		imageViewClose.setOnClickListener(this);
	}

	@Override
	public void onBrowsed() {
		
	}

	@Override
	public void onError(Exception ex) {
		
	}
}
