/*
 * Runs the member profile editing screen. onCreateContent sets the layout, then onInitedHook reads
 * the current user and the Scores settings from AppStore and fills each row: nickname, the two
 * weibo bindings, birthday, sex, degree, income, email and tags. Each row shows its value and its
 * points, and gets a click listener. Edits open ContentDialogs that the build*Dialog methods
 * create on demand. Text, birthday and unbind dialogs report back to onData, which picks the field
 * by comparing getTitle() with the tag strings and then calls ProfileUpdater or ProfileService.
 * The service callbacks answer with sendInitMessage, or with sendReadyMessage after loading the
 * user.
 */
package tx.xzyb.activities.membercenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import tx.android.ui.SexViewer;
import app.android.utils.CommonUtils;
import app.xzyb.AppStore;
import app.xzyb.DataCallback;
import app.xzyb.R;
import app.activities.BaseSherlockActivity;
import tx.xzyb.data.NameValue;
import tx.xzyb.data.Scores;
import tx.xzyb.data.UserInfo;
import tx.xzyb.service.DateCallback;
import tx.xzyb.service.DegreeCallback;
import tx.xzyb.service.EmailCallback;
import tx.xzyb.service.IncomeCallback;
import tx.xzyb.service.NicknameCallback;
import tx.xzyb.service.ProfileService;
import tx.xzyb.service.ProfileUpdater;
import tx.xzyb.service.SexCallback;
import tx.xzyb.service.UserInfoCallback;
import tx.xzyb.service.WeiboTokenCallback;
import tx.exchange.util.ContentDialog;
import tx.exchange.util.DialogHolder;

public class EditProfile extends BaseSherlockActivity implements NicknameCallback,
		UserInfoCallback, DateCallback, DegreeCallback, EmailCallback,IncomeCallback, SexCallback,
		WeiboTokenCallback, DataCallback<DialogHolder> {
	ProfileHandler profileHandler = new ProfileHandler(this);
	/**
	 * Each dialog field below holds the last dialog built of its kind, and each input field holds
	 * the widget inside it. A build method hands back the cached dialog only while dialogPending
	 * is set and that dialog is not dismissed.
	 */
	private EditText nikeNameInput;
	private ContentDialog nikeNameDialog;
	private DatePicker birthdayPicker;
	private ContentDialog birthdayDialog;
	ContentDialog sexDialog;
	ContentDialog degreeDialog;
	ContentDialog incomeDialog;
	private EditText emailInput;
	private ContentDialog emailDialog;
	com.sina.weibo.sdk.a.b authInfo;
	com.sina.weibo.sdk.a.a.a ssoHandler;
	/**
	 * Both are filled from AppStore in onInitedHook and are not refreshed anywhere else in this
	 * class.
	 */
	UserInfo userInfo;
	Scores scores;
	private ContentDialog unbindSinaDialog;
	private ContentDialog unbindTencentDialog;
	/**
	 * Each tag is passed as the second ContentDialog constructor argument and compared in onData
	 * against getTitle(), so the tags must stay distinct from one another.
	 */
	private String sinaUnbindTag="ConfirmDeleteSinaWeibo";
	private String tencentUnbindTag="ConfirmDeleteTencentWeibo";
	private String nikeNameTag="NIKENAME";
	private String birthdayTag="BIRTHDAY";
	/**
	 * Starts at the time this activity was constructed. onData sends whatever time this field
	 * holds when the birthday dialog is confirmed. The DatePicker itself is never read there.
	 */
	Calendar calendar=Calendar.getInstance();
	private String sexTag="SEX";
	private String degreeTag="DEGREE";
	private String incomeTag="INCOME";
	private String emailTag="EMAIL";


	/**
	 * These getters call findViewByIdTyped on every call and cache nothing. They only resolve once
	 * setContentView has run in onCreateContent.
	 */
	private SexViewer getSexViewer() {
		return findViewByIdTyped(SexViewer.class, R.id.sexView);
	}

	private TextView getSexScoreView() {
		return findViewByIdTyped(TextView.class, R.id.SexScoreValue);
	}

	private LinearLayout getSexLayout() {
		return findViewByIdTyped(LinearLayout.class, R.id.layoutSex);
	}
	private LinearLayout getSexContainer() {
		return findViewByIdTyped(LinearLayout.class, R.id.wsSex);
	}
	private TextView getDegreeView() {
		return findViewByIdTyped(TextView.class, R.id.txtDegree);
	}

	private TextView getDegreeScoreView() {
		return findViewByIdTyped(TextView.class, R.id.DegreeScoreValue);
	}

	private LinearLayout getDegreeLayout() {
		return findViewByIdTyped(LinearLayout.class, R.id.layoutDegree);
	}
	private LinearLayout getDegreeContainer() {
		return findViewByIdTyped(LinearLayout.class, R.id.wsDegree);
	}
	private TextView getIncomeView() {
		return findViewByIdTyped(TextView.class, R.id.txtIncome);
	}

	private TextView getIncomeScoreView() {
		return findViewByIdTyped(TextView.class, R.id.IncomeScoreValue);
	}

	private LinearLayout getIncomeLayout() {
		return findViewByIdTyped(LinearLayout.class, R.id.layoutIncome);
	}
	private LinearLayout getIncomeContainer() {
		return findViewByIdTyped(LinearLayout.class, R.id.wsIncome);
	}
	private TextView getTagsView() {
		return findViewByIdTyped(TextView.class, R.id.txtTags);
	}

	private TextView getTagsScoreView() {
		return findViewByIdTyped(TextView.class, R.id.TagsScoreValue);
	}

	private LinearLayout getTagsLayout() {
		return findViewByIdTyped(LinearLayout.class, R.id.layoutTags);
	}
	private LinearLayout getTagsContainer() {
		return findViewByIdTyped(LinearLayout.class, R.id.wsTags);
	}
	private TextView getEmailView() {
		return findViewByIdTyped(TextView.class, R.id.txtEmail);
	}

	private TextView getEmailScoreView() {
		return findViewByIdTyped(TextView.class, R.id.EmailScoreValue);
	}

	private LinearLayout getEmailLayout() {
		return findViewByIdTyped(LinearLayout.class, R.id.layoutEmail);
	}
	private LinearLayout getEmailContainer() {
		return findViewByIdTyped(LinearLayout.class, R.id.wsEmail);
	}

	/**
	 * setCalendarViewShown exists from API 11. buildBirthdayDialog calls this only behind a
	 * HONEYCOMB SDK_INT check, which is why the lint warning is suppressed.
	 */
	@SuppressLint("NewApi")
	private void hideCalendarView(DatePicker picker) {
		birthdayPicker.setCalendarViewShown(false);
	}

	private LinearLayout getPasswordLayout() {
		return findViewByIdTyped(LinearLayout.class, R.id.layoutModifyPassword);
	}

	
	/**
	 * One flag is shared by every build*Dialog method and cleared in onData. While it
	 * is false, every build call makes a new dialog. A cached dialog is returned only when the
	 * flag is true and that dialog has not been dismissed.
	 */
	private boolean dialogPending=false;
	/**
	 * Builds the confirmation for unbinding Sina Weibo. Confirming it sends a null token for
	 * PLATFORM_SINA. The dialog is told apart from the others by sinaUnbindTag, which
	 * onData compares against getTitle().
	 */
	final synchronized ContentDialog buildUnbindSinaDialog() {
		// A rebuild happens when nothing is cached, when the cached dialog is dismissed, or when
		// no dialog is pending. Example: buildSexDialog sets the shared flag. A later
		// buildEmailDialog call, made while the old email dialog is still undismissed, then
		// returns that old instance with its old input.
		if(unbindSinaDialog==null||unbindSinaDialog.isDismissed()||!dialogPending){
			dialogPending=true;
			TextView txt = new TextView(this);
			txt.setText("确定要解除绑定新浪微博?");
			txt.setPadding(5, 5, 5, 5);
			txt.setTextColor(Color.WHITE);
			txt.setTextSize(16);
			ContentDialog dialog = new ContentDialog(this, sinaUnbindTag);
			dialog.setTitle("确认解绑");
			dialog.setCustomView(txt);
			dialog.setListener(this);
			dialog.setPositiveVisible(true);
			dialog.setNegativeVisible(true);
			unbindSinaDialog=dialog;
		}
		return unbindSinaDialog;
	}
	/**
	 * Works like buildUnbindSinaDialog, but uses tencentUnbindTag, so a confirm in onData clears
	 * the token for PLATFORM_TENCENT instead.
	 */
	final synchronized ContentDialog buildUnbindTencentDialog() {
		if(unbindTencentDialog==null||unbindTencentDialog.isDismissed()||!dialogPending){
			dialogPending=true;
			TextView txt = new TextView(this);
			txt.setText("确定要解除绑定腾讯微博?");
			txt.setPadding(5, 5, 5, 5);
			txt.setTextColor(Color.WHITE);
			txt.setTextSize(16);
			ContentDialog dialog = new ContentDialog(this, tencentUnbindTag);
			dialog.setTitle("确认解绑");
			dialog.setCustomView(txt);
			dialog.setListener(this);
			dialog.setPositiveVisible(true);
			dialog.setNegativeVisible(true);
			unbindTencentDialog=dialog;
		}
		return unbindTencentDialog;
	}


	/**
	 * Has no listener and no positive or negative buttons. The choice is made through
	 * MaleClickListener and FemaleClickListener, so onData never sees this dialog.
	 */
	final synchronized ContentDialog buildSexDialog() {
		if(sexDialog==null||sexDialog.isDismissed()||!dialogPending){
			dialogPending=true;
			// A white, centred row holds one male and one female SexViewer. Each has its own click
			// listener, built with this activity.
			LinearLayout ll = new LinearLayout(this);
			ll.setPadding(5, 5, 5, 5);
			ll.setGravity(Gravity.CENTER);
			ll.setBackgroundColor(Color.WHITE);
	
			SexViewer male = new SexViewer(this);
			SexViewer female = new SexViewer(this);
			male.setPadding(5, 5, 10, 5);
			female.setPadding(10, 5, 5, 5);
			male.setSex(SexViewer.MALE);
			female.setSex(SexViewer.FEMALE);
			ll.addView(male);
			ll.addView(female);
			male.setOnClickListener(new MaleClickListener(this));
			female.setOnClickListener(new FemaleClickListener(this));
			ContentDialog dialog = new ContentDialog(this, sexTag);
			dialog.setTitle("设置性别");
			dialog.setCustomView(ll);
			sexDialog=dialog;
		}
		return sexDialog;
	}

	/**
	 * Each rebuild replaces emailInput. onData reads the field of the most recently
	 * built dialog.
	 */
	final synchronized ContentDialog buildEmailDialog() {
		if(emailDialog==null||emailDialog.isDismissed()||!dialogPending){
			dialogPending=true;
			emailInput = new EditText(this);
			emailInput.setHint("请输入邮箱");
			emailInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
			emailInput.setSingleLine(true);
			ContentDialog dialog = new ContentDialog(this, emailTag);
			dialog.setTitle("设置邮箱");
			dialog.setCustomView(emailInput);
			dialog.setListener(this);
			dialog.setPositiveVisible(true);
			dialog.setNegativeVisible(true);
			emailDialog=dialog;
		}
		return emailDialog;
	}


	/**
	 * The picker starts from calendar. If the stored user has a non-null Birthday, calendar is
	 * first overwritten with it. Otherwise it keeps its current value, which starts as the
	 * construction time.
	 */
	final synchronized ContentDialog buildBirthdayDialog(Date date) {
		if(birthdayDialog==null||birthdayDialog.isDismissed()||!dialogPending){
			dialogPending=true;
			birthdayPicker = new DatePicker(this);
			if (calendar == null) {
				calendar.setTime(date);
			}
			// Reads AppStore.getUser() afresh rather than the userInfo field set in onInitedHook.
			if (AppStore.getUser().Birthday != null) {
				calendar.setTime(AppStore.getUser().Birthday);
			}
			// Calendar.MONTH and DatePicker months are both zero-based, so the month passes
			// through unchanged.
			birthdayPicker.init(calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH),
					new BirthdayChangedListener(this));
			birthdayPicker.setBackgroundColor(Color.WHITE);
	
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				hideCalendarView(birthdayPicker);
			}
			ContentDialog dialog = new ContentDialog(this, birthdayTag);
			dialog.setTitle("设置生日");
			dialog.setCustomView(birthdayPicker);
			dialog.setListener(this);
			dialog.setPositiveVisible(true);
			dialog.setNegativeVisible(true);
			birthdayDialog=dialog;
		}
		return birthdayDialog;
	}
	
	/**
	 * Builds one row per Degrees entry. Only ItemText is bound to a view by the adapter. Checked
	 * and ItemValue stay in each row's map. No listener is set on the dialog, so selection goes
	 * through DegreeItemClickListener and never reaches onData.
	 */
	final synchronized ContentDialog buildDegreeDialog(int d) {
		if(degreeDialog==null||degreeDialog.isDismissed()||!dialogPending){
			dialogPending=true;
			ListView listview=new ListView(this);
			ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
			for (NameValue n : AppStore.getSettings().Degrees) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				// Compares d as a decimal string with n.Value. For example, d = 3 marks Value "3"
				// as checked, but would not match "03".
				if(String.valueOf(d).equals(n.Value))
					map.put("Checked", true);
				else
					map.put("Checked", false);
				map.put("ItemValue", n.Value);
				map.put("ItemText", n.Name);
				list.add(map);
			}
			listview.setAdapter(new SimpleAdapter(this, list,
					R.layout.listitem, new String[] { "ItemText" },
					new int[] { android.R.id.text1 }));
			listview.setOnItemClickListener(new DegreeItemClickListener(this));
			ContentDialog dialog = new ContentDialog(this, degreeTag);
			dialog.setSized(true);
			dialog.setTitle("选择学历");
			dialog.setCustomView(listview);
			degreeDialog=dialog;
		}
		return degreeDialog;
	}
	
	/**
	 * Mirrors buildDegreeDialog, using AppStore's InComes list and IncomeItemClickListener
	 * instead.
	 */
	final synchronized ContentDialog buildIncomeDialog(int i) {
		if(incomeDialog==null||incomeDialog.isDismissed()||!dialogPending){
			dialogPending=true;
			ListView listview=new ListView(this);
			ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
			for (NameValue n : AppStore.getSettings().InComes) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				if(String.valueOf(i).equals(n.Value))
					map.put("Checked", true);
				else
					map.put("Checked", false);
				map.put("ItemValue", n.Value);
				map.put("ItemText", n.Name);
				list.add(map);
			}
			listview.setAdapter(new SimpleAdapter(this, list,
					R.layout.listitem, new String[] { "ItemText" },
					new int[] { android.R.id.text1 }));
			listview.setOnItemClickListener(new IncomeItemClickListener(this));
			ContentDialog dialog = new ContentDialog(this, incomeTag);
			dialog.setSized(true);
			dialog.setTitle("选择收入");
			dialog.setCustomView(listview);
			incomeDialog=dialog;
		}
		return incomeDialog;
	}
	/**
	 * onInitedHook never sets a listener on the Sina row; it is attached only here.
	 * onCreateContent calls this once, after onInitedHook.
	 */
	private void onPosted() {
		getSinaWeiboLayout().setOnClickListener(new SinaBindClickListener(this));
	}
	private TextView getTelView() {
		return findViewByIdTyped(TextView.class, R.id.txtTel);
	}

	/**
	 * The input starts with the current nickname. Each rebuild replaces nikeNameInput, which
	 * onData reads.
	 */
	final synchronized ContentDialog buildNikeNameDialog(String nikeName) {
		if(nikeNameDialog==null||nikeNameDialog.isDismissed()||!dialogPending){
			dialogPending=true;
			nikeNameInput = new EditText(this);
			nikeNameInput.setHint("请输入昵称");
			nikeNameInput.setText(nikeName);
			nikeNameInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
			nikeNameInput.setSingleLine(true);
			ContentDialog dialog = new ContentDialog(this, nikeNameTag);
			dialog.setTitle("设置昵称");
			dialog.setCustomView(nikeNameInput);
			dialog.setListener(this);
			dialog.setPositiveVisible(true);
			dialog.setNegativeVisible(true);
			nikeNameDialog=dialog;
		}
		return nikeNameDialog;
	}
	
	
	private TextView getReferrerView() {
		return findViewByIdTyped(TextView.class, R.id.txtTJID);
	}
	private TextView getNikeNameView() {
		return findViewByIdTyped(TextView.class, R.id.txtNikeName);
	}
	private TextView getNikeNameScoreView() {
		return findViewByIdTyped(TextView.class, R.id.nikenameScoreValue);
	}
	private LinearLayout getNikeNameLayout() {
		return findViewByIdTyped(LinearLayout.class, R.id.layoutNikename);
	}
	private LinearLayout getNikeNameContainer() {
		return findViewByIdTyped(LinearLayout.class, R.id.wsnikeName);
	}

	private TextView getSinaWeiboView() {
		return findViewByIdTyped(TextView.class, R.id.txtSinaWeibo);
	}

	private TextView getSinaWeiboScoreView() {
		return findViewByIdTyped(TextView.class, R.id.SinaWeiboScoreValue);
	}

	private LinearLayout getSinaWeiboLayout() {
		return findViewByIdTyped(LinearLayout.class, R.id.layoutSinaWeibo);
	}
	private LinearLayout getSinaWeiboContainer() {
		return findViewByIdTyped(LinearLayout.class, R.id.wsSinaWeibo);
	}

	private CheckBox getSinaWeiboCheckBox() {
		return findViewByIdTyped(CheckBox.class, R.id.chkSinaWeibo);
	}

	private TextView getTencentWeiboView() {
		return findViewByIdTyped(TextView.class, R.id.txtTencentWeibo);
	}

	private TextView getTencentWeiboScoreView() {
		return findViewByIdTyped(TextView.class, R.id.TencentWeiboScoreValue);
	}

	private LinearLayout getTencentWeiboLayout() {
		return findViewByIdTyped(LinearLayout.class, R.id.layoutTencentWeibo);
	}
	private LinearLayout getTencentWeiboContainer() {
		return findViewByIdTyped(LinearLayout.class, R.id.wsTencentWeibo);
	}

	private CheckBox getTencentWeiboCheckBox() {
		return findViewByIdTyped(CheckBox.class, R.id.chkTencentWeibo);
	}

	private TextView getBirthdayView() {
		return findViewByIdTyped(TextView.class, R.id.txtBirthday);
	}

	private TextView getBirthdayScoreView() {
		return findViewByIdTyped(TextView.class, R.id.BirthdayScoreValue);
	}

	private LinearLayout getBirthdayLayout() {
		return findViewByIdTyped(LinearLayout.class, R.id.layoutBirthday);
	}
	private LinearLayout getBirthdayContainer() {
		return findViewByIdTyped(LinearLayout.class, R.id.wsBirthday);
	}
	/**
	 * Expects the layout to be set already. For each row it sets the text and the points, hides
	 * the points container (ws*) when the matching ProfileItems flag is true, and attaches the
	 * click listener. The row itself stays clickable even when its points are hidden.
	 */
	@Override
	protected void onInitedHook() {
		userInfo = AppStore.getUser();
		scores = AppStore.getSettings().Scores;
		getTelView().setText(userInfo.UserName);
		getReferrerView().setText(userInfo.ReferrerId);
		getNikeNameView().setText(userInfo.NikeName);
		getNikeNameScoreView().setText(String.valueOf(scores.SetNikeName));
		if(userInfo.ProfileItems.NikeName){
			getNikeNameContainer().setVisibility(View.GONE);
		}
		getNikeNameLayout().setOnClickListener(new EditFieldClickListener(this));

		// A blank token shows the row as unbound with the checkbox cleared. Any other token shows
		// it as bound and checked.
		if (!CommonUtils.isBlank(userInfo.SinaWeiboToken)) {
			getSinaWeiboView().setText("已绑定");
			getSinaWeiboCheckBox().setChecked(true);
		} else {
			getSinaWeiboView().setText("未绑定");
			getSinaWeiboCheckBox().setChecked(false);
		}
		// Both weibo rows show the same scores.SetWeibo value.
		getSinaWeiboScoreView().setText(String.valueOf(scores.SetWeibo));
		if(userInfo.ProfileItems.Sinaweibo){
			getSinaWeiboContainer().setVisibility(View.GONE);
		}
		
		if (!CommonUtils.isBlank(userInfo.TencentWeiboToken)) {
			getTencentWeiboView().setText("已绑定");
			getTencentWeiboCheckBox().setChecked(true);
		} else {
			getTencentWeiboView().setText("未绑定");
			getTencentWeiboCheckBox().setChecked(false);
		}

		getTencentWeiboScoreView().setText(String.valueOf(scores.SetWeibo));
		if(userInfo.ProfileItems.Tencentweibo){
			getTencentWeiboContainer().setVisibility(View.GONE);
		}
		getTencentWeiboLayout().setOnClickListener(
				new TencentBindClickListener(this));

		getBirthdayView().setText(CommonUtils.formatDate(userInfo.Birthday));
		getBirthdayScoreView().setText(String.valueOf(scores.SetBirthday));
		if(userInfo.ProfileItems.Birthday){
			getBirthdayContainer().setVisibility(View.GONE);
		}
		getBirthdayLayout().setOnClickListener(new BirthdayClickListener(this));
		
		getSexViewer().setSex(userInfo.Sex);
		getSexScoreView().setText(String.valueOf(scores.SetSex));
		if(userInfo.ProfileItems.Sex){
			getSexContainer().setVisibility(View.GONE);
		}
		getSexLayout().setOnClickListener(new NameClickListener(this));
		
		// The numeric Degree and Income codes are turned into display names by the AppStore
		// settings lookups.
		getDegreeView().setText(AppStore.getSettings().getDegree(userInfo.Degree));
		getDegreeScoreView().setText(String.valueOf(scores.SetDegree));
		if(userInfo.ProfileItems.Degree){
			getDegreeContainer().setVisibility(View.GONE);
		}
		getDegreeLayout().setOnClickListener(new DegreeClickListener(this));
		
		getIncomeView().setText(AppStore.getSettings().getInCome(userInfo.Income));
		getIncomeScoreView().setText(String.valueOf(scores.SetIncome));
		if(userInfo.ProfileItems.Income){
			getIncomeContainer().setVisibility(View.GONE);
		}
		getIncomeLayout().setOnClickListener(new IncomeClickListener(this));
		
		getEmailView().setText(userInfo.Email);
		getEmailScoreView().setText(String.valueOf(scores.SetEmail));
		if(userInfo.ProfileItems.Email){
			getEmailContainer().setVisibility(View.GONE);
		}
		getEmailLayout().setOnClickListener(new ProfileFieldClickListener(this));
		
		// show at most the first two tags, followed by "..." when there are more
		String sb="";
		// Traces: tags [A,B,C,D] give "A,B..."; [A,B] gives "A,B"; [A] gives "A"; an empty list
		// gives "". The comma is only added after index 0, and only when a second tag follows.
		for(int i=0;i<userInfo.Tags.size();i++){
			if(i<2){
				sb+=userInfo.Tags.get(i).Name;
				if(i<userInfo.Tags.size()-1 && i<1) 
					sb+=",";
			}
			if(i==2)
				sb+="...";
		}
		getTagsView().setText(sb);
		getTagsScoreView().setText(String.valueOf(scores.SetTags));
		if(userInfo.ProfileItems.Tag){
			getTagsContainer().setVisibility(View.GONE);
		}
		getTagsLayout().setOnClickListener(new TagsClickListener(this));

		getPasswordLayout().setOnClickListener(
				new ModifyPasswordClickListener(this));

	}

	/**
	 * Like onBirthdaySet, onDegreeSet, onIncomeSet, onEmailSet and onWeiboTokenSet, this ignores
	 * its argument and only calls sendInitMessage.
	 */
	@Override
	public void onSexSet(int i) {
		sendInitMessage();

	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		// The layout must be set before onInitedHook, because every view getter resolves views
		// from it.
		setContentView(R.layout.activity_edit_profile);
		onInitedHook();
		onPosted();
	}

	@Override
	public void onWeiboTokenSet(String token, String uid) {
		sendInitMessage();
	}

	@Override
	public void onBirthdaySet(Date date) {
		sendInitMessage();
	}

	/**
	 * Reached from loadData's getUserInfo request. Unlike the setter callbacks, it calls
	 * sendReadyMessage.
	 */
	@Override
	public void onSuccess(UserInfo result) {
		sendReadyMessage();
	}

	@Override
	public void onData(DialogHolder dialogHolder) {
		// Clearing the flag first means the next build*Dialog call of any kind creates a fresh
		// dialog. This happens on cancel as well as confirm.
		dialogPending=false;
		if (dialogHolder.action.equals(ContentDialog.ACTION_CANCEL)) {
			dialogHolder.dialog.dismiss();
		} else {
			// A blank nickname sends nothing, but the dialog is still dismissed below.
			if (dialogHolder.dialog.getTitle().equals(nikeNameTag)) {
				String nikeName = nikeNameInput.getText().toString();
				if (!CommonUtils.isBlank(nikeName)) {
					ProfileUpdater profileUpdater=new ProfileUpdater(this);
					profileUpdater.setNickname(this, nikeName);
				}

			} else if (dialogHolder.dialog.getTitle().equals(birthdayTag)) {
				// The birthday comes from the calendar field, not from the picker widget. The null
				// check guards that local copy.
				final Calendar calendar = this.calendar;
				if (calendar != null) {
					ProfileService profileService=new ProfileService(this);
					profileService.setBirthday(this, calendar.getTime());
				}
			} else if (dialogHolder.dialog.getTitle().equals(emailTag)) {
				final String email = emailInput.getText().toString();
				if (!CommonUtils.isBlank(email)) {
					ProfileService profileService=new ProfileService(this);
					profileService.setEmail(this, email);
				}
			} else if (dialogHolder.dialog.getTitle().equals(sinaUnbindTag)) {
				// An unbind sends null for all four token values of the platform.
				ProfileService profileService=new ProfileService(this);
				profileService.setWeiboToken(this, ProfileService.PLATFORM_SINA, 
						null, null, null, null);
			} else if (dialogHolder.dialog.getTitle().equals(tencentUnbindTag)) {
				ProfileService profileService=new ProfileService(this);
				profileService.setWeiboToken(this, ProfileService.PLATFORM_TENCENT, 
						null, null, null, null);
			}
			// Every confirm dismisses the dialog, including when the input was blank or no tag
			// matched.
			dialogHolder.dialog.dismiss();
		}
	}

	@Override
	public void onDegreeSet(int i) {
		sendInitMessage();
		
	}

	@Override
	public void onIncomeSet(int i) {
		sendInitMessage();
	
	}

	/**
	 * The result arrives in onSuccess(UserInfo), which calls sendReadyMessage.
	 */
	@Override
	protected void loadData() {
		ProfileService profileService=new ProfileService(this);
		profileService.getUserInfo(this);
		
	}

	/**
	 * The String form of onSuccess, like the setter callbacks, only calls sendInitMessage.
	 */
	@Override
	public void onSuccess(String t) {
		sendInitMessage();
	}

	@Override
	public void onEmailSet(String string) {
		sendInitMessage();
	}

	/**
	 * Every result, whatever its request code, is passed on to ssoHandler. That handler is created
	 * in onCreate, so it exists before any result can arrive.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// SSO 授权回调
		ssoHandler.a(requestCode, resultCode, data);
	}

	/**
	 * authInfo is built with the application context, and ssoHandler is built from authInfo.
	 * onActivityResult relies on both being set here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("EditProfile", "create");
		authInfo = new com.sina.weibo.sdk.a.b(this.getApplicationContext(),
				"YOUR_WEIBO_APP_KEY", "http://www.redirect.example",
				"");
		ssoHandler = new com.sina.weibo.sdk.a.a.a(this, authInfo);
	}

	@Override
	public boolean onKeyDown(int  keyCode,KeyEvent  e){
		// the menu key toggles the side drawer
		if(KeyEvent.KEYCODE_MENU==keyCode){
			if(drawerLayout!=null){
        		if(!drawerLayout.isDrawerOpen(Gravity.LEFT)){
        			drawerLayout.openDrawer(Gravity.LEFT);
        		}else{
        			drawerLayout.closeDrawer(Gravity.LEFT);
        		}
        	}
			return true;
		}else{
			return super.onKeyDown(keyCode,e);
		}
	}

	/**
	 * Home finishes the activity. Every item returns true, so no selection falls through to the
	 * superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			this.finish();
			break;
		}
		return true;
	}
}
