/*
 * Row view for one message. It shows the date, title and HTML content, and puts a long-press
 * listener on its inner deletable layout. For type-1 messages only, it can show or hide the
 * checkable content supplied by DeleteAbleLayout. Type-0 messages get a bracketed notice prefix on
 * the title. The command field holds the FeedbackCallback set by the message screen.
 */
package tx.xzyb.activities.membercenter.feedbackandmsg;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import tx.android.ui.DeleteAbleLayout;
import app.xzyb.R;

public class MessageItemView extends DeleteAbleLayout {

	private tx.xzyb.data.Message message;
	FeedbackCallback command;
	
	
	public MessageItemView(Context context)
	{
		super(context);
		// Turns off the base layout's automatic inflation before the row layout is added and
		// inflateContent runs.
		this.autoInflate = false;
		View view = LayoutInflater.from(context).inflate(R.layout.messageitem, null);
		DeleteAbleLayout inner = (DeleteAbleLayout) view.findViewById(R.id.deleteMsg);
		// The long-press listener receives this row, so it can reach the command set later.
		inner.setOnLongClickListener(new FeedbackLongClickListener(this));
		this.addView(view);
		this.inflateContent(this.getContext());
		// No message is set yet at this point, so the guarded override does nothing here.
		this.hideContent();
	}
	

	@Override
	public void showContent()
	{
		// Content is shown only for a non-null type-1 message. Other messages, and rows with no
		// message yet, never show it.
		if (this.message != null && this.message.MessageType == 1)
		{
			super.showContent();
		}
	}
	
	@Override
	public void hideContent()
	{
		if (this.message != null && this.message.MessageType == 1)
		{
			super.hideContent();
		}
	}
	
	/**
	 * @return the command
	 */
	public FeedbackCallback getCommand() {
		return command;
	}

	/**
	 * @return the message
	 */
	public tx.xzyb.data.Message getMessage() {
		return message;
	}

	/**
	 * @param command the command to set
	 */
	public void setCommand(FeedbackCallback command) {
		this.command = command;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(tx.xzyb.data.Message message) {
		// message must be non-null, because its date, content and title are read right away.
		this.message = message;
		TextView tvDate = (TextView) this.findViewById(R.id.textDate);	
		TextView tvTitle = (TextView) this.findViewById(R.id.textTitle);
		TextView tvMessage = (TextView) this.findViewById(R.id.textContent);

		// Dates render like "2020-01-31 13:05:09", with a 24-hour clock.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");		
		tvDate.setText(f.format(message.MessageData));
		// Content is rendered as HTML, so tags in the text become formatting.
		tvMessage.setText(Html.fromHtml(this.message.Content));
		// Type 0 gets the bracketed prefix; any other type shows the bare title.
		if (message.MessageType == 0) {
			tvTitle.setText("[公告]"+message.Title);
		} else{
			tvTitle.setText(message.Title);
		}

	}
}
