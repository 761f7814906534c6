/*
 * Loads a single life square item by id through DataRequest, tagging the request with the app
 * version code and the stored session key. The loading indicator is shown before sending and
 * hidden first in each callback. A non-Success communication code raises a CommException;
 * otherwise onInfoLoaded runs before the listener receives the full response.
 */
package tx.xzyb.service;

import app.xzyb.AppStore;
import app.xzyb.DataRequest;
import app.xzyb.ResultCallback;
import app.xzyb.ViewCallback;
import app.android.utils.DeviceInfo;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetLifeSquareInfoByIdRequest;
import tx.xzyb.data.GetLifeSquareInfoByIdResponse;
import tx.xzyb.data.ResponseBase;

public class LifeSquareInfoService
{
  ViewCallback client;
  
  public LifeSquareInfoService(ViewCallback client) {
    this.client = client;
  }
  
  final void onInfoLoaded(GetLifeSquareInfoByIdResponse infoResponse) {
   
  }
  
  public void loadLifeSquareInfo(final LifeSquareInfoListener listener,
                                 int lifeSquareInfoId) {
    client.showLoading();
    
    GetLifeSquareInfoByIdRequest request = new GetLifeSquareInfoByIdRequest();
    request.LifeSquareInfoId = lifeSquareInfoId;
    // Requires the client's Activity for the application context that yields the version code.
    request.VersionCode = new DeviceInfo(client.getActivity().getApplicationContext()).getVersionCode();
    request.Sessionkey = AppStore.getSessionKey();
    
    DataRequest<GetLifeSquareInfoByIdResponse> adapter = new DataRequest<GetLifeSquareInfoByIdResponse>(GetLifeSquareInfoByIdResponse.class, new ResultCallback() {
      @Override
      public void handleError(Exception ex) {
        client.hideLoading();
        listener.onError(ex);
      }
      @Override
      public void handleResult(Object response) throws CommException {
        client.hideLoading();
        
        // Any other reply type is ignored, so neither onInfo nor onError runs.
        if (response instanceof GetLifeSquareInfoByIdResponse) {
          GetLifeSquareInfoByIdResponse infoResponse = (GetLifeSquareInfoByIdResponse)response;
          
          if (infoResponse.CommStatusCode != ResponseBase.Success) {
            throw new CommException(infoResponse);
          }
          
          onInfoLoaded(infoResponse);
          listener.onInfo(infoResponse);
        }
      }
    });
    
    adapter.execute(request);
  }
}
