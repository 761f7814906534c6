/*
 * Inflates the lock-screen message layout and at once asks MessageService for the unread messages.
 * It passes itself both as the screen callback and as the listener, so the result comes back to
 * onLoaded. onLoaded appends one card per message to the item container. The other ViewCallback
 * methods are empty, so loading, toasts, messages and errors show nothing on this page.
 */
package tx.xzyb.lockscreen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import app.xzyb.MessageType;
import app.xzyb.R;
import app.xzyb.ViewCallback;
import tx.xzyb.data.Message;
import tx.xzyb.service.MessageService;
import tx.xzyb.service.UnreadMessagesListener;

/**
 * Message page of the lock screen: loads the unread messages once and shows a MsgItem card for
 * each. Closing a card marks its message read (MsgItem).
 */
public class MessageFragment extends Fragment implements ViewCallback, UnreadMessagesListener {

	View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView is set before the fetch starts so that onLoaded can find the item container.
		rootView = inflater.inflate(R.layout.fragment_lockscreenmsg, container, false);
		new MessageService(this).fetchUnreadMessages(this);
		return rootView;
	}

	@Override
	public void onLoaded(List<Message> messages) {
		// A null list, or a result that arrives when no view was created, is ignored. An empty
		// list adds no cards.
		if (messages == null || rootView == null)
			return;
		LinearLayout itemContainer = (LinearLayout) rootView.findViewById(R.id.itemContainer);
		for (Message msg : messages) {
			// Each card receives the hosting activity twice: once as its Context and once through
			// setActivity.
			MsgItem item = new MsgItem(getActivity());
			item.setActivity(getActivity());
			item.setMessage(msg);
			itemContainer.addView(item);
		}
	}

	@Override
	public void onError(Exception ex) {
	}

	@Override
	public void showToast(String message) {
	}

	@Override
	public void showMessage(MessageType type, String message, int duration) {
	}

	@Override
	public void clearState() {
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
	}
}
