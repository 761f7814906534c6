/*
 * Pages favourite ads and groups them by day. createView builds a tile per Favicon, and the
 * overridden addItemView adds a date header and a fresh FlowLayout whenever a tile's day has not
 * been seen yet, then puts the tile into the latest FlowLayout. A day that reappears after another
 * day has started joins the latest group, so grouping is right only when items arrive ordered by
 * day. setParentContext must run first, since it creates the presenter passed to AdApi.
 */
package tx.xzyb.activities.membercenter.dhscfx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tx.android.ui.FlowLayout;
import tx.android.ui.IcoButton;
import tx.android.ui.NetImageView;
import app.android.utils.CommonUtils;
import app.android.utils.ScreenUtils;
import app.xzyb.R;
import app.xzyb.ViewCallback;
import tx.xzyb.common.RepeatView;
import tx.xzyb.data.Favicon;
import tx.xzyb.data.RemoveCollectAdResponse;
import tx.xzyb.service.AdApi;
import tx.xzyb.service.FaviconsCallback;
import tx.xzyb.service.RemoveCollectAdCallback;
import tx.exchange.util.XzybPagerView;

@SuppressLint("HandlerLeak")
public class FaviconsPagerView extends XzybPagerView<Favicon> implements RemoveCollectAdCallback, FaviconsCallback {
	private FaviconsPagerCallback presenter;
	ViewCallback parentContext;
	FlowLayout flowLayout;
	List<String> dateLabels = new ArrayList<String>();
	int messageWhat=1;
	Handler handler=new FaviconsHandler(this);

	public FaviconsPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
		
	public FaviconsPagerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FaviconsPagerView(Context context) {
		super(context);
	}
		
	/**
	 * 收藏内容显示的方式
	 */
	public View createView(Favicon item) {
		// Images are requested as squares one third of the screen width less 30. A width of 1080
		// gives (1080 - 30) / 3 = 350, and integer division drops any remainder.
		int width = (ScreenUtils.getScreenWidth(getContext()) - 30)/3;		
		LayoutInflater inflater = LayoutInflater.from(getContext());
		RepeatView itemView = (RepeatView)inflater.inflate(R.layout.faviconitem, null);
		
		LinearLayout.LayoutParams partParams =  new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1f);
		partParams.setMargins(2, 0, 2, 10);
		itemView.setLayoutParams(partParams);		
		
		TextView textView = (TextView)itemView.findViewById(R.id.textView1);
		NetImageView imageView = (NetImageView)itemView.findViewById(R.id.netImageView1);
		IcoButton ibutton = (IcoButton)itemView.findViewById(R.id.icoButton1);
		imageView.load(item.ImagePath, width, width);
		textView.setText(item.Title);
		ibutton.setText(item.FaviconCount + "人收藏过");
		// The tag holds the Favicon, and addItemView reads its FaviconData from it to pick the
		// group.
		itemView.setTag(item);
		itemView.setRepeatListener(new FaviconItemListener(this),5*1000L);

		return itemView;
	}
	
	/**
	 * 加载更多数据
	 */
	public void loadPage(int page, int rows) {
		new AdApi(this.presenter).getFavicons(this, page, rows);
	}
	
	@Override
	protected void addItemView(View view){
		// A tile dated today is labelled 今天, so dateLabels holds display labels, not raw dates.
		String day = CommonUtils.formatDate(((Favicon)view.getTag()).FaviconData,"yyyy-MM-dd");
		if(day.equals(CommonUtils.formatDate(new Date(),"yyyy-MM-dd"))) {
			day = "今天";
		}
		
		// Header and flow layout go through super.addItemView, so this override is not re-entered;
		// it would read a Favicon tag that they lack.
		if(!dateLabels.contains(day)){
			dateLabels.add(day);
		
			TextView titleView = new TextView(this.getContext());
			titleView.setText(day);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1f);
			params.setMargins(0, 0, 0, 10);
			titleView.setGravity(Gravity.LEFT);
			titleView.setLayoutParams(params);	
			super.addItemView(titleView);
		
			flowLayout = new FlowLayout(this.getContext());
			flowLayout.setTotalWeight(1);
			LinearLayout.LayoutParams partParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1f);
			partParams.setMargins(0, 0, 0, 10);
			flowLayout.setLayoutParams(partParams);		
			super.addItemView(flowLayout);
		}
		
		flowLayout.addItem(view);	
	}
	
	//清空并重新加载
	public void reset() {
		// dateLabels and flowLayout are cleared before loadNextPage, so the first reloaded tile
		// opens a new group instead of joining a removed layout.
		this.clearItems();
		this.resetPaging();	
		dateLabels.clear();//重置分组标记
		flowLayout = null;
		loadNextPage();
	}
	
	//删除收藏之后
	@Override
	public void onSuccess(RemoveCollectAdResponse response) {
		// A status code of 200 posts a message with what set to messageWhat, which is 1. Any other
		// code shows a short failure toast.
		if(response.CommStatusCode==200){//删除成功
			Message msg=new Message();
			msg.what=messageWhat;
			this.handler.sendMessage(msg);			
		}else {
			Toast.makeText(getContext(), "删除失败！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onError(Exception ex) {
		sendError(ex);
	}	
	
	public void setParentContext(ViewCallback context){
		this.parentContext = context;
		this.presenter = new FaviconsPagerCallback(this);	
	}

	/**
	 * 加载数据的回调
	 */
	@Override
	public void onFaviconsLoaded(List<Favicon> items,int totalCount) {
		// Page data goes to the base pager's sendData, which hands each item to createView and the
		// overridden addItemView.
		sendData(items,totalCount);
	}
}
