/*
 * Handler for XzybCommentPagerView that acts only on the sessionErrorWhat message: it shows a long
 * toast, starts the Login activity from the view's context, and then clears the stored session.
 * Any other message is ignored.
 */
package tx.exchange.util;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import tx.xzyb.activities.auth.Login;
import app.xzyb.AppStore;

class CommentSessionHandler extends Handler
{
	final XzybCommentPagerView view;

	CommentSessionHandler(XzybCommentPagerView xzybcommentpagerview)
	{
		view = xzybcommentpagerview;
	}

	public void handleMessage(Message message)
	{
		if (message.what == XzybCommentPagerView.sessionErrorWhat)
		{
			Toast.makeText(view.getContext(), "\u8D26\u53F7\u5F02\u5E38\uFF0C\u8BF7\u91CD\u65B0\u767B\u5F55", 1).show();
			Intent intent = new Intent(view.getContext(), Login.class);
			view.getContext().startActivity(intent);
			AppStore.clearSession();
		}
	}
}
