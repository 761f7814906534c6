/*
 * Pages exchange records. loadPage asks ProductApi for one page with this view as listener, and
 * the base pager turns each record into an ExchangeItem through createView. The total count is
 * posted to ExchangesHandler as message 200, and load errors post message 300. setParentContext
 * must run before the first load, since it creates the presenter handed to ProductApi.
 */
package tx.xzyb.activities.membercenter.dhscfx;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.xzyb.ViewCallback;
import tx.xzyb.data.Exchange;
import tx.xzyb.service.ExchangeListener;
import tx.xzyb.service.ProductApi;
import tx.exchange.util.XzybPagerView;

public class ExchangesPagerView extends XzybPagerView<Exchange> implements ExchangeListener {
	private TextView productNumView;
	private LinearLayout exchangeNumLayout;
	private ExchangesPagerCallback presenter;
	ViewCallback parentContext ;
	private final Handler handler = new ExchangesHandler(this);	

	public ExchangesPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}	
	
	public ExchangesPagerView(Context context) {
		super(context);
	}

	public ExchangesPagerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
		
	public View createView(Exchange item) {
		ExchangeItem view = new ExchangeItem(getContext());
		view.setExchange(item);
		return view;
	}

	/***
	 * 数据加载成功
	 */
	public void onExchanges(List<Exchange> items,int totalCount){
		sendData(items,totalCount);
		
		Message message = new Message();
		message.what = 200;
		Bundle bundle = new Bundle();
		// The total count travels in the message's data bundle under the key product_num.
		bundle.putInt("product_num", totalCount);
		message.setData(bundle);
		handler.sendMessage(message);
	}
	
	/***
	 * 加载出错
	 */
	public void onError(Exception ex) {
		sendError(ex);
		Message message = new Message();
		// Message 300 carries no data; only its what code signals the failed load to the handler.
		message.what = 300;
		handler.sendMessage(message);
	}	

	public LinearLayout getExchang_num() {
		return exchangeNumLayout;
	}

	public TextView getProduct_num() {
		return productNumView;
	}
	
	/**
	 * 表示兑换条数布局。
	 * @param layout
	 */
	public void setExchang_num(LinearLayout layout){
		this.exchangeNumLayout = layout;
	}

	/**兑换的条数*/
	public void setProduct_num(TextView tv){
		this.productNumView = tv;
	}	
	
	public void setParentContext(ViewCallback context){
		this.parentContext = context;
		// Each call replaces the presenter with a new one built around this view.
		this.presenter = new ExchangesPagerCallback(this);	
	}	
	
	/***
	 * 加载一页数据
	 */
	public void loadPage(int page ,int rows) {		
		// This view is passed as the listener, so results return through onExchanges or onError.
		new ProductApi(this.presenter).getExchanges(this,page,rows);
	}
}
