/*
 * Renders one exchange record. setExchange fills the date, product name and coloured status, then
 * appends name/value detail rows. It also shows a summary built from the free-text comment and an
 * optional merchant phone line, and attaches click listeners to the title, the record body and the
 * phone area. Comment parsing splits on full-width commas and searches for fixed markers.
 */
package tx.xzyb.activities.membercenter.dhscfx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.xzyb.R;
import tx.xzyb.activities.membercenter.exchange.TelClickListener;
import tx.xzyb.data.Exchange;
import tx.xzyb.data.NameValue;

public class ExchangeItem extends LinearLayout {
	private Exchange exchange;
	private boolean 	hasMerchantAddress = false;

	public ExchangeItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ExchangeItem(Context context) {
		super(context);
		initView(context);
	}

	// 选取商品有效期
	private String extractValidity(String comment) {
		// Returns the text between the validity marker and the next full-width full stop. If there
		// is no such stop, it returns everything after the marker on that line, and with no marker
		// it returns an empty string. Example: 'xx有效期至X。Y' gives 'X'.
		if (comment.indexOf("有效期至") != -1) {
			Pattern p = Pattern.compile("有效期至(.*?)。");
			Matcher m = p.matcher(comment);
			if (m.find()) {
				String validity = m.group(1);
				return validity;
			} else {
				Pattern p1 = Pattern.compile("有效期至(.*)");
				Matcher m1 = p1.matcher(comment);
				if (m1.find()) {
					String validity = m1.group(1);
					return validity;
				}
				else {
					return "";
				}
			}
		} else {
			return "";
		}
	}

	private void addNameValueRow(NameValue nv) {
		// Rows are appended to itemwarp and never removed, so calling setExchange twice on one
		// view leaves both sets of rows.
		LinearLayout layout = (LinearLayout) findViewById(R.id.itemwarp);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View row = inflater.inflate(R.layout.exchange_namavalue, null);

		TextView tvName = (TextView) row.findViewById(R.id.textName);
		TextView tvValue = (TextView) row.findViewById(R.id.textValue);
		tvName.setText(nv.Name + "：");
		tvValue.setText(nv.Value);
		layout.addView(row);
	}

	/** 构造兑换说明信息 */
	private String buildCommentText(String comment) {
		// Builds the summary in this order: address segments, consumption code, score, then
		// failure reasons. Example: '商家地址A，您的消费码为B' gives '地址A', then '消费码B' and '积分：' plus the
		// score, each on a new line.
		String comment_string = "";

		// 选出商家地址
		String[] s = comment.split("\\，");
		// Several address segments are joined with no separator. Each match sets
		// hasMerchantAddress, so the next part starts on a new line.
		for (String s2 : s) {
			if (s2.indexOf("商家地址") != -1) {
				s2 = s2.trim();
				comment_string += s2.replace("商家", "");
				this.hasMerchantAddress = true;
			}
		}

		// 选取消费码
		for (String s2 : s) {
			// The code gets a line break only if an address came before it. The flag is then set,
			// so the score follows on a new line.
			if (s2.indexOf("您的消费码为") != -1) {
				s2 = s2.trim();
				if (this.hasMerchantAddress) {
					comment_string += "\r\n" + s2.replace("您的消费码为", "消费码");
				} else {
					comment_string += s2.replace("您的消费码为", "消费码");
				}
				this.hasMerchantAddress = true;
			}
		}

		// 选取积分
		if (hasMerchantAddress) {
			comment_string += "\r\n积分：" + exchange.Score;
		} else {
			comment_string += "积分：" + exchange.Score;
		}

		// 选取兑换失败原因
		for (String s2 : s) {
			s2 = s2.trim();
			if (s2.indexOf("兑换失败原因") != -1) {
				comment_string += "\r\n" + s2.replace("。", "").replace("兑换", "");
			}
		}
		return comment_string;
		
	}

	
	private TextView getTextTel() {
		return (TextView)findViewById(R.id.textViewTel);	
	}
	
	private RelativeLayout getLayoutTelHandler() {
		return (RelativeLayout)findViewById(R.id.layouttelhandler);	
	}	
	
	private LinearLayout getLayoutTelWarp() {
		return (LinearLayout)findViewById(R.id.layouttelwarp);
	}	
	
	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.exchangehistoryitem,this);
	}
	
	public void disableClick(){
		View view1 = findViewById(R.id.layoutdata);
		view1.setClickable(false);
		findViewById(R.id.imageView2).setVisibility(View.GONE);
	}	
		
	public void setExchange(final Exchange e) {
		exchange = e;
		// 兑换记录的日期
		TextView tv = (TextView) findViewById(R.id.textView1);
		tv.setText(app.android.utils.CommonUtils.formatDate(e.ExchangeData,"yyyy-MM-dd HH:mm"));
		
		// 商品名称
		tv = (TextView) findViewById(R.id.textTitle);
		tv.setText(e.ProductName);
	
		// 兑换状态
		tv=(TextView)findViewById(R.id.textViewStatus);
		// Any other status leaves the layout's default text and colour.
		if(e.Status == Exchange.Success){
			tv.setText("兑换成功");
			tv.setTextColor(getResources().getColor(R.color.cgreen));
		}
		else if(e.Status == Exchange.Fail){
			tv.setText("兑换失败");
			tv.setTextColor(getResources().getColor(R.color.cred));
		}
		else if(e.Status == Exchange.Processing){
			tv.setText("兑换处理中");
			tv.setTextColor(getResources().getColor(R.color.cyellow));
		}

		// 商品详细信息
		List<NameValue> list = new ArrayList<NameValue>();
		list.add(new NameValue("订单号", e.OrderNo));
		// Values other than 0 and 1 add no usage row.
		if(e.ConsumptionStatus == 0)
			list.add(new NameValue("使用状态", "未使用"));
		if(e.ConsumptionStatus == 1)
			list.add(new NameValue("使用状态", "已使用"));
		
		list.add(new NameValue("数量", String.valueOf(e.Num)));
		// Comment must be non-null here, since extractValidity calls indexOf on it before the
		// blank check below.
		if(!app.android.utils.CommonUtils.isBlank(extractValidity(e.Comment))) {
			list.add(new NameValue("有效期",extractValidity(e.Comment)));
		}
		
		for (NameValue nv : list) {
			addNameValueRow(nv); // 每次循环添加一个name/value对
		}

		// 点击商品名称查看商品详情
		findViewById(R.id.layoutTitle).setOnClickListener(new ProductDetailClickListener(this,e));

		// 显示兑换说明
		if (app.android.utils.CommonUtils.isBlank(e.Comment)) {
			findViewById(R.id.textView2).setVisibility(View.GONE);
			findViewById(R.id.spliter1).setVisibility(View.GONE);
		} else {
			// Cleared first because buildCommentText reads this flag from its first use to place
			// line breaks.
			this.hasMerchantAddress = false;
			tv = (TextView) findViewById(R.id.textView2);
			tv.setText(this.buildCommentText(e.Comment));
		} 

		// 点击查看兑换详情
		findViewById(R.id.layoutdata).setOnClickListener(new ExchangeDetailClickListener(this,e));

		// A blank phone hides the whole phone block and attaches no listener.
		if (app.android.utils.CommonUtils.isBlank(e.Tel)) {
			getLayoutTelWarp().setVisibility(View.GONE);
		} else {
			getTextTel().setText("商家电话：" + e.Tel);
			getLayoutTelHandler().setOnClickListener(new TelClickListener(this,e));
		}
		
	}

}
