/*
 * Shows JavaScript alert, confirm and prompt calls from a WebView as native AlertDialogs and
 * resolves each JsResult through small listener classes. The remaining overrides only defer to
 * WebChromeClient.
 */
package tx.exchange.util;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

/**
 * 类名: JsChromeClient </br>
 * 描述: 继承WebChromeClient 支持JS显示提示框问题
 */
public class JsChromeClient extends WebChromeClient {

	@SuppressWarnings("deprecation")
	@Override
	public void onCloseWindow(WebView window) {
		super.onCloseWindow(window);
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog,
			boolean isUserGesture, Message resultMsg) {
		return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {

		// Returning true below tells the WebView that this client handles the alert, so the result
		// must be resolved here.
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

		builder.setTitle("提示").setMessage(message)
				.setPositiveButton("确定", null);

		builder.setOnKeyListener(new JsAlertKeyListener(this));
		// 禁止响应按back键的事件
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();
		dialog.show();
		// Confirming right after show lets the page script continue at once while the dialog is
		// still on screen; the OK button only closes it.
		result.confirm();// 确定按钮没有绑定事件，直接confirm
		return true;
	}

	@Override
	public boolean onJsBeforeUnload(WebView view, String url, String message,
			JsResult result) {
		return super.onJsBeforeUnload(view, url, message, result);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			final JsResult result) {

		// OK confirms the result and Cancel cancels it. The cancel listener covers the dialog
		// being cancelled some other way, and the key listener consumes keys so back cannot cancel
		// it.
		new AlertDialog.Builder(view.getContext())
				.setTitle("提示")
				.setMessage(message)
				// message 为从JS传过来的内容
				.setPositiveButton("确定",
						new JsConfirmOkListener(this, result))
				.setNeutralButton("取消",
						new JsConfirmCancelListener(this, result))
				.setOnCancelListener(new JsConfirmDismissListener(this, result))
				.setOnKeyListener(new JsConfirmKeyListener(this)).create().show();
		return true;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, final JsPromptResult result) {

		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		builder.setTitle("提示").setMessage(message);
		// Single-line box pre-filled with the page's default value; its text when OK is pressed
		// becomes the prompt answer.
		final EditText input = new EditText(view.getContext());
		input.setSingleLine();
		input.setText(defaultValue);
		// Cancelling reuses JsConfirmDismissListener, which accepts the prompt result because
		// JsPromptResult extends JsResult.
		builder.setView(input)
				.setPositiveButton("确定",
						new JsPromptOkListener(this, result, input))
				.setNeutralButton("取消",
						new JsPromptCancelListener(this, result))
				.setOnCancelListener(new JsConfirmDismissListener(this, result))
				.setOnKeyListener(new JsPromptKeyListener(this));

		builder.create().show();

		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		super.onReceivedIcon(view, icon);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}

	@Override
	public void onRequestFocus(WebView view) {
		super.onRequestFocus(view);
	}

}
