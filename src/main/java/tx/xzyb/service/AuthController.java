/*
 * Validates sign-in, registration, phone-binding, password-recovery and password-change input,
 * then builds the matching request and sends it through DataRequest with a callback object that
 * holds this controller. Each validation failure shows a warning through view and returns before
 * any request is built. The login, register and bind callbacks call back into the matching
 * on...Succeeded method, which saves the username and password in the auth SharedPreferences group
 * and puts the user and session key into AppStore; logout undoes both. view.getActivity() must
 * return an Activity whenever these methods run, because preferences, device data and resources
 * are all reached through it.
 */
package tx.xzyb.service;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tx.android.city.CityStore;
import app.android.utils.CommonUtils;
import app.android.utils.DeviceInfo;
import app.xzyb.AppStore;
import app.xzyb.DataRequest;
import app.xzyb.MessageType;
import app.xzyb.PrefKeys;
import app.xzyb.R;
import app.xzyb.ViewCallback;
import tx.exchange.util.MessageHelper;
import tx.xzyb.data.BindTelRequest;
import tx.xzyb.data.BindTelResponse;
import tx.xzyb.data.FindBackPasswordRequest;
import tx.xzyb.data.FindBackPasswordResponse;
import tx.xzyb.data.LoginRequest;
import tx.xzyb.data.LoginResponse;
import tx.xzyb.data.RegisterRequest;
import tx.xzyb.data.RegisterResponse;
import tx.xzyb.data.SetPasswordReponse;
import tx.xzyb.data.SetPasswordRequest;
import tx.xzyb.data.UserInfo;
import tx.xzyb.data.ValidFindBackPasswordCodeRequest;
import tx.xzyb.data.ValidFindBackPasswordCodeResponse;

// 用户验证后台服务
public class AuthController
{

  /**
   * Receives every warning, toast and loading change from this class and from its callbacks, which
   * reach it as owner.view; it also supplies the Activity used for preferences, device data and
   * resources.
   */
  ViewCallback view;

  public AuthController(ViewCallback view)
  {
    this.view = view;
  }

  
  /**
   * Success handlers call this last, after the credentials and the user have been stored.
   */
  private void setSession(String sessionKey)
  {
    AppStore.setSessionKey(sessionKey);
  }

  private void setUserInfo(UserInfo ui)
  {
    AppStore.saveUser(ui);
  }

  /**
   * Removes the saved username and password but leaves the user and session key in AppStore as
   * they are, unlike logout. LoginCallback calls it on business status 1. commit() writes
   * synchronously, so the keys are already gone when that callback goes on to throw.
   */
  final void clearStoredCredentials()
  {
    SharedPreferences pref = view.getActivity().getApplicationContext().getSharedPreferences(PrefKeys.AUTH_GROUP, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = pref.edit();
    editor.remove(PrefKeys.USERNAME);
    editor.remove(PrefKeys.PASSWORD);
    editor.commit();
  }

  /**
   * Copies the caller location from the returned user into CityStore; only onLoginSucceeded calls
   * this.
   */
  private void recordLocation(UserInfo ui)
  {
    CityStore.setLocationCity(ui.Callerloc);
  }

  /**
   * Writes under the same two keys that clearStoredCredentials and logout remove. commit()
   * finishes the write before the success handler goes on to open the next screen.
   */
  private void saveCredentials(String username, String password)
  {
    SharedPreferences pref = view.getActivity().getApplicationContext().getSharedPreferences(PrefKeys.AUTH_GROUP, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = pref.edit();
    editor.putString(PrefKeys.USERNAME, username);
    editor.putString(PrefKeys.PASSWORD, password);
    editor.commit();
  }

  /**
   * Removes the same two preference keys as clearStoredCredentials, then also empties the user and
   * session key in AppStore, so neither saved credentials nor the old session survive.
   */
  public void logout()
  {
    SharedPreferences pref = view.getActivity().getApplicationContext().getSharedPreferences(PrefKeys.AUTH_GROUP, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = pref.edit();
    editor.remove(PrefKeys.USERNAME);
    editor.remove(PrefKeys.PASSWORD);
    editor.commit();

    // Clear user in-memory state
    AppStore.saveUser(null);
    AppStore.setSessionKey(null);
  }
  
  
  /**
   * Checks the username before the password, so at most one warning shows. It then sends a login
   * request carrying device model, OS release, device id, app version code and the session key
   * currently in AppStore. LoginCallback keeps the raw username and password, so it can save them
   * on success or pass them on to the phone-binding screen.
   */
  public void login(String username, String password)
  {
    if (username.equals(null) || username.equals(""))
    {
      view.showMessage(MessageType.warning, "请输入用户名", MessageHelper.DEFAULT_DURATION);
    }
    else if (password.equals(null) || password.equals(""))
    {
      view.showMessage(MessageType.warning, "请输入密码", MessageHelper.DEFAULT_DURATION);
    }
    else
    {
      // Progress is shown with a toast rather than showLoading, yet LoginCallback still calls
      // hideLoading on every result.
      view.showToast("登录中...");
      LoginRequest req = new LoginRequest();
      req.Password = password;
      req.UserName = username;
      req.SetType = AppStore.PLATFORM;
      req.SetModel = android.os.Build.MODEL;
      req.SetVersion = android.os.Build.VERSION.RELEASE;
      req.PhoneUnique = new DeviceInfo(view.getActivity()).getDeviceId();
      req.VersionCode = new DeviceInfo(view.getActivity().getApplicationContext()).getVersionCode();
      req.Sessionkey = AppStore.getSessionKey();

      DataRequest<LoginResponse> apiCall = new DataRequest<LoginResponse>(LoginResponse.class, new LoginCallback(this, username, password));
      apiCall.execute(req);

    }
  }

  /**
   * Validates the phone number, then asks the server to bind it to the account named by the given
   * session key, adding the channel string from resources. The password is not sent;
   * BindTelCallback keeps it so that on success it can be saved next to the username the server
   * returns.
   */
  public void bindTel(String tel, String password, String sessionKey)
  {
    if (tel.equals(null) || tel.equals(""))
    {
      view.showMessage(MessageType.warning, "请输入手机号码", MessageHelper.DEFAULT_DURATION);
    }
    else
    {
      // The ^ and $ anchors make find() need a whole-string match: a 1, one of the listed second
      // digits, any digit, then eight digits, 11 characters in all. So 13812345678 passes, while
      // 12812345678 and the 10-character 1381234567 fail. The same pattern is compiled in each of
      // the four phone checks in this class.
      Pattern p = Pattern.compile("^1[3|4|5|8][0-9]\\d{8}$");
      Matcher m = p.matcher(tel);
      boolean b = m.find();
      if (!b)
      {
        view.showMessage(MessageType.warning, "手机号码不正确", MessageHelper.DEFAULT_DURATION);
      }
      else
      {
        // BindTelCallback calls hideLoading on both its result and its error path.
        view.showLoading();
        
        BindTelRequest req = new BindTelRequest();
        req.Tel = tel;
        req.VersionCode = new DeviceInfo(view.getActivity().getApplicationContext()).getVersionCode();
        req.Sessionkey = sessionKey;
        req.Channel = view.getActivity().getApplicationContext().getResources().getString(R.string.channel);
        DataRequest<BindTelResponse> apiCall = new DataRequest<BindTelResponse>(BindTelResponse.class, new BindTelCallback(this, password));
        apiCall.execute(req);
      }
    }
  }

  /**
   * Runs its checks in a fixed order and stops at the first failure: phone present, phone format,
   * password present, length 6 to 20, confirmation present and equal, SMS code not blank, then the
   * referrer format if one was typed. The two sending branches build identical requests and differ
   * only in whether a referrer was checked and set.
   */
  public void register(String tel, String password, String passwordConfirm, String referrerId, String validCode)
  {
    if (tel == null || tel.equals(""))
    {
      view.showMessage(MessageType.warning, "请输入手机号码", MessageHelper.DEFAULT_DURATION);
    }
    else
    {
      Pattern p = Pattern.compile("^1[3|4|5|8][0-9]\\d{8}$");
      Matcher m = p.matcher(tel);
      boolean b = m.find();
      if (!b)
      {
        view.showMessage(MessageType.warning, "手机号码不正确", MessageHelper.DEFAULT_DURATION);
      }
      else
      {
        if (password.equals(null) || password.equals(""))
        {
          view.showMessage(MessageType.warning, "请输入密码", MessageHelper.DEFAULT_DURATION);
        }
        else if (password.length() < 6)
        {
          view.showMessage(MessageType.warning, "密码最少6位", MessageHelper.DEFAULT_DURATION);
        }
        else if (password.length() > 20)
        {
          view.showMessage(MessageType.warning, "密码最多20位", MessageHelper.DEFAULT_DURATION);
        }
        else if (passwordConfirm.equals(null) || passwordConfirm.equals(""))
        {
          view.showMessage(MessageType.warning, "请再次输入密码", MessageHelper.DEFAULT_DURATION);
        }
        else if (!passwordConfirm.equals(password))
        {
          view.showMessage(MessageType.warning, "两次密码输入不一致", MessageHelper.DEFAULT_DURATION);
        }
        else if (CommonUtils.isBlank(validCode))
        {
          view.showMessage(MessageType.warning, "请输入短信验证码", MessageHelper.DEFAULT_DURATION);
        }
        else if (!(referrerId.equals(null) || referrerId.equals("")))
        {
          Pattern p2 = Pattern.compile("^\\d+$");
          Matcher m2 = p2.matcher(referrerId);
          boolean b2 = m2.find();
          if (!b2)
          {
            view.showMessage(MessageType.warning, "邀请人ID必须是数字", MessageHelper.DEFAULT_DURATION);
          }
          else
          {
            view.showLoading();
            
            RegisterRequest req = new RegisterRequest();
            req.Password = password;
            req.Tel = tel;
            req.IsNews = 1;
            // Once the digit check has passed, trim() changes nothing, so a referrer typed as
            // 12345 is sent as 12345.
            if (!(referrerId.equals(null) || referrerId.trim().equals("")))
            {
              req.ReferrerId = referrerId.trim();
            }
            req.ValidCode = validCode;
            req.SetType = AppStore.PLATFORM;
            req.SetModel = android.os.Build.MODEL;
            req.SetVersion = android.os.Build.VERSION.RELEASE;
            req.VersionCode = new DeviceInfo(view.getActivity().getApplicationContext()).getVersionCode();
            req.Sessionkey = AppStore.getSessionKey();
            req.PhoneUnique = new DeviceInfo(view.getActivity()).getDeviceId();
            req.Channel = view.getActivity().getApplicationContext().getResources().getString(R.string.channel);
            // The phone number is passed as the username, so a successful registration saves the
            // phone and password as the login credentials.
            DataRequest<RegisterResponse> apiCall = new DataRequest<RegisterResponse>(RegisterResponse.class, new RegisterCallback(this, tel, password));
            apiCall.execute(req);
          }
        }
        else
        {
          // Reached only when the referrer is empty, so the test below is false and ReferrerId is
          // left unset.
          view.showLoading();
          
          RegisterRequest req = new RegisterRequest();
          req.Password = password;
          req.Tel = tel;
          req.IsNews = 1;
          if (!(referrerId.equals(null) || referrerId.trim().equals("")))
          {
            req.ReferrerId = referrerId.trim();
          }
          req.ValidCode = validCode;
          req.SetType = AppStore.PLATFORM;
          req.SetModel = android.os.Build.MODEL;
          req.SetVersion = android.os.Build.VERSION.RELEASE;
          req.VersionCode = new DeviceInfo(view.getActivity().getApplicationContext()).getVersionCode();
          req.Sessionkey = AppStore.getSessionKey();
          req.PhoneUnique = new DeviceInfo(view.getActivity()).getDeviceId();
          req.Channel = view.getActivity().getApplicationContext().getResources().getString(R.string.channel);
          DataRequest<RegisterResponse> apiCall = new DataRequest<RegisterResponse>(RegisterResponse.class, new RegisterCallback(this, tel, password));
          apiCall.execute(req);
        }
      }
    }
  }

  /**
   * BindTelCallback passes the username from the server's UserInfo, not the number that was typed.
   * Unlike onLoginSucceeded, this does not update the location city.
   */
  public void onBindTelSucceeded(String username, String password, BindTelResponse res)
  {
    saveCredentials(username, password);
    setUserInfo(res.UserInfo);
    setSession(res.SessionKey);
  }

  /**
   * Stores the credentials, the user and the session key in that order, then records the location
   * from the same UserInfo. This is the only success path that updates CityStore.
   */
  public void onLoginSucceeded(String username, String password, LoginResponse res)
  {
    saveCredentials(username, password);
    setUserInfo(res.UserInfo);
    setSession(res.SessionKey);
    recordLocation(res.UserInfo);
  }

  /**
   * The username here is the phone number that register handed to RegisterCallback.
   */
  public void onRegisterSucceeded(String username, String password, RegisterResponse res)
  {
    saveCredentials(username, password);
    setUserInfo(res.UserInfo);
    setSession(res.SessionKey);
  }

  /**
   * Validates the phone and asks the server to start password recovery, sending the phone as
   * UserName. FindBackPasswordCallback reports the reply to the given listener, while validation
   * warnings still go to view.
   */
  public void findBackPassword(FindBackPasswordListener findBackPasswordListener, final String phone)
  {
    if(phone==null||phone.equals(""))
    {
      view.showMessage(MessageType.warning, "请输入手机号码", MessageHelper.DEFAULT_DURATION);
    }
    else
    {
      Pattern p = Pattern.compile("^1[3|4|5|8][0-9]\\d{8}$");
      Matcher m = p.matcher(phone);
      boolean b = m.find();
      if (!b)
      {
        view.showMessage(MessageType.warning, "手机号码不正确", MessageHelper.DEFAULT_DURATION);
      }
      else
      {
        view.showLoading();
        
        FindBackPasswordRequest req=new FindBackPasswordRequest();
        req.UserName=phone;
        req.VersionCode=new DeviceInfo(view.getActivity().getApplicationContext()).getVersionCode();
        DataRequest<FindBackPasswordResponse> apiCall=new DataRequest<FindBackPasswordResponse>(FindBackPasswordResponse.class,new FindBackPasswordCallback(this,findBackPasswordListener,phone));
        apiCall.execute(req);
      }
    }
  }

  /**
   * Builds and sends the same login request as login, with the same LoginCallback, so success and
   * failure lead to the same screens and broadcast.
   */
  public void loginWithListener(AuthListener authListener, String username, String password)
  {
    if (username.equals(null) || username.equals(""))
    {
      view.showMessage(MessageType.warning, "请输入用户名", MessageHelper.DEFAULT_DURATION);
    }
    else if (password.equals(null) || password.equals(""))
    {
      view.showMessage(MessageType.warning, "请输入密码", MessageHelper.DEFAULT_DURATION);
    }
    else
    {
      view.showToast("登录中...");
      LoginRequest req = new LoginRequest();
      req.Password = password;
      req.UserName = username;
      req.SetType = AppStore.PLATFORM;
      req.SetModel = android.os.Build.MODEL;
      req.SetVersion = android.os.Build.VERSION.RELEASE;
      req.PhoneUnique = new DeviceInfo(view.getActivity()).getDeviceId();
      req.VersionCode = new DeviceInfo(view.getActivity().getApplicationContext()).getVersionCode();
      req.Sessionkey = AppStore.getSessionKey();

      DataRequest<LoginResponse> apiCall = new DataRequest<LoginResponse>(LoginResponse.class, new LoginCallback(this, username, password));
      apiCall.execute(req);

    }
  }

  /**
   * The password checks (non-empty, 6 to 20 chars) run before the session check, so a short
   * password shows its length warning even when nobody is logged in. The session key comes from
   * the caller, not from AppStore. SetPasswordCallback reports success or errors to the listener.
   */
  public void setPassword(SetPasswordListener setPasswordListener, String password, String sessionKey)
  {
    if(password.equals(null)||password.equals(""))
    {
      view.showMessage(MessageType.warning, "请输入密码", MessageHelper.DEFAULT_DURATION);
    }
    else if(password.length()<6)
    {
      view.showMessage(MessageType.warning, "密码最少6位", MessageHelper.DEFAULT_DURATION);
    }
    else if(password.length()>20)
    {
      view.showMessage(MessageType.warning, "密码最多20位", MessageHelper.DEFAULT_DURATION);
    }
    else 
    {
      if(sessionKey==null||sessionKey.equals(""))
      {
        view.showMessage(MessageType.warning, "请先登录", MessageHelper.DEFAULT_DURATION);
      }
      else
      {
        
        view.showLoading();
        
        SetPasswordRequest req=new SetPasswordRequest();
        req.Sessionkey=sessionKey;
        req.Password=password;
        req.VersionCode=new DeviceInfo(view.getActivity().getApplicationContext()).getVersionCode();
        DataRequest<SetPasswordReponse> apiCall=new DataRequest<SetPasswordReponse>(SetPasswordReponse.class,new SetPasswordCallback(this,setPasswordListener));
        apiCall.execute(req);
      }
    }
  }

  /**
   * Validates the phone first and then the code, and sends both to be checked.
   * ValidateCodeCallback opens the next recovery step with the session key the server returns.
   * Here errors go to view, not to a listener as in findBackPassword.
   */
  public void validateFindBackPasswordCode(final String phone, final String code)
  {
    if(phone==null||phone.equals(""))
    {
      view.showMessage(MessageType.warning, "请输入手机号码", MessageHelper.DEFAULT_DURATION);
    }
    else
    {
      Pattern p = Pattern.compile("^1[3|4|5|8][0-9]\\d{8}$");
      Matcher m = p.matcher(phone);
      boolean b = m.find();
      if (!b)
      {
        view.showMessage(MessageType.warning, "手机号码不正确", MessageHelper.DEFAULT_DURATION);
      }
      else
      {
        if(code==null|| code.equals(""))
        {
          view.showMessage(MessageType.warning, "请输入验证码", MessageHelper.DEFAULT_DURATION);
        }
        else
        {   
          view.showLoading();
          
          ValidFindBackPasswordCodeRequest req=new ValidFindBackPasswordCodeRequest();
          req.UserName=phone;
          req.ValidCode=code;
          req.VersionCode=new DeviceInfo(view.getActivity().getApplicationContext()).getVersionCode();
          DataRequest<ValidFindBackPasswordCodeResponse> apiCall=new DataRequest<ValidFindBackPasswordCodeResponse>(ValidFindBackPasswordCodeResponse.class,new ValidateCodeCallback(this,phone,code));
          apiCall.execute(req);
        }
      }
    }
  }
}
