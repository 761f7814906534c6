/*
 * Pager base that looks at each error passed to sendError. A CommException carrying
 * ResponseBase.SessionkeyError first triggers handleSessionError, which queues a message with what
 * set to sessionErrorWhat on a PagerSessionHandler built around this view. Then PagerView's own
 * sendError runs.
 */
package tx.exchange.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import tx.android.ui.PagerView;
import tx.xzyb.data.CommException;
import tx.xzyb.data.ResponseBase;

/**
 * 分页流控件
 * @param <T>
 */
public abstract class XzybPagerView<T> extends PagerView<T> {
	
	/**
	 * 会话错误消息what码
	 */
	static int sessionErrorWhat = 5;
	
	/**
	 * 登录会话错误处理
	 */
	Handler sessionErrorHandler = new PagerSessionHandler(this);
	
	public XzybPagerView(Context context) {
		super(context);
	}
	
	public XzybPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public XzybPagerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * 发送错误
	 * @param ex 异常
	 */
	@Override
	protected void sendError(Exception ex){
		// Non-CommException errors and other status codes go straight to the base handling.
		if(ex instanceof CommException){
			CommException commException = (CommException)ex;
			
			// 用户会话错误（需重新进行用户登录）
			if(commException.CommStatusCode==ResponseBase.SessionkeyError){
				this.handleSessionError();
			}
		}
		// This is reached whether or not a session error was found.
		super.sendError(ex);
	}
	
	/**
	 * 处理会话错误
	 */
	public void handleSessionError(){
		// sendMessage enqueues the message, so the session handling happens later on the handler's
		// looper, not inside sendError.
		Message msg = new Message();
		msg.what = sessionErrorWhat;
		sessionErrorHandler.sendMessage(msg);
	}
	
}
