/*
 * Loads one page of comments for a life square item through DataRequest. The request carries the
 * item id, page index and size, app version code and stored session key. The loading indicator is
 * shown before the request and hidden first in both callbacks. A non-Success communication code
 * raises a CommException; otherwise onCommentsLoaded runs and then the listener receives the full
 * response.
 */
package tx.xzyb.service;

import app.xzyb.AppStore;
import app.xzyb.DataRequest;
import app.xzyb.ResultCallback;
import app.xzyb.ViewCallback;
import app.android.utils.DeviceInfo;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetLifeSquareInfoCommentRequest;
import tx.xzyb.data.GetLifeSquareInfoCommentResponse;
import tx.xzyb.data.ResponseBase;

public class LifeSquareInfoCommentService
{
  ViewCallback client;
  
  public LifeSquareInfoCommentService(ViewCallback client) {
    this.client = client;
  }
  
  final void onCommentsLoaded(GetLifeSquareInfoCommentResponse commentsResponse) {
   
  }
  
  public void loadLifeSquareComments(final LifeSquareInfoCommentListener listener,
                                     int lifeSquareInfoId,
                                     int pageIndex, int pageSize) {
    client.showLoading();
    
    GetLifeSquareInfoCommentRequest request = new GetLifeSquareInfoCommentRequest();
    request.LifeSquareInfoId = lifeSquareInfoId;
    request.PageIndex = pageIndex;
    request.PageSize = pageSize;
    // Requires the client's Activity, whose application context gives the version code.
    request.VersionCode = new DeviceInfo(client.getActivity().getApplicationContext()).getVersionCode();
    request.Sessionkey = AppStore.getSessionKey();
    
    DataRequest<GetLifeSquareInfoCommentResponse> adapter = new DataRequest<GetLifeSquareInfoCommentResponse>(GetLifeSquareInfoCommentResponse.class, new ResultCallback() {
      @Override
      public void handleError(Exception ex) {
        client.hideLoading();
        listener.onError(ex);
      }
      @Override
      public void handleResult(Object response) throws CommException {
        client.hideLoading();
        
        // A reply of another type is ignored, and no listener method is called.
        if (response instanceof GetLifeSquareInfoCommentResponse) {
        	GetLifeSquareInfoCommentResponse commentsResponse = (GetLifeSquareInfoCommentResponse)response;
          
          if (commentsResponse.CommStatusCode != ResponseBase.Success) {
            throw new CommException(commentsResponse);
          }
          
          // The hook runs before the listener, so the listener is called only after
          // onCommentsLoaded returns.
          onCommentsLoaded(commentsResponse);
          listener.onComments(commentsResponse);
        }
      }
    });
    
    adapter.execute(request);
  }
}
