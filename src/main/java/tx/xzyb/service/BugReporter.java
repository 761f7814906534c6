/*
 * Sends a bug report with the given text and version code plus platform, device model, OS release
 * and current session key, without touching any UI. The reply is parsed as ResponseBase and handed
 * to IgnoringCallback.
 */
package tx.xzyb.service;

import app.xzyb.AppStore;
import app.xzyb.DataRequest;
import tx.xzyb.data.BugReportRequest;
import tx.xzyb.data.ResponseBase;

public class BugReporter
{

  public void reportBug(String content, int versionCode)
  {
    BugReportRequest req = new BugReportRequest();
    req.Content = content;
    req.SetType = AppStore.PLATFORM;
    req.SetModel = android.os.Build.MODEL;
    req.SetVersion = android.os.Build.VERSION.RELEASE;
    req.Sessionkey = AppStore.getSessionKey();
    req.VersionCode = versionCode;
    DataRequest<ResponseBase> apiCall = new DataRequest<ResponseBase>(ResponseBase.class, new IgnoringCallback(this));
    apiCall.execute(req);
  }

}
