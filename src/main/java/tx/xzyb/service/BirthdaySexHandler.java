/*
 * Completes ProfileUpdater.setBirthdayAndSex: it hides the loading indicator, and on success it
 * stores the returned user info and echoes back the birthday and sex captured at construction
 * rather than values from the reply.
 */
package tx.xzyb.service;

import java.util.Date;

import app.xzyb.ResultCallback;
import tx.xzyb.data.BussException;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.SetBirthdayAndSexResponse;
import tx.xzyb.data.StatusResponseBase;

class BirthdaySexHandler implements ResultCallback{
    BirthdaySexCallback callback;
    /**
     * These are the values that were sent; a null birthday or a sex of -1 means that field was
     * left unchanged.
     */
    Date birthday;
    int sex;
    final ProfileUpdater updater;

    public BirthdaySexHandler(ProfileUpdater updater, BirthdaySexCallback callback, Date birthday, int sex){
        this.updater = updater;
        this.callback = callback;
        this.birthday = birthday;
        this.sex = sex;
    }

    @Override
    public void handleError(Exception exp) {
        updater.activity.hideLoading();
        callback.onError(exp);
    }

    @Override
    public void handleResult(Object resp) throws BussException{
        updater.activity.hideLoading();
        if(resp instanceof SetBirthdayAndSexResponse){
            SetBirthdayAndSexResponse response = (SetBirthdayAndSexResponse)resp;
            // The communication status and the business status must both equal Success; if either
            // fails, BussException is thrown and nothing is saved.
            if(response.CommStatusCode != ResponseBase.Success || response.BusStatusCode != StatusResponseBase.Success){
                throw new BussException(response);
            }else{
                updater.saveUserInfo(response.UserInfo);
                callback.onSuccess(birthday, sex);
            }
        }
    }
}
