/*
 * Changes the user's nickname, birthday with sex, and tags on the server. Each method checks or
 * converts its input, shows the loading indicator, adds the installed app version code and the
 * session key to the request, and sends it through a DataRequest. The reply goes to a handler
 * holding this instance, which hides the indicator through the activity field and stores returned
 * user info with saveUserInfo before calling back.
 */
package tx.xzyb.service;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.android.utils.CommonUtils;
import app.android.utils.DeviceInfo;
import app.xzyb.AppStore;
import app.xzyb.DataRequest;
import app.xzyb.MessageType;
import app.xzyb.ViewCallback;
import tx.exchange.util.MessageHelper;
import tx.xzyb.data.NameValue;
import tx.xzyb.data.SetBirthdayAndSexRequest;
import tx.xzyb.data.SetBirthdayAndSexResponse;
import tx.xzyb.data.SetNikeNameRequest;
import tx.xzyb.data.SetNikeNameResponse;
import tx.xzyb.data.SetTagRequest;
import tx.xzyb.data.SetTagResponse;
import tx.xzyb.data.UserInfo;

public class ProfileUpdater {
    ViewCallback activity;

    public ProfileUpdater(ViewCallback activity) {
        this.activity = activity;
    }

    /**
     * Skips a null UserInfo, so a reply without one leaves the stored user unchanged.
     */
    final void saveUserInfo(UserInfo userInfo) {
        if (userInfo != null)
            AppStore.saveUser(userInfo);
    }

    public void setNickname(final NicknameCallback callback, String nickName) {
        // A blank nickname gets a warning, and nothing is sent.
        if (CommonUtils.isBlank(nickName)) {
            activity.showMessage(MessageType.warning, "请输入昵称", MessageHelper.DEFAULT_DURATION);
            return;
        }

        activity.showLoading();

        SetNikeNameRequest request = new SetNikeNameRequest();
        request.NikeName = nickName;
        request.VersionCode = new DeviceInfo(activity.getActivity()
                .getApplicationContext()).getVersionCode();
        request.Sessionkey = AppStore.getSessionKey();

        new DataRequest<>(SetNikeNameResponse.class, new NicknameHandler(this, callback, nickName)).execute(request);
    }

    /**
     * A null birthday and a sex of -1 each mean that field stays unchanged; the request then
     * carries only the fields that were given.
     */
    public void setBirthdayAndSex(final BirthdaySexCallback callback, Date birthday, int sex) {

        // nothing to change: report success without contacting the server
        if (birthday == null && sex == -1) {
            // If the caller's onSuccess throws, the same callback's onError receives the
            // exception.
            try {
                callback.onSuccess(birthday, sex);
            } catch (Exception e) {
                callback.onError(e);
            }
            return;
        }
        activity.showLoading();

        SetBirthdayAndSexRequest request = new SetBirthdayAndSexRequest();
        if (birthday != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The date goes out as text: a four-digit year, a two-digit month and a two-digit day
            // joined by hyphens.
            request.Birthday = simpleDateFormat.format(birthday);
        }
        if (sex != -1) {
            // Sex travels as text, so 1 is sent as the string 1.
            String SexStr = String.valueOf(sex);
            request.Sex = SexStr;
        }
        request.VersionCode = new DeviceInfo(activity.getActivity()
                .getApplicationContext()).getVersionCode();
        request.Sessionkey = AppStore.getSessionKey();

        new DataRequest<>(SetBirthdayAndSexResponse.class, new BirthdaySexHandler(this, callback, birthday, sex)).execute(request);
    }

    public void setTags(final TagsCallback callback, List<NameValue> tags) {
        // Each tag's Value is converted with Integer.valueOf, so values 3 and 7 become [3, 7]; a
        // null list sends an empty list, while the handler still receives null and reports it
        // back.
        List<Integer> tagValues = new ArrayList<>();
        if (tags != null){
            for(NameValue nv:tags){
                tagValues.add(Integer.valueOf(nv.Value));
            }
        }
        activity.showLoading();

        SetTagRequest request = new SetTagRequest();
        request.Tags = tagValues;
        request.VersionCode = new DeviceInfo(activity.getActivity()
                .getApplicationContext()).getVersionCode();
        request.Sessionkey = AppStore.getSessionKey();

        new DataRequest<>(SetTagResponse.class, new TagsHandler(this, callback, tags)).execute(request);
    }
}
