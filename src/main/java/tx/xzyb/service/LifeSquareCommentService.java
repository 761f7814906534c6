/*
 * Posts a comment on one life square item through DataRequest, attaching the app version code and
 * the stored session key. The loading indicator is shown before sending and hidden in both result
 * paths. A reply whose communication code is not Success raises a CommException. Otherwise the
 * onCommentPosted hook runs before the listener gets the whole response.
 */
package tx.xzyb.service;

import app.xzyb.AppStore;
import app.xzyb.DataRequest;
import app.xzyb.ResultCallback;
import app.xzyb.ViewCallback;
import app.android.utils.DeviceInfo;
import tx.xzyb.data.CommException;
import tx.xzyb.data.LifeSquareCommentRequest;
import tx.xzyb.data.LifeSquareCommentResponse;
import tx.xzyb.data.ResponseBase;

public class LifeSquareCommentService
{
  ViewCallback client;
  
  public LifeSquareCommentService(ViewCallback client) {
    this.client = client;
  }
  
  final void onCommentPosted(LifeSquareCommentResponse response) {
   
  }
  
  public void postComment(final LifeSquareCommentListener listener,
                          int lifeSquareInfoId,
                          String content) {
    client.showLoading();
    
    LifeSquareCommentRequest request = new LifeSquareCommentRequest();
    request.LifeSquareInfoId = lifeSquareInfoId;
    request.Content = content;
    // The client's Activity must be available, since its application context supplies the version
    // code.
    request.VersionCode = new DeviceInfo(client.getActivity().getApplicationContext()).getVersionCode();
    request.Sessionkey = AppStore.getSessionKey();
    
    DataRequest<LifeSquareCommentResponse> adapter = new DataRequest<LifeSquareCommentResponse>(LifeSquareCommentResponse.class, new ResultCallback() {
      @Override
      public void handleError(Exception ex) {
        client.hideLoading();
        listener.onError(ex);
      }
      @Override
      public void handleResult(Object response) throws CommException {
        client.hideLoading();
        
        // A reply of another type is ignored, and no listener method runs.
        if (response instanceof LifeSquareCommentResponse) {
          LifeSquareCommentResponse commentResponse = (LifeSquareCommentResponse)response;
          
          // Only the communication code is checked before the listener sees the response.
          if (commentResponse.CommStatusCode != ResponseBase.Success) {
            throw new CommException(commentResponse);
          }
          
          onCommentPosted(commentResponse);
          listener.onComment(commentResponse);
        }
      }
    });
    
    adapter.execute(request);
  }
}
