package tx.exchange.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import tx.android.ui.NewPagerView;
import tx.xzyb.data.CommException;
import tx.xzyb.data.ResponseBase;

/**
 * 分页流控件
 * 
 * @param <T>
 */
public abstract class XzybNewPagerView<T> extends NewPagerView<T> {

	/**
	 * 会话错误消息what码
	 */
	static int sessionErrorWhat = 5;

	/**
	 * 登录会话错误处理
	 */
	Handler sessionErrorHandler = new NewSessionHandler(this);

	public XzybNewPagerView(Context context) {
		super(context);
	}

	public XzybNewPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XzybNewPagerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Sets how many items go into the item list before the row section starts.
	 */
	public void setOffset(int offset) {
		this.offset = offset;
	}

	/**
	 * 发送错误
	 * 
	 * @param ex
	 *            异常
	 */
	@Override
	protected void sendError(Exception ex) {
		// A session-key error notifies the session handler first; super.sendError always runs
		// afterwards.
		if (ex instanceof CommException) {
			CommException commException = (CommException) ex;

			// 用户会话错误（需重新进行用户登录）
			if (commException.CommStatusCode == ResponseBase.SessionkeyError) {
				this.handleSessionError();
			}
		}
		super.sendError(ex);
	}

	/**
	 * Sets how many items go into the row section.
	 */
	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	/**
	 * 处理会话错误
	 */
	public void handleSessionError() {
		Message msg = new Message();
		msg.what = sessionErrorWhat;
		sessionErrorHandler.sendMessage(msg);
	}

	/**
	 * 重置条目数
	 */
	public void resetPage() {
		// Only the item count is cleared; the offset and rowCount are kept.
		this.itemCount = 0;
	}

}
