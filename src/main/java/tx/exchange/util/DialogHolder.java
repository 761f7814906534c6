/*
 * Holder pairing a TimedDialog reference with the fields inherited from StringHolder.
 */
package tx.exchange.util;

import app.xzyb.StringHolder;

/**
 * 
 * 对话框资源，用于存放对话框相关资源
 */
@SuppressWarnings("serial")
public class DialogHolder extends StringHolder {
	public TimedDialog dialog;
}
