/*
 * Sends the four message requests (browse one, fetch unread, fetch a page, remove by ids) for a
 * ViewCallback host. Each method shows the host's loading indicator, fills a request with its
 * arguments plus the app version code and current session key, and runs it through DataRequest
 * with a matching callback. Each callback hides the indicator and reports to the caller's
 * listener.
 */
package tx.xzyb.service;

import java.util.List;

import app.android.utils.DeviceInfo;
import app.xzyb.AppStore;
import app.xzyb.DataRequest;
import app.xzyb.ViewCallback;
import tx.xzyb.data.GetMessageResponse;
import tx.xzyb.data.GetMessagesRequest;
import tx.xzyb.data.GetUnreadMessagesRequest;
import tx.xzyb.data.GetUnreadMessagesResponse;
import tx.xzyb.data.MessageBrowseRequest;
import tx.xzyb.data.MessageBrowseResponse;
import tx.xzyb.data.RemoveMessageRequest;
import tx.xzyb.data.RemoveMessageResponse;

public class MessageService {
    /**
     * The callbacks read this to hide the loading indicator, and the methods here use it for the
     * activity context.
     */
    ViewCallback host;

    public MessageService(ViewCallback host) {
        this.host = host;
    }

    public void browseMessage(BrowseMessageListener listener, Integer messageId) {
        host.showLoading();
        MessageBrowseRequest request = new MessageBrowseRequest();
        {
            request.Messageid = messageId;
            // The version code is read through a fresh DeviceInfo on the activity's application
            // context on each call.
            request.VersionCode = new DeviceInfo(host.getActivity().getApplicationContext()).getVersionCode();
            request.Sessionkey = AppStore.getSessionKey();
        }
        new DataRequest<MessageBrowseResponse>(MessageBrowseResponse.class, new BrowseMessageCallback(this, listener))
                .execute(request);
    }

    public void fetchUnreadMessages(UnreadMessagesListener listener) {
        host.showLoading();
        GetUnreadMessagesRequest request = new GetUnreadMessagesRequest();
        {
            request.VersionCode = new DeviceInfo(host.getActivity().getApplicationContext()).getVersionCode();
            request.Sessionkey = AppStore.getSessionKey();
        }
        new DataRequest<GetUnreadMessagesResponse>(GetUnreadMessagesResponse.class,
                new UnreadMessagesCallback(this, listener)).execute(request);
    }

    /**
     * pageIndex and pageSize go to the server unchanged; the reply's Count reaches the listener
     * alongside the page of messages.
     */
    public void fetchMessages(MessagesListener listener, int pageIndex, int pageSize) {
        host.showLoading();
        GetMessagesRequest request = new GetMessagesRequest();
        {
            request.PageIndex = pageIndex;
            request.PageSize = pageSize;
            request.VersionCode = new DeviceInfo(host.getActivity().getApplicationContext()).getVersionCode();
            request.Sessionkey = AppStore.getSessionKey();
        }
        new DataRequest<GetMessageResponse>(GetMessageResponse.class, new MessagesCallback(this, listener))
                .execute(request);
    }

    /**
     * The ids list is set on the request as passed. RemoveMessagesCallback also requires a
     * business success status before it reports removal.
     */
    public void removeMessages(RemoveMessagesListener listener, List<Integer> ids) {
        host.showLoading();
        RemoveMessageRequest request = new RemoveMessageRequest();
        {
            request.Ids = ids;
            request.VersionCode = new DeviceInfo(host.getActivity().getApplicationContext()).getVersionCode();
            request.Sessionkey = AppStore.getSessionKey();
        }
        new DataRequest<RemoveMessageResponse>(RemoveMessageResponse.class, new RemoveMessagesCallback(this, listener))
                .execute(request);
    }
}
