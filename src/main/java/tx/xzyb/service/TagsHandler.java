/*
 * Completes ProfileUpdater.setTags: it hides the loading indicator, requires both status codes to
 * be Success, stores returned user info and hands back the tag list captured at construction.
 */
package tx.xzyb.service;

import java.util.List;

import app.xzyb.ResultCallback;
import tx.xzyb.data.BussException;
import tx.xzyb.data.NameValue;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.SetTagResponse;
import tx.xzyb.data.StatusResponseBase;

class TagsHandler implements ResultCallback{
    TagsCallback callback;
    List<NameValue> tags;
    final ProfileUpdater updater;

    /**
     * Takes a raw List and assigns it unchecked to List<NameValue>; it is null when setTags
     * received null.
     */
    public TagsHandler(ProfileUpdater updater, TagsCallback callback, List tags){
        this.updater = updater;
        this.callback = callback;
        this.tags = tags;
    }

    @Override
    public void handleError(Exception exp) {
        updater.activity.hideLoading();
        callback.onError(exp);
    }

    @Override
    public void handleResult(Object resp) throws BussException{
        updater.activity.hideLoading();
        if(resp instanceof SetTagResponse){
            SetTagResponse response = (SetTagResponse)resp;
            // If either status fails, BussException is thrown, so neither the save nor the
            // callback runs.
            if(response.CommStatusCode != ResponseBase.Success || response.BusStatusCode != StatusResponseBase.Success){
                throw new BussException(response);
            }else{
                updater.saveUserInfo(response.UserInfo);
                callback.onSuccess(tags);
            }
        }
    }
}
