/*
 * Drives one lock-screen page: the layout is inflated once in onCreate(), and the first time the
 * page is started or visible with a view, initLockScreen() wires handlers and receivers and calls
 * startAdFlow(), which initializes the SDK, loads an ad or logs in with stored credentials.
 * Service callbacks such as onStatus, onReport, onShare, onShow, onCollect and onMessage update
 * the same views, and onStatus chains back into the flow. Three builders, showAdView(),
 * showNoAdView() and showLoginView(), set visibilities, background and labels, and each installs a
 * different touch listener on the lock handle. adViewPending, backgrounded, adData and bgResId
 * decide in onResume() which builder runs, and moveToBackground() resets them before sending the
 * task back.
 */
package tx.xzyb.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tx.android.ui.CanStopViewPager;
import tx.android.ui.IcoButton;
import tx.android.ui.TextFormatDigitalClock;
import app.android.utils.CommonUtils;
import app.android.utils.DeviceInfo;
import app.android.utils.ScreenUtils;
import app.xzyb.AppStore;
import app.xzyb.MessageType;
import app.xzyb.PrefKeys;
import app.xzyb.R;
import app.xzyb.XzybApp;
import tx.xzyb.common.Callback;
import tx.xzyb.common.NetworkStateReceiver;
import tx.xzyb.data.Ad;
import tx.xzyb.service.AdActionListener;
import tx.xzyb.service.AuthController;
import tx.xzyb.service.AuthListener;
import tx.xzyb.service.InitListener;
import tx.xzyb.service.InitService;
import tx.xzyb.service.LockScreenAdManager;
import tx.xzyb.service.UpdateHost;
import tx.exchange.util.MessageHelper;

public class LockScreenFragment extends Fragment implements AdActionListener,
        InitListener, UpdateHost, AuthListener, Callback {
    /**
     * Receives touches forwarded by GestureTouchRelay in the no-ad view, while swipeHandler
     * receives those from SwipeTouchRelay in the login view; both stay null until initLockScreen()
     * creates them.
     */
    DragHandler touchHandler;
    TouchHandler swipeHandler;
    View rootView;
    LockTools lockTools;
    int screenWidth;
    int screenHeight;
    int rawPosX;
    int rawPosY;
    /**
     * Guards initLockScreen() so it runs once per instance; onCreate() may also set it, which then
     * skips that initialization.
     */
    boolean initialized = false;
    /**
     * Set only by onAction(); onCreate() reads it together with the visibility hint.
     */
    boolean readyToShow = false;

    /**
     * Container and label of the most recent score pop-up; each showScoreFloat() call replaces
     * both references.
     */
    RelativeLayout scoreLayout;
    TextView scoreText;

    /**
     * Saved lock-handle position; the three view builders move the handle here only when both
     * values are non-zero, keeping its current width and height.
     */
    int layoutLeft;
    int layoutTop;

    /**
     * Decoded ad image owned by this fragment; it is replaced through setBackgroundBitmap() and
     * recycled on replacement and in onDestroy().
     */
    private Bitmap backgroundBitmap;
    Activity hostActivity = null;
    /**
     * 0 means no background resource chosen yet. showNoAdView() and showLoginView() then take
     * AppStore.getLockBgRes(), onResume() rebuilds the no-ad view only while it is 0, and
     * doUnlock() and moveToBackground() reset it.
     */
    private int bgResId = 0;
    Ad adData = null;
    /**
     * Set by moveToBackground(); once true, onResume() takes the no-ad branch when no ad view is
     * pending, even if adData holds an image.
     */
    boolean backgrounded = false;
    /**
     * When true, onResume() builds the ad view before any other check; moveToBackground() clears
     * it.
     */
    boolean adViewPending = false;
    InitService appInitializer;
    /**
     * loginReceiver is registered in onPause() and unregistered in onResume(), with
     * loginReceiverRegistered tracking which; adReceiver is registered in initLockScreen() and
     * unregistered in onDestroy().
     */
    LoginReceiver loginReceiver = new LoginReceiver(this);
    ScreenOffReceiver adReceiver = new ScreenOffReceiver(this);
    boolean paused = false;
    boolean loginReceiverRegistered = false;
    /**
     * Latches the first onReport() call; while it is true, further reports do nothing.
     */
    boolean unlockInProgress = false;

    /**
     * Both handlers are built during field initialization, so they bind to the looper of the
     * thread that constructs the fragment.
     */
    Handler messageHandler = new ToastHandler(this);
    Handler refreshHandler = new RefreshHandler(this);

    /**
     * Runs once, the first time the page is visible with a root view; it registers adReceiver,
     * which onDestroy() unregisters.
     */
    private void initLockScreen() {
        /* 初始化锁屏 */
        initialized = true;
        lockTools = (LockTools) rootView.findViewById(R.id.lockTools1);
        lockTools.setToogleHandler(new LockContainerToggle(this));

        getResources().getDisplayMetrics();
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        screenHeight = ScreenUtils.getScreenHeight(getContext());

        swipeHandler = new TouchHandler(this);
        touchHandler = new DragHandler(this);

        getLockHandle().setLongClickable(true);

        // appInitializer must exist before startAdFlow() runs, because the expired-init path calls
        // checkInit() on it.
        appInitializer = new InitService(getActivity());
        appInitializer.setCallback(this);

        // Only the AdLoaded action is filtered; registration happens once because initialized
        // blocks a second initLockScreen().
        IntentFilter filter = new IntentFilter();
        filter.addAction("AdLoaded");
        getActivity().registerReceiver(adReceiver, filter);

        startAdFlow();
    }

    final void startAdFlow() {
        // Picks one of three paths. An expired init reruns the SDK check, and the onStatus()
        // callback re-enters this method; a logged-in user gets an ad load; otherwise a login with
        // stored credentials is tried.
        if (InitService.isInitExpired()) {
            Log.d("LockScreenActivity", "initapp");
            initAppSdk();
        } else {
            // An ad load needs both a user object and a non-blank session key.
            if (AppStore.getUser() != null
                    && !CommonUtils.isBlank(AppStore.getSessionKey()))
                new LockScreenAdManager(this).loadAd();
            else {
                // Credentials come from the app-private auth preferences; a missing key reads as
                // null.
                SharedPreferences preferences = getActivity().getApplication()
                        .getSharedPreferences(PrefKeys.AUTH_GROUP,
                                Context.MODE_PRIVATE);
                String userName = preferences.getString(PrefKeys.USERNAME,
                        null);
                String password = preferences.getString(PrefKeys.PASSWORD,
                        null);
                // Logs in only when both stored strings are present and non-empty.
                if (userName != null && !userName.equals("") && password != null
                        && !password.equals(""))
                    startLogin(userName, password);

            }
        }
    }

    private void initAppSdk() {
        appInitializer.checkInit();
    }

    /**
     * Builds the ad view from adData, which must be non-null with ImageData set; it supplies the
     * counts, is decoded as the background and is attached as the detail image's tag.
     */
    final void showAdView() {
        Log.d("LockScreenActivity", "viewForHavaAd");
        DeviceInfo deviceInfo = new DeviceInfo(getActivity());
        getUnlockImage().setImageResource(R.drawable.lock_unlock);
        getDetailImage().setImageResource(R.drawable.lock_det);
        if (layoutLeft != 0 && layoutTop != 0)
            getLockHandle().layout(layoutLeft, layoutTop,
                    layoutLeft + getLockHandle().getWidth(),
                    layoutTop + getLockHandle().getHeight());
        getLockHandle().setVisibility(View.VISIBLE);
        getClockMain().setVisibility(View.VISIBLE);
        getClockSub().setVisibility(View.VISIBLE);
        getShareButton().setVisibility(View.VISIBLE);
        getCollectButton().setVisibility(View.VISIBLE);
        // The update link appears only when an update is available and the network is up;
        // otherwise it is hidden but still takes layout space.
        if (InitService.isUpdateAvailable(deviceInfo.getVersionCode(), getActivity())
                && NetworkStateReceiver.isNetworkAvailable(getActivity())) {
            getUpdateText().setVisibility(View.VISIBLE);
            getUpdateText().setOnClickListener(
                    new FirstActionClickListener(this));
        } else
            getUpdateText().setVisibility(View.INVISIBLE);
        getUnlockImage().setVisibility(View.VISIBLE);
        getUnlockText().setVisibility(View.VISIBLE);
        getDetailText().setVisibility(View.VISIBLE);
        getDetailImage().setVisibility(View.VISIBLE);
        getShareButton().setText(String.valueOf(adData.ShareCount));
        getCollectButton().setText(String.valueOf(adData.FaviconCount));

        Log.d("LockscreenPage", "ShareCount:" + adData.ShareCount);
        Log.d("LockscreenPage", "FaviconCount:" + adData.FaviconCount);

        getShareButton()
                .setOnClickListener(new SecondActionClickListener(this));
        getCollectButton().setOnClickListener(new ToolsClickListener(this));

        // 显示图片
        // 创建解码配置类
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // 开启只测量的模式,即不会去真正获取图片,但是会获取到图片的宽高，但是不会将图片加载到内存中
        opt.inJustDecodeBounds = true;
        // This first pass only fills opt.outWidth and opt.outHeight and returns null; its result
        // is overwritten below.
        Bitmap bitmap = BitmapFactory.decodeByteArray(adData.ImageData, 0,
                adData.ImageData.length, opt);
        // 设置缩放比
        opt.inSampleSize = ScreenUtils.computeSampleSize(
                opt,
                ScreenUtils.pxToDip(getContext(), screenWidth)
                        * ScreenUtils.pxToDip(getContext(), screenHeight) * 2);
        // 开启完整解码(真正的获取图片)
        opt.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeByteArray(adData.ImageData, 0,
                adData.ImageData.length, opt);
        // BitmapFactory returns null for undecodable data; the previous background and stored
        // bitmap then stay in place.
        if (bitmap != null) {
            // Stored before display so the old bitmap is recycled and the new one becomes the
            // bitmap that onDestroy() recycles.
            setBackgroundBitmap(bitmap);
            getBackgroundImage().setImageBitmap(bitmap);

            getBackgroundImage().setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        getTipText().setVisibility(View.INVISIBLE);
        getTipText().setText("左右滑动圆环解锁");
        getDetailImage().setImageResource(R.drawable.lock_det);
        // This label is what onReport() and onShare() compare against to tell the ad view from the
        // login view.
        getDetailText().setText("详情");
        getDetailImage().setTag(adData);

        // Ad mode hands touches to TouchForwardListener instead of one of the two Message relays.
        getLockHandle().setOnTouchListener(new TouchForwardListener(this));
    }

    /**
     * Clearing bgResId first makes the next no-ad view reload its background resource from
     * AppStore.
     */
    void doUnlock() {
        setBgResId(0);
        Log.d("LockScreen", "doUnlock");
        new LockScreenAdManager(this).unlockAd();
    }

    private void showDetailAd() {
        new LockScreenAdManager(this).viewAdDetail();
    }

    /**
     * Falls back to the login view when the session key is blank. Otherwise it shows the clocks,
     * the optional update link and a background, hides the unlock and detail targets and both
     * counters, and routes handle touches to touchHandler through GestureTouchRelay.
     */
    private void showNoAdView() {
        if (CommonUtils.isBlank(AppStore.getSessionKey()))
            showLoginView();
        else {
            Log.d("LockScreenActivity", "viewForNoAd");
            DeviceInfo deviceInfo = new DeviceInfo(getActivity());

            // 显示图片
            if (AppStore.getLockBgType() == 0
                    || AppStore.getLockBgType() == -1) {
                // A non-zero bgResId is kept, so a resource picked earlier survives until
                // doUnlock() or moveToBackground() clears it.
                if (getBgResId() == 0)
                    setBgResId(AppStore.getLockBgRes());
                Log.d("LockScreenActivity", "rsid" + getBgResId());
                Log.d("LockScreenActivity",
                        "getBgImage" + getBackgroundImage().getHeight());
                getBackgroundImage().setImageResource(getBgResId());
            } else {
                // 使用本机设置的图片
                getBackgroundImage().setImageURI(
                        Uri.fromFile(XzybApp.instance2.getCustomBgFile()));
            }

            getUnlockImage().setImageResource(R.drawable.lock_unlock);
            getDetailImage().setImageResource(R.drawable.lock_det);

            getLockHandle().setVisibility(View.VISIBLE);
            if (layoutLeft != 0 && layoutTop != 0)
                getLockHandle().layout(layoutLeft, layoutTop,
                        layoutLeft + getLockHandle().getWidth(),
                        layoutTop + getLockHandle().getHeight());
            getClockMain().setVisibility(View.VISIBLE);
            getClockSub().setVisibility(View.VISIBLE);
            if (InitService.isUpdateAvailable(deviceInfo.getVersionCode(),
                    getActivity())
                    && NetworkStateReceiver.isNetworkAvailable(getActivity())) {
                getUpdateText().setVisibility(View.VISIBLE);
                getUpdateText().setOnClickListener(
                        new ActionClickListener(this));
            } else
                getUpdateText().setVisibility(View.INVISIBLE);

            getUnlockImage().setVisibility(View.INVISIBLE);
            getUnlockText().setVisibility(View.INVISIBLE);
            getDetailText().setVisibility(View.INVISIBLE);
            getDetailImage().setVisibility(View.INVISIBLE);
            getShareButton().setVisibility(View.INVISIBLE);
            getCollectButton().setVisibility(View.INVISIBLE);

            getTipText().setVisibility(View.VISIBLE);
            getTipText().setText("任意滑动圆环解锁");

            getLockHandle().setOnTouchListener(new GestureTouchRelay(this));
        }
    }

    /**
     * Login variant: the detail target shows the login image and label, share and collect are
     * hidden, and handle touches go to swipeHandler through SwipeTouchRelay.
     */
    private void showLoginView() {
        Log.d("LockScreenActivity", "viewForNoAd");
        DeviceInfo deviceInfo = new DeviceInfo(getActivity());

        // 显示图片
        if (AppStore.getLockBgType() == 0
                || AppStore.getLockBgType() == -1) {
            if (getBgResId() == 0)
                setBgResId(AppStore.getLockBgRes());
            getBackgroundImage().setImageResource(getBgResId());
        } else {
            // 使用本机设置的图片
            getBackgroundImage().setImageURI(
                    Uri.fromFile(XzybApp.instance2.getCustomBgFile()));
        }

        getUnlockImage().setImageResource(R.drawable.lock_unlock);
        getDetailImage().setImageResource(R.drawable.lock_login);

        getLockHandle().setVisibility(View.VISIBLE);
        if (layoutLeft != 0 && layoutTop != 0)
            getLockHandle().layout(layoutLeft, layoutTop,
                    layoutLeft + getLockHandle().getWidth(),
                    layoutTop + getLockHandle().getHeight());
        getClockMain().setVisibility(View.VISIBLE);
        getClockSub().setVisibility(View.VISIBLE);
        if (InitService.isUpdateAvailable(deviceInfo.getVersionCode(), getActivity())
                && NetworkStateReceiver.isNetworkAvailable(getActivity())) {
            getUpdateText().setVisibility(View.VISIBLE);
            getUpdateText().setOnClickListener(new LoginClickListener(this));
        } else
            getUpdateText().setVisibility(View.INVISIBLE);
        getShareButton().setVisibility(View.INVISIBLE);
        getCollectButton().setVisibility(View.INVISIBLE);

        getTipText().setVisibility(View.INVISIBLE);
        getTipText().setText("左右滑动圆环解锁");
        getDetailImage().setImageResource(R.drawable.lock_login);
        getDetailText().setText("登录");

        getLockHandle().setOnTouchListener(new SwipeTouchRelay(this));
    }

    /**
     * Synchronized with setBackgroundBitmap() on the fragment's monitor. Any exception from
     * recycle() is ignored, and the field is cleared either way.
     */
    private synchronized void recycleBackground() {
        Bitmap bitmap = backgroundBitmap;
        if (bitmap != null) {
            try {
                bitmap.recycle();
            } catch (Exception ex) {
            }
        }
        backgroundBitmap = null;
    }

    /**
     * Nothing is drawn for zero or negative points. Example: points 5 at (200, 800) adds a red
     * bold 16sp "+5" label with left margin 200 and top margin 770 to layoutscore, then starts the
     * addpoint animation on it.
     */
    private void showScoreFloat(int points, int left, int top) {
        // 动态在坐标上绘制图
        if (points > 0) {
            scoreText = new TextView(getActivity());
            scoreText.setText("+" + points);
            scoreText.setTextColor(Color.RED);
            scoreText.setTextSize(16);
            scoreText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
                    RelativeLayout.TRUE);
            layout.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            layout.setMargins(0, 0, 0, 0);
            layout.leftMargin = left;
            layout.topMargin = top - 30;
            scoreText.setLayoutParams(layout);

            Animation anim = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.addpoint);
            anim.setAnimationListener(new RemoveViewAnimationListener(this));
            scoreLayout = (RelativeLayout) rootView
                    .findViewById(R.id.layoutscore);
            scoreLayout.addView(scoreText);

            scoreText.startAnimation(anim);
        }
    }

    private synchronized void setBackgroundBitmap(Bitmap b) {
        recycleBackground();
        backgroundBitmap = b;
    }

    /**
     * The fragment itself is passed as the AuthListener, and HostActivityCallback wraps it as the
     * controller's callback.
     */
    private void startLogin(String account, String password) {
        new AuthController(new HostActivityCallback(this)).loginWithListener(
                this, account, password);
    }

    /**
     * Unlock is checked first, so where the padded hit areas overlap the unlock action wins.
     * Returns false when an action ran and true when the point hit neither target.
     */
    boolean handleTouch(int x, int y) {
        // 判断是否点到了解锁的箭头和详情的箭头
        boolean processed = false;
        if (isOnUnlockButton(x, y)) {
            doUnlock();
            processed = true;
        } else if (isOnDetailButton(x, y)) {
            showDetailAd();
            processed = true;
        }
        return !processed;
    }

    /**
     * The hit area is the image's window rectangle grown on every side by a third of the lock
     * handle's size, with exclusive bounds. Example: a 60x60 image at (100, 1500) and a 150x150
     * handle give padding 50, so x must lie in (50, 210) and y in (1450, 1610).
     */
    private boolean isOnUnlockButton(int x, int y) {
        ImageView unlockButton = getUnlockImage();

        int unlockLeft = 0, unlockRight = 0, unlockTop = 0, unlockBottom = 0, touchPaddingX = 0, touchPaddingY = 0;
        int[] location = new int[2];
        unlockButton.getLocationInWindow(location);
        unlockLeft = location[0];
        unlockRight = location[0] + unlockButton.getWidth();
        unlockTop = location[1];
        unlockBottom = location[1] + unlockButton.getHeight();

        touchPaddingX = getLockHandle().getWidth() / 3;
        touchPaddingY = getLockHandle().getHeight() / 3;

        return x < unlockRight + touchPaddingX
                && x > unlockLeft - touchPaddingX
                && y < unlockBottom + touchPaddingY
                && y > unlockTop - touchPaddingY;
    }

    /**
     * Same padded test as isOnUnlockButton(), applied to the detail image.
     */
    private boolean isOnDetailButton(int x, int y) {
        ImageView detailButton = getDetailImage();

        int detailLeft = 0, detailRight = 0, detailTop = 0, detailBottom = 0, touchPaddingX = 0, touchPaddingY = 0;
        int[] location = new int[2];
        detailButton.getLocationInWindow(location);
        detailLeft = location[0];
        detailRight = location[0] + detailButton.getWidth();
        detailTop = location[1];
        detailBottom = location[1] + detailButton.getHeight();

        touchPaddingX = getLockHandle().getWidth() / 3;
        touchPaddingY = getLockHandle().getHeight() / 3;

        return x < detailRight + touchPaddingX
                && x > detailLeft - touchPaddingX
                && y < detailBottom + touchPaddingY
                && y > detailTop - touchPaddingY;
    }

    public int getBgResId() {
        return bgResId;
    }

    /**
     * Looked up in the activity's view hierarchy rather than in rootView, like
     * getBackgroundImage().
     */
    CanStopViewPager getViewPager() {
        return (CanStopViewPager) getActivity().findViewById(R.id.viewpager);
    }

    /**
     * These getters repeat findViewById() on rootView at every call; none of them caches the view.
     */
    TextFormatDigitalClock getClockMain() {
        return (TextFormatDigitalClock) rootView.findViewById(R.id.clockMain);
    }

    TextFormatDigitalClock getClockSub() {
        return (TextFormatDigitalClock) rootView.findViewById(R.id.clockSub);
    }

    ImageView getBackgroundImage() {
        return (ImageView) getActivity().findViewById(R.id.imageView1);
    }

    ImageView getLockHandle() {
        return (ImageView) rootView.findViewById(R.id.imageLockHander);
    }

    ImageView getUnlockImage() {
        return (ImageView) rootView.findViewById(R.id.imageUnlock);
    }

    ImageView getDetailImage() {
        return (ImageView) rootView.findViewById(R.id.imageDetail);
    }

    IcoButton getShareButton() {
        return (IcoButton) rootView.findViewById(R.id.shareButton);
    }

    IcoButton getCollectButton() {
        return (IcoButton) rootView.findViewById(R.id.collectButton);
    }

    TextView getTipText() {
        return (TextView) rootView.findViewById(R.id.txtTip);
    }

    TextView getUpdateText() {
        return (TextView) rootView.findViewById(R.id.updateText);
    }

    TextView getUnlockText() {
        return (TextView) rootView.findViewById(R.id.txtUnlock);
    }

    TextView getDetailText() {
        return (TextView) rootView.findViewById(R.id.txtDetail);
    }

    /**
     * Returns the view inflated in onCreate(Bundle), so the layout is built once and reused.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return rootView;
    }

    /**
     * The status value is ignored: any status reruns startAdFlow(), which checks isInitExpired()
     * again.
     */
    @Override
    public void onStatus(int status) {
        Log.d("LockScreenActivity", "InitSuccess -- getAd");
        startAdFlow();
    }

    @Override
    public void onAction() {
        readyToShow = true;
    }

    /**
     * The detail label tells the modes apart. In the ad view a score pop-up appears at the detail
     * image's screen position and AdClickRunnable runs 500 ms later; otherwise
     * LoginRedirectRunnable runs after the same delay.
     */
    @Override
    public void onReport(Ad ad) {
        if (!unlockInProgress) {
            unlockInProgress = true;

            getLockHandle().setVisibility(View.INVISIBLE);
            getTipText().setVisibility(View.INVISIBLE);
            if (getDetailText().getText().equals("详情")) {
                getDetailImage().setImageResource(R.drawable.lock_det_move);
                // 产生加分特效
                int x = 0, y = 0;
                int[] location = new int[2];
                getDetailImage().getLocationOnScreen(location);
                x = location[0];
                y = location[1];
                showScoreFloat(ad.ViewDetailScore, x, y);
                // new Handler() binds to the calling thread's looper, so the delayed runnable runs
                // on that thread.
                new Handler().postDelayed(new AdClickRunnable(this), 500);
            } else {
                getDetailImage().setImageResource(R.drawable.lock_login_move);
                new Handler().postDelayed(new LoginRedirectRunnable(this), 500);
            }
        }
    }

    @Override
    public void onLatestVersion() {
        // GONE, unlike the INVISIBLE used elsewhere, also releases the link's layout space.
        getUpdateText().setVisibility(View.GONE);
    }

    /**
     * Hides the lock UI, then sends the task to the back. backgrounded makes the next onResume()
     * rebuild the no-ad view, and the pager is set to intercept.
     */
    public void moveToBackground(boolean launchVideo) {
        setBgResId(0);
        getLockHandle().setVisibility(View.INVISIBLE);
        getClockMain().setVisibility(View.INVISIBLE);
        getClockSub().setVisibility(View.INVISIBLE);
        getUpdateText().setVisibility(View.INVISIBLE);
        getShareButton().setVisibility(View.INVISIBLE);
        getCollectButton().setVisibility(View.INVISIBLE);

        // 返回桌面
        getActivity().moveTaskToBack(true);
        Log.d("LockScreenActivity", "moveTaskToBack");

        backgrounded = true;
        adViewPending = false;
        getViewPager().setIntercept(true);

        // Only a true flag schedules LoadAdRunnable, one second after the task is sent back.
        if (launchVideo)
            new Handler().postDelayed(new LoadAdRunnable(this), 1000);
    }

    /**
     * The shown share count is the ad's stored count plus one, updated locally; ShareScore floats
     * at the share button, and a success toast follows.
     */
    @Override
    public void onShow(Ad ad) {
        getShareButton().setText(String.valueOf(ad.ShareCount + 1));
        int x = 0, y = 0;
        int[] location = new int[2];
        getShareButton().getLocationOnScreen(location);
        x = location[0];
        y = location[1];
        showScoreFloat(ad.ShareScore, x, y);
        onMessage(MessageType.info, "分享成功", MessageHelper.DEFAULT_DURATION);
    }

    /**
     * Visibility reported before rootView exists, or after initialization, is ignored; onStart()
     * covers the first case when the page is already visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (rootView == null || initialized)
                return;
            initLockScreen();
        }
    }

    /**
     * Shows FaviconCount plus one locally, then a success toast.
     */
    @Override
    public void onCollect(Ad ad) {
        getCollectButton().setText(String.valueOf(ad.FaviconCount + 1));
        onMessage(MessageType.info, "收藏成功", MessageHelper.DEFAULT_DURATION);

    }

    @Override
    public void onMessage(MessageType messageType, String msg, int showTime) {
        // Packs the message for ToastHandler: what holds the type code and CLOSETIME the duration.
        Message message = new Message();
        message.what = messageType.getCode();
        Bundle messageData = new Bundle();
        messageData.putInt("CLOSETIME", showTime);
        // Score messages must have the form "points|text" with an integer first; for example
        // "10|done" gives SCORE 10 and MSG "done".
        if (messageType == MessageType.score) {
            String[] args = msg.split("\\|");
            messageData.putString("MSG", args[1]);
            messageData.putInt("SCORE", Integer.valueOf(args[0]));
        } else
            messageData.putString("MSG", msg);
        message.setData(messageData);
        messageHandler.sendMessage(message);
    }

    @Override
    public void onInitError(Exception ex) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater flater = LayoutInflater.from(getActivity());
        // Inflated with no parent; setUserVisibleHint() treats a non-null rootView as ready for
        // initLockScreen().
        rootView = flater.inflate(R.layout.fragment_lockscreenmid, null);
        hostActivity = getActivity();
        // Tied to the fragment state checked by getUserVisibleHint() together with readyToShow.
        if (getUserVisibleHint() && readyToShow) {
            // Setting initialized here keeps onStart() and setUserVisibleHint() from calling
            // initLockScreen() later.
            initialized = true;
            onAction();
        }
    }

    public void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }

    @Override
    public void onDestroy() {
        // Balances the receiver registration made in initLockScreen() and frees the decoded ad
        // bitmap.
        super.onDestroy();
        getActivity().unregisterReceiver(adReceiver);
        recycleBackground();
    }

    /**
     * Unlock feedback: the handle and tip hide, the unlock image switches to its moving state,
     * UnlockScore floats over it only in ad mode with a non-null ad, and 500 ms later
     * DelayedHideRunnable calls moveToBackground(false).
     */
    @Override
    public void onShare(Ad ad) {
        getLockHandle().setVisibility(View.INVISIBLE);
        getTipText().setVisibility(View.INVISIBLE);
        getUnlockImage().setImageResource(R.drawable.lock_unlock_move);
        int[] location = new int[2];
        int x = 0, y = 0;
        getUnlockImage().getLocationOnScreen(location);
        x = location[0];
        y = location[1];
        if (ad != null && getDetailText().getText().equals("详情"))
            showScoreFloat(ad.UnlockScore, x, y);
        Log.d("LockScreen", "unlock");
        new Handler().postDelayed(new DelayedHideRunnable(this), 500);
    }

    /**
     * Initializes here when the page is already visible at start, which covers hints set before
     * rootView existed.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getUserVisibleHint() && !initialized)
            initLockScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        Log.d("LockScreenActivity", "onResume");
        // A pending ad view comes first. Otherwise a backgrounded page or missing image data
        // rebuilds the no-ad view, but only while bgResId is 0. Example: right after
        // moveToBackground() (pending false, backgrounded true, bgResId 0), showNoAdView() runs.
        if (adViewPending) {
            showAdView();
        } else if (backgrounded || adData == null || adData.ImageData == null) {
            if (getBgResId() == 0)
                showNoAdView();
        }

        // The login receiver stays registered only while paused, from onPause() to the next
        // onResume().
        if (loginReceiverRegistered) {
            getActivity().unregisterReceiver(loginReceiver);
            loginReceiverRegistered = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calls resetTools() on lockTools, which initLockScreen() assigned, then listens for the
        // login action until the next onResume().
        lockTools.resetTools();
        paused = true;
        Log.d("LockScreenActivity", "onPause");

        IntentFilter filter = new IntentFilter();
        filter.addAction("XzybLogin");
        getActivity().registerReceiver(loginReceiver, filter);
        loginReceiverRegistered = true;
    }

    /**
     * Returns the host activity, so ScreenUtils, MessageHelper and the pop-up views all receive
     * the activity as their context.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }
}
