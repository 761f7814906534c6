/*
 * Sends account profile reads and writes to the server for a screen reached through ViewCallback.
 * Each public request method first checks its input; on a bad value it shows a warning and returns
 * before any loading indicator appears. Otherwise it shows the indicator, fills a request with the
 * value, the installed app version code and the current session key, and starts a DataRequest
 * whose reply goes to a handler for that operation. Handlers get this instance so they can hide
 * the indicator through the activity field and store returned user info with saveUserInfo before
 * notifying the caller.
 */
package tx.xzyb.service;

import android.app.Activity;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import app.android.utils.CommonUtils;
import app.android.utils.DeviceInfo;
import app.xzyb.AppStore;
import app.xzyb.DataRequest;
import app.xzyb.MessageType;
import app.xzyb.PrefKeys;
import app.xzyb.ViewCallback;
import tx.exchange.util.MessageHelper;
import tx.xzyb.data.GetActivitysRequest;
import tx.xzyb.data.GetActivitysResponse;
import tx.xzyb.data.GetInviteInfoRequest;
import tx.xzyb.data.GetInviteInfoResponse;
import tx.xzyb.data.GetUserInfoRequest;
import tx.xzyb.data.GetUserInfoResponse;
import tx.xzyb.data.SetBirthdayRequest;
import tx.xzyb.data.SetBirthdayResponse;
import tx.xzyb.data.SetDegreeRequest;
import tx.xzyb.data.SetDegreeResponse;
import tx.xzyb.data.SetEmailRequest;
import tx.xzyb.data.SetEmailResponse;
import tx.xzyb.data.SetIncomeRequest;
import tx.xzyb.data.SetIncomeResponse;
import tx.xzyb.data.SetPasswordReponse;
import tx.xzyb.data.SetPasswordRequest;
import tx.xzyb.data.SetSexRequest;
import tx.xzyb.data.SetSexResponse;
import tx.xzyb.data.SetWeiboTokenRequest;
import tx.xzyb.data.SetWeiboTokenResponse;
import tx.xzyb.data.UserInfo;

public class ProfileService {
    /**
     * Weibo platform names; setWeiboToken does not compare weiboType against them.
     */
    public static String PLATFORM_SINA = "SINA";
    public static String PLATFORM_TENCENT = "TENCENT";

    /**
     * Screen used for warnings, the loading indicator and the Android context; handlers read it
     * directly to hide the indicator.
     */
    ViewCallback activity;

    public ProfileService(ViewCallback activity) {
        this.activity = activity;
    }

    /**
     * Called by handlers after a successful reply; a reply without UserInfo leaves the stored user
     * as it was.
     */
    void saveUserInfo(UserInfo userInfo) {
        if (userInfo != null)
            AppStore.saveUser(userInfo);
    }

    /**
     * Writes the value under the password key of the private auth preferences group; commit writes
     * synchronously, and its boolean result is not checked.
     */
    public void savePreferenceString(String sValue) {
        SharedPreferences preferences = activity.getActivity().getApplicationContext()
                .getSharedPreferences(PrefKeys.AUTH_GROUP,
                        Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PrefKeys.PASSWORD, sValue);
        editor.commit();
    }

    /**
     * Fetches the activity list, identified only by session key and version code; ActivitysHandler
     * reports the result.
     */
    public void getActivitys(final ActivitysCallback callback) {

        activity.showLoading();

        GetActivitysRequest request = new GetActivitysRequest();
        request.VersionCode = new DeviceInfo(activity.getActivity()
                .getApplicationContext()).getVersionCode();
        request.Sessionkey = AppStore.getSessionKey();

        new DataRequest<>(GetActivitysResponse.class, new ActivitysHandler(this, callback)).execute(request);
    }

    /**
     * Fetches the invite id, count, score and rank through InviteInfoHandler.
     */
    public void getInviteInfo(final InviteInfoCallback callback) {

        activity.showLoading();

        GetInviteInfoRequest request = new GetInviteInfoRequest();
        request.VersionCode = new DeviceInfo(activity.getActivity()
                .getApplicationContext()).getVersionCode();
        request.Sessionkey = AppStore.getSessionKey();

        new DataRequest<>(GetInviteInfoResponse.class, new InviteInfoHandler(this, callback)).execute(request);
    }

    /**
     * Fetches the user profile; UserInfoHandler stores it locally before passing it to the
     * callback.
     */
    public void getUserInfo(final UserInfoCallback callback) {

        activity.showLoading();

        GetUserInfoRequest request = new GetUserInfoRequest();
        request.VersionCode = new DeviceInfo(activity.getActivity()
                .getApplicationContext()).getVersionCode();
        request.Sessionkey = AppStore.getSessionKey();

        new DataRequest<>(GetUserInfoResponse.class, new UserInfoHandler(this, callback)).execute(request);
    }

    /**
     * Accepts passwords of 6 to 20 characters inclusive. Null or empty gets the enter-password
     * warning, 5 characters gets the minimum warning and 21 the maximum warning; each case returns
     * without sending anything or showing the indicator.
     */
    public void setPassword(final PasswordCallback callback, String password) {
        if (password == null || password.equals("")) {
            activity.showMessage(MessageType.warning, "请输入密码", MessageHelper.DEFAULT_DURATION);
            return;
        }
        if (password.length() < 6) {
            activity.showMessage(MessageType.warning, "密码最少6位", MessageHelper.DEFAULT_DURATION);
            return;
        }
        if (password.length() > 20) {
            activity.showMessage(MessageType.warning, "密码最多20位", MessageHelper.DEFAULT_DURATION);
            return;
        }

        activity.showLoading();

        SetPasswordRequest request = new SetPasswordRequest();
        request.Sessionkey = AppStore.getSessionKey();
        request.Password = password;
        request.VersionCode = new DeviceInfo(activity.getActivity()
                .getApplicationContext()).getVersionCode();

        // The password goes to the handler as well as into the request, so it is available when
        // the reply arrives.
        new DataRequest<>(SetPasswordReponse.class, new SetPasswordHandler(this, callback, password)).execute(request);
    }

    /**
     * A null birthday is rejected with a warning; otherwise the Date object itself is put in the
     * request and given to BirthdayHandler.
     */
    public void setBirthday(final DateCallback callback, Date birthday) {

        if (birthday == null) {
            activity.showMessage(MessageType.warning, "请输入生日日期", MessageHelper.DEFAULT_DURATION);
            return;
        }
        activity.showLoading();

        SetBirthdayRequest request = new SetBirthdayRequest();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        request.Birthday = birthday;
        request.VersionCode = new DeviceInfo(activity.getActivity()
                .getApplicationContext()).getVersionCode();
        request.Sessionkey = AppStore.getSessionKey();

        new DataRequest<>(SetBirthdayResponse.class, new BirthdayHandler(this, callback, birthday)).execute(request);
    }

    /**
     * Sends the degree value without any range check; DegreeHandler receives it too.
     */
    public void setDegree(final DegreeCallback callback, int degree) {

        activity.showLoading();

        SetDegreeRequest request = new SetDegreeRequest();
        request.Degree = degree;
        request.VersionCode = new DeviceInfo(activity.getActivity()
                .getApplicationContext()).getVersionCode();
        request.Sessionkey = AppStore.getSessionKey();

        new DataRequest<>(SetDegreeResponse.class, new DegreeHandler(this, callback, degree)).execute(request);
    }

    public void setEmail(final EmailCallback callback, String email) {
        // A blank email is refused first. The whole string must then match the pattern: word
        // characters optionally joined by -, + or ., then @, then a domain that ends in a dot
        // followed by word characters, so a domain without any dot is refused.
        if (CommonUtils.isBlank(email)) {
            activity.showMessage(MessageType.warning, "请输入邮箱", MessageHelper.DEFAULT_DURATION);
            return;
        } else {
            Pattern pattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
            if (!pattern.matcher(email).matches()) {
                activity.showMessage(MessageType.warning, "请输入正确的邮箱地址", MessageHelper.DEFAULT_DURATION);
                return;
            }
        }

        activity.showLoading();

        SetEmailRequest request = new SetEmailRequest();
        request.Email = email;
        request.VersionCode = new DeviceInfo(activity.getActivity()
                .getApplicationContext()).getVersionCode();
        request.Sessionkey = AppStore.getSessionKey();

        new DataRequest<>(SetEmailResponse.class, new EmailHandler(this, callback, email)).execute(request);
    }

    /**
     * Sends the income value unchecked; IncomeHandler receives it too.
     */
    public void setIncome(final IncomeCallback callback, int income) {

        activity.showLoading();

        SetIncomeRequest request = new SetIncomeRequest();
        request.Income = income;
        request.VersionCode = new DeviceInfo(activity.getActivity()
                .getApplicationContext()).getVersionCode();
        request.Sessionkey = AppStore.getSessionKey();
        new DataRequest<>(SetIncomeResponse.class, new IncomeHandler(this, callback, income)).execute(request);
    }

    public void setSex(final SexCallback callback, int sex) {
        // Only 0 and 1 are accepted; any other value, including the -1 that ProfileUpdater uses
        // for no change, gets the choose-sex warning.
        if (sex != 0 && sex != 1) {
            activity.showMessage(MessageType.warning, "请选择性别", MessageHelper.DEFAULT_DURATION);
            return;
        }
        activity.showLoading();

        SetSexRequest request = new SetSexRequest();
        request.Sex = sex;
        request.VersionCode = new DeviceInfo(activity.getActivity()
                .getApplicationContext()).getVersionCode();
        request.Sessionkey = AppStore.getSessionKey();

        new DataRequest<>(SetSexResponse.class, new SexHandler(this, callback, sex)).execute(request);
    }

    public void setWeiboToken(final WeiboTokenCallback callback, String weiboType, String accessToken, String openId, String refreshToken, String expirDate) {

        // Only a blank weiboType is refused; the token, open id, refresh token and expiry text are
        // sent as given.
        if (CommonUtils.isBlank(weiboType)) {
            activity.showMessage(MessageType.warning, "只支持新浪微博和腾讯微博", MessageHelper.DEFAULT_DURATION);
            return;
        }
        activity.showLoading();

        SetWeiboTokenRequest request = new SetWeiboTokenRequest();
        request.AccessToken = accessToken;

        request.WeiboType = weiboType;
        request.OpenId = openId;
        request.RefreshToken = refreshToken;
        request.ExpirDate = expirDate;
        request.VersionCode = new DeviceInfo(activity.getActivity()
                .getApplicationContext()).getVersionCode();
        request.Sessionkey = AppStore.getSessionKey();

        // The handler gets the platform type and access token along with the callback.
        new DataRequest<>(SetWeiboTokenResponse.class, new WeiboTokenHandler(this, callback, weiboType, accessToken)).execute(request);
    }
}
