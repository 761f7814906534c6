/*
 * Comment pager base that checks each error before CommentPagerView handles it. A CommException
 * whose CommStatusCode equals ResponseBase.SessionkeyError also triggers handleSessionError. That
 * method posts a message with what set to sessionErrorWhat to a CommentSessionHandler bound to
 * this view.
 */
package tx.exchange.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import tx.android.ui.CommentPagerView;
import tx.xzyb.data.CommException;
import tx.xzyb.data.ResponseBase;

/**
 * 分页流控件
 * @param <T>
 */
public abstract class XzybCommentPagerView<T> extends CommentPagerView<T> {
	
	/**
	 * 会话错误消息what码
	 */
	static int sessionErrorWhat = 5;

	/**
	 * 登录会话错误处理
	 */
	Handler sessionErrorHandler = new CommentSessionHandler(this);

	public XzybCommentPagerView(Context context) {
		super(context);
	}

	public XzybCommentPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XzybCommentPagerView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 发送错误
	 * 
	 * @param ex
	 *            异常
	 */
	@Override
	protected void sendErrorMessage(Exception ex) {
		// Any other exception type, or any other status code, skips the session step.
		if (ex instanceof CommException) {
			CommException commException = (CommException) ex;

			// 用户会话错误（需重新进行用户登录）
			if (commException.CommStatusCode == ResponseBase.SessionkeyError) {
				this.handleSessionError();
			}
		}
		// This call runs for each error, so a session error reaches both the session handler and
		// the base handling.
		super.sendErrorMessage(ex);
	}

	/**
	 * 处理会话错误
	 */
	public void handleSessionError() {
		// A fresh Message is built here, and sendMessage only queues it, so the handler processes
		// it after this call returns.
		Message msg = new Message();
		msg.what = sessionErrorWhat;
		sessionErrorHandler.sendMessage(msg);
	}

}
