/*
 * Sends feedback text and loads paged feedback lists through DataRequest. Each request is tagged
 * with the app version code and the stored session key. The ViewCallback supplies the Activity for
 * the version lookup and shows the loading indicator before a request is sent, and every result
 * callback hides it again before reporting to the caller's listener. Submission fails on a
 * non-Success communication or business code, while listing checks only the communication code.
 */
package tx.xzyb.service;

import app.android.utils.CommonUtils;
import app.android.utils.DeviceInfo;
import tx.exchange.util.MessageHelper;
import app.xzyb.AppStore;
import app.xzyb.DataRequest;
import app.xzyb.MessageType;
import app.xzyb.ResultCallback;
import app.xzyb.ViewCallback;
import tx.xzyb.data.AddFeedbackRequest;
import tx.xzyb.data.BussException;
import tx.xzyb.data.CommException;
import tx.xzyb.data.FeedbackResponse;
import tx.xzyb.data.GetFeedbackListRequest;
import tx.xzyb.data.GetFeedbackListResponse;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.StatusResponseBase;

public class FeedbackService
{
  ViewCallback client;
  
  public FeedbackService(ViewCallback client) {
    this.client = client;
  }
  
  final void checkText(String text) {
  }
  
  public void submitFeedback(final FeedbackSubmitListener listener,
                            final String content) {
    // Blank text is rejected locally with a warning. No request, loading indicator or listener
    // call follows.
    if (CommonUtils.isBlank(content)) {
      client.showMessage(MessageType.warning, "请填写反馈内容", MessageHelper.DEFAULT_DURATION);
      return;
    }
    
    client.showLoading();
    
    AddFeedbackRequest request = new AddFeedbackRequest();
    request.Content = content;
    // The version code comes from the application context of the client's Activity, so getActivity
    // must return a live Activity here.
    request.VersionCode = new DeviceInfo(client.getActivity().getApplicationContext()).getVersionCode();
    request.Sessionkey = AppStore.getSessionKey();
    
    DataRequest<FeedbackResponse> adapter = new DataRequest<FeedbackResponse>(FeedbackResponse.class, new ResultCallback() {
      @Override
      public void handleError(Exception ex) {
        client.hideLoading();
        listener.onError(ex);
      }
      @Override
      public void handleResult(Object response) throws BussException {
        client.hideLoading();
        
        // A reply of another type is ignored, and the listener is not called.
        if (response instanceof FeedbackResponse) {
          FeedbackResponse addResponse = (FeedbackResponse)response;
          
          if (addResponse.CommStatusCode != ResponseBase.Success || addResponse.BusStatusCode != StatusResponseBase.Success) {
            throw new BussException(addResponse);
          }
          
          checkText(content);
          // The listener receives the text that was sent, not anything taken from the reply.
          listener.onText(content);
        }
      }
    });
    
    adapter.execute(request);
  }
  
  public void loadFeedbackList(final FeedbackListListener listener,
                               int pageIndex, int pageSize) {
    client.showLoading();
    
    GetFeedbackListRequest request = new GetFeedbackListRequest();
    request.PageIndex = pageIndex;
    request.PageSize = pageSize;
    request.VersionCode = new DeviceInfo(client.getActivity().getApplicationContext()).getVersionCode();
    request.Sessionkey = AppStore.getSessionKey();
    
    DataRequest<GetFeedbackListResponse> adapter = new DataRequest<GetFeedbackListResponse>(GetFeedbackListResponse.class, new ResultCallback() {
      @Override
      public void handleError(Exception ex) {
        client.hideLoading();
        listener.onError(ex);
      }
      @Override
      public void handleResult(Object response) throws CommException {
    	client.hideLoading();
        
        if (response instanceof GetFeedbackListResponse) {
          GetFeedbackListResponse feedbackListResponse = (GetFeedbackListResponse)response;
          
          // Only the communication code is checked here; BusStatusCode is not consulted.
          if (feedbackListResponse.CommStatusCode != ResponseBase.Success) {
            throw new CommException(feedbackListResponse);
          }
          
          // The response's Count is passed as totalCount alongside this page's items.
          listener.onFeedbacks(feedbackListResponse.Feedbacks, feedbackListResponse.Count);
        }
      }
    });
    
    adapter.execute(request);
  }
}
