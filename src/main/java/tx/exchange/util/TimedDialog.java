/*
 * Base for dialogs that subclasses build in createDialog, shown one at a time through a static
 * currentDialog and optionally closed after a timeout. show checks the context, closes whatever
 * dialog is current, creates and optionally resizes the new one, shows it and starts a Timer whose
 * AutoDismissTask calls dismiss. DismissListener sets the dismissed flag that show reads to avoid
 * reopening a visible dialog.
 */
package tx.exchange.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import java.util.Timer;

public abstract class TimedDialog {
	private String title;
	private Dialog dialog; 
	private int timeout = 0;
	protected Context context;
	/**
	 * Shared by every instance; set only after a dialog shows without an exception.
	 */
	private static TimedDialog currentDialog = null;
	/**
	 * Package-private so DismissListener can set it.
	 */
	boolean dismissed = false;
	private boolean sized = false;

	/**
	 * 构造函数
	 * @param context 上下文
	 * @param title 窗口标题
	 */
	protected TimedDialog(Context context, String title) {
		this.context = context;
		this.title = title;
	}

	/**
	 * 创建对话框
	 * @return 生成的对话框
	 */
	abstract protected Dialog createDialog();

	/**
	 * 设置窗口自动消失时间
	 * @param timeout 毫秒数
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * 展示定时对话框
	 */
	public void show() {
		// 判断是否能够展示
		if (this.context == null || context.isRestricted() || 
				(currentDialog != null && 
				currentDialog == this && 
				!currentDialog.isDismissed()))
			return;
		// 如果当前有对话框，则关闭
		dismissCurrent();
        // 创建对话框
		dialog = createDialog();
		dialog.setOnDismissListener(new DismissListener(this));
		// Sizes the window to 80% of the display each way, e.g. 1080 by 1920 pixels gives 864 by
		// 1536.
		if (isSized()) {
			WindowManager wm = (WindowManager) dialog.getContext()
					.getSystemService(Context.WINDOW_SERVICE);
			int px1 = wm.getDefaultDisplay().getWidth();
			int px2 = wm.getDefaultDisplay().getHeight();
			int width = (int) Math.round(px1 * 0.8);
			int height = (int) Math.round(px2 * 0.8);
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = width; // 宽度
			lp.height = height; // 高度
			dialogWindow.setAttributes(lp);
			dialogWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}
		// 尝试展示对话框
		try {
			dialog.show();
			// Skipped if show throws, leaving currentDialog on the earlier instance.
			currentDialog = this;
            // 控制自动消失
			if (timeout > 0) {
				Timer timer = new Timer();
				timer.schedule(new AutoDismissTask(this, timer), timeout);
			}
		} catch (Exception exception) {
		}
	}

	
	
	public void setSized(boolean sized) {
		this.sized = sized;
	}

	/**
	 * 关闭对话框
	 */
	public synchronized void dismiss() {
		// Also called from the Timer thread by AutoDismissTask; clearing dialog makes repeat calls
		// return early.
		if (dialog == null)
			return;
		try {
			dialog.dismiss();
			dialog = null;
		} catch (Exception exception) {
		}
	}

	protected void dismissCurrent() {
		if (currentDialog != null)
			currentDialog.dismiss();
	}

	/**
	 * 取得对话框标题
	 * @return 对话框标题
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 检查对话框是否已经关闭
	 * @return 已关闭true，否则false
	 */
	public boolean isDismissed() {
		return dismissed;
	}

	public boolean isSized() {
		return sized;
	}
	
	
}
