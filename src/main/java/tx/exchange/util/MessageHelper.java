/*
 * Shows short typed messages as TipDialogs; show is a shorthand that passes 0 for both duration
 * and offset.
 */
package tx.exchange.util;

import android.content.Context;

import java.util.UUID;

import app.xzyb.MessageType;

public class MessageHelper {

	public static int DEFAULT_DURATION = 3000;

	public static void show(Context context, MessageType type, String message) {
		showWithOffset(context, type, message, 0, 0);
	}

	public static void showWithOffset(Context context, MessageType type,
			String message, int duration, int y) {

		// A random UUID gives each message a distinct dialog key.
		TipDialog tipDialog = new TipDialog(context, UUID.randomUUID().toString());//unique id
		tipDialog.setType(type);
		tipDialog.setMessage(message);
		tipDialog.setTimeout(duration);
		tipDialog.setScore(y);
		tipDialog.show();
	}
}
