/*
 * A single input row for an exchange form. Keywords in the hint set keyboard and line options, the
 * type picks the validation rule, and the bank type turns the field into a picker. The picker is
 * built lazily by getBankDialog, opened by ExchangeItemOpenBankListener and filled back by
 * BankItemClickListener, which reads bankNames and bankDialog directly.
 */
package tx.exchange.util;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.android.utils.CommonUtils;
import app.xzyb.MessageType;
import app.xzyb.R;

public class ExchangeFormItem extends RelativeLayout {

	public static int TYPE_TEXT = 0;
	public static int TYPE_PHONE = 1;
	public static int TYPE_NUMBER = 2;
	public static int TYPE_EMAIL = 3;
	public static int TYPE_BANK = 4;
	
	private int type = TYPE_TEXT;
	
	private String hint = "";
	private String commitValue="";
	/**
	 * Picker rows are built in this order, and BankItemClickListener relies on it when mapping a
	 * tapped position back to a name.
	 */
	String[] bankNames = { "中国银行", "建设银行", "农业银行", "工商银行", "招商银行", "兴业银行",
			"中信银行" };
	private String bankKey = "BANK";
	ContentDialog bankDialog;
	public ExchangeFormItem(Context context, String hint,String commitValue,int type) {
		super(context);
		this.type = type;
		this.hint = hint;
		this.commitValue = commitValue;
		init(context);
	}

	private void init(Context context) {
  
		    // Attaches the row layout to this view so the three child lookups below resolve inside
		    // it; it must run before any getter is called.
		    LayoutInflater.from(context).inflate(
				R.layout.exchangeitem, this);

		getTextView().setHint(hint);
		getImageView().setVisibility(GONE);
		// A blank commitValue hides the secondary text view instead of showing empty text.
		if(CommonUtils.isBlank(commitValue)) {
			getCommitTextView().setVisibility(GONE);
		} else {
			getCommitTextView().setText(commitValue);
		}
		if(type == TYPE_BANK) {
			getImageView().setVisibility(VISIBLE);
			// For the bank type the text box cannot take focus, so taps go to the click listener
			// that shows the picker instead of starting text entry.
			getTextView().setFocusable(false);
			getTextView().setOnClickListener(new ExchangeItemOpenBankListener(this));
			setClickable(true);
			getTextView().setClickable(true);
		}
		// Hints containing any of these keywords keep the field on one line; the next block gives
		// a nearly identical set an IME Next action.
		if(hint.contains("姓名") || hint.contains("名称") || hint.contains("手机") || hint.contains("电话") || hint.contains("游戏服务器") || hint.contains("游戏大区")||hint.contains("游戏账户")|| hint.contains("游戏角色")|| hint.contains("卡号")|| hint.contains("账号")|| hint.contains("开户名")|| hint.contains("游戏角色")) {
			getTextView().setSingleLine(true);
		}
		if(hint.contains("姓名") || hint.contains("名称") || hint.contains("手机") || hint.contains("电话") || hint.contains("游戏服务器") || hint.contains("游戏大区")||hint.contains("游戏账户")|| hint.contains("卡号")|| hint.contains("账号")|| hint.contains("开户名")|| hint.contains("游戏角色")) {
			getTextView().setImeOptions(EditorInfo.IME_ACTION_NEXT);
		}
		if(hint.contains("手机") || hint.contains("电话"))
		{
			getTextView().setInputType(InputType.TYPE_CLASS_PHONE);
		}
		// This runs after the phone check, so a hint that matches both keyword sets ends up with
		// the numeric input type.
		if(hint.contains("QQ") || hint.contains("银行账号") || hint.contains("银行卡号")) {
			getTextView().setInputType(InputType.TYPE_CLASS_NUMBER);
		}
	}

	private void showWarning(String message)
	{
		MessageHelper.showWithOffset(getContext(), MessageType.warning, message, 0, 0);
	}

	/**
	 * A new picker is built on first use and again after the previous one was dismissed, so each
	 * opening gets a fresh ListView and adapter.
	 */
	final ContentDialog getBankDialog() {
		if (bankDialog == null || bankDialog.isDismissed()) {

			ListView listView = new ListView(getContext());

			List<Map<String, String>> listItems = new ArrayList<Map<String, String>>();
			for (int i = 0; i < bankNames.length; i++) {
				Map<String, String> listItem = new HashMap<String, String>();
				listItem.put("ItemValue", bankNames[i]);
				listItem.put("ItemText", bankNames[i]);
				listItems.add(listItem);
			}

			// Only the ItemText key is bound to the row's text1 view; ItemValue is carried in the
			// map but not displayed.
			SimpleAdapter simAdapt = new SimpleAdapter(getContext(), listItems,
					R.layout.listitem, new String[] { "ItemText" },
					new int[] { android.R.id.text1 });

			listView.setAdapter(simAdapt);
			listView.setOnItemClickListener(new BankItemClickListener(this));
			bankDialog = new ContentDialog(getContext(), bankKey);

			bankDialog.setSized(true);
			bankDialog.setTitle("选择银行");
			bankDialog.setCustomView(listView);
		}
		return bankDialog;
	}

	private TextView getCommitTextView() {
		return (TextView) findViewById(R.id.textView1);
	}
	private ImageView getImageView() {
		return (ImageView) findViewById(R.id.imageView1);
	}
	private EditText getTextView() {
		return (EditText) findViewById(R.id.editText1);
	}
	
	/**
	 * EditText输入框验证
	 * @return boolean类型 true=正确；false=不正确
	 * */
	public boolean validate()
	{
		String val = getTextView().getText().toString().trim();
		if(CommonUtils.isBlank(val)) { 
			showWarning("请填写"+ hint); 
		}
		else if(type == TYPE_PHONE && !Pattern.compile("^1[3|4|5|8][0-9]\\d{8}$").matcher(val).find()) {
			// Phone numbers must be 11 digits starting with 1: 13812345678 passes, while the
			// 10-digit 1381234567 shows this warning.
			showWarning(hint+"不正确");
		}
		else if(type == TYPE_NUMBER && !Pattern.compile("^\\d+$").matcher(val).find()) {
			showWarning(hint+"不正确");
		}
		else if(type == TYPE_EMAIL && !Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*").matcher(val).matches()) {
			// The email pattern is applied with matches, so the whole trimmed text must fit the
			// pattern, not just part of it.
			showWarning(hint+"不正确");
		}
		else {
			return true;
		}
		return false;
	}
	
	public String getText(){
		return getTextView().getText().toString().trim() ;
	}
	
	public void setText(String text){
		getTextView().setText(text);
	}
}
