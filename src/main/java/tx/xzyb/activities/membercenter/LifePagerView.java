/*
 * Shows a paged feed of life-square entries, fetching each page through LifeSquareFetcher with the
 * current city, area and category id. onLoaded regroups every page into banners (InfoType 2), then
 * half-width tiles (InfoType 1), then list rows (InfoType 0), and passes the result and the
 * server's total to the base pager. createView then builds a WondLifeItem laid out for each type.
 * Banner and tile counts, and the next tile grid slot, accumulate across pages until reset()
 * clears them and loads again. Scroll events are sent as broadcasts so other components can react.
 */
package tx.xzyb.activities.membercenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import app.android.utils.ScreenUtils;
import app.xzyb.ViewCallback;
import tx.xzyb.data.GetLifeSquareInfoResponse;
import tx.xzyb.data.LifeSquareInfo;
import tx.xzyb.service.LifeSquareFetcher;
import tx.xzyb.service.LifeSquareListener;
import tx.exchange.util.Aditem;
import tx.exchange.util.CollectAditem;
import tx.exchange.util.WondLifeItem;
import tx.exchange.util.XzybNewPagerView;

public class LifePagerView extends XzybNewPagerView<LifeSquareInfo> implements
		LifeSquareListener
{
	private String area;
	private String busscenter;
	private String categoryName;
	private int categoryId;
	private String city;
	/**
	 * Next free position in the 2x2 tile grid, from 0 to 3; it reaches 4 after four tiles and is
	 * set back to 0 only by reset().
	 */
	private int typeOneSlot = 0;
	private int bannerCount = 0;
	private int typeOneCount = 0;
	private int pageIndex = 0;
	private String keyword = "";
	private String orderType;
	private String orderby;

	int pendingCount = 0;
	private List<BroadcastReceiver> receivers = null;
	ViewCallback parentContext;
	private LifePagerCallback presenter;
	private ImageView searchHandler;
	CollectAditem collectAd = null;
	Aditem topAd;
	Aditem bottomAd;
	RelativeLayout headerLayout;
	boolean busy = false;

	private Object lock = new Object();

	public LifePagerView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public LifePagerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public LifePagerView(Context context)
	{
		super(context);
	}

	/**
	 * Returns null for any InfoType other than 0, 1 or 2. onLoaded keeps only those three, which
	 * createView relies on, because it calls setTag on the result.
	 */
	private WondLifeItem createItem(LifeSquareInfo e)
	{
		WondLifeItem result = null;

		if (e.InfoType == 2)
		{
			result = new WondLifeItem(this.getContext() , 2 , this.receivers) ;
				   
			result.setFullWidthWondLife(e);
			// Banners span the screen width minus 20 pixels and use the entry id as their view id.
			result.setImageSize(ScreenUtils.getScreenWidth(this.getContext())- 20, 0);
			result.setId(e.LifeSquareInfoId);
			result.reloadImage();
		}
		else if (e.InfoType == 0)
		{
			result = new WondLifeItem(this.getContext() , 0 , this.receivers) ;
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT , 1.0f);

			param.setMargins(0, 0, 0, 10);
			result.setLayoutParams(param);

			// Integer division runs before the multiply. For example, a 720-pixel screen gives
			// (700/8)*3 = 87*3 = 261 pixels.
			int width = (ScreenUtils.getScreenWidth(this.getContext())-20)/8*3;

			result.setWondLife(e);
			result.setImageSize(width, 0);
			result.setId(e.LifeSquareInfoId);
			result.reloadImage();
		}
		else if (e.InfoType == 1)
		{
			result = new WondLifeItem(this.getContext() , 1 , receivers) ;
			// Half of the screen width minus 20; for example, 720 gives 350, and each tile view is
			// 345 wide. The four slots use fixed view ids 110001 to 110004 so later tiles can be
			// placed RIGHT_OF or BELOW earlier ones. Top-left, top-right, bottom-left and
			// bottom-right are filled in that order. A fifth or later tile gets no layout params
			// or id.
			int width = (ScreenUtils.getScreenWidth(this.getContext())-20) / 2 ;
			
			if (this.typeOneSlot == 0)
			{
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
						width - 5, LinearLayout.LayoutParams.WRAP_CONTENT);
				param.setMargins(0, 10, 5, 0);
				param.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
				result.setLayoutParams(param);
				result.setId(110001);

				this.typeOneSlot++;
			}
			else if (this.typeOneSlot == 1)
			{
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
						width - 5, LinearLayout.LayoutParams.WRAP_CONTENT);
				param.setMargins(0, 10, -5, 0);
				param.addRule(RelativeLayout.RIGHT_OF, 110001);
				param.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
				result.setLayoutParams(param);
				result.setId(110002);

				this.typeOneSlot++;

			}
			else if (this.typeOneSlot == 2)
			{
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
						width - 5, LinearLayout.LayoutParams.WRAP_CONTENT);
				param.setMargins(0, 10, 5, 10);
				param.addRule(RelativeLayout.BELOW, 110001);
				param.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
				result.setLayoutParams(param);
				result.setId(110003);

				this.typeOneSlot++;

			}
			else if (this.typeOneSlot == 3)
			{
				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
						width - 5, LinearLayout.LayoutParams.WRAP_CONTENT);
				param.setMargins(0, 10, -5, 10);
				param.addRule(RelativeLayout.RIGHT_OF, 110003);
				param.addRule(RelativeLayout.BELOW, 110002);
				result.setLayoutParams(param);
				result.setId(110004);

				this.typeOneSlot++;

			}

			result.setHalfWidthWondLife(e);
			result.setImageSize(width, 0);
			result.reloadImage();
		}

		return result;
	}

	@Override
	public View createView(LifeSquareInfo e)
	{
		View result = this.createItem(e);
		result.setTag(e);

		return result;
	}

	@Override
	public void loadPage(int pageIndex, int pageSize)
	{
		// setCity must have been called first, since a null city throws here. The nationwide value
		// 全国 is sent as an empty city name. Keyword, order and business-centre values are not
		// passed to the fetcher.
		String cityName = this.city;
		if (cityName.equals("全国"))
		{
			cityName = "";
		}

		// presenter is created only in setParentContext, so that must run before any page is
		// loaded.
		LifeSquareFetcher fetcher = new LifeSquareFetcher(this.presenter);
		fetcher.loadLifeSquareInfo(this, pageIndex, pageSize, cityName,
				this.area, this.getCategoryid());
	}

	@Override
	protected synchronized void addItemView(View view)
	{
		super.addItemView(view);
	}

	public void setReceivers(List<BroadcastReceiver> receivers)
	{
		this.receivers = receivers;
	}

	@Override
	public void onLoaded(GetLifeSquareInfoResponse response)
	{
		// Each type is collected in its own pass, keeping server order within the type. For
		// example, types [0,2,1,0,1] become [2,1,1,0,0], and bannerCount grows by 1 and
		// typeOneCount by 2. A null item list sends an empty page with the response Count.
		List<LifeSquareInfo> list = new ArrayList<LifeSquareInfo>();
		List<LifeSquareInfo> items = response.LifeSquareInfos;

		int i = 0;

		if (items != null)
		{
			for (i = 0; i < items.size(); i++)
			{
				LifeSquareInfo item = items.get(i);
				if (item.InfoType == 2)
				{
					list.add(item);
					this.bannerCount++;
				}
			}

			for (i = 0; i < items.size(); i++)
			{
				LifeSquareInfo item = items.get(i);
				if (item.InfoType == 1)
				{
					list.add(item);
					this.typeOneCount++;
				}
			}

			for (i = 0; i < items.size(); i++)
			{
				LifeSquareInfo item = items.get(i);
				if (item.InfoType == 0)
				{
					list.add(item);
				}
			}
		}
		
		this.sendData(list, response.Count);
		// The running banner and tile counts set where the item list and the row section start.
		this.setOffset(this.bannerCount);
		this.setRowCount(this.typeOneCount);
		
	}

	@Override
	public void onError(Exception e)
	{
		this.sendError(e);
	}

	public String getArea()
	{
		return area;
	}

	public String getBusscenter()
	{
		return busscenter;
	}

	public String getCategoryName()
	{
		return categoryName;
	}

	public int getCategoryid()
	{
		return categoryId;
	}

	public String getCity()
	{
		return city;
	}

	public String getKeyword()
	{
		return keyword;
	}

	public String getOrderType()
	{
		return orderType;
	}

	public String getOrderby()
	{
		return orderby;
	}

	public ImageView getSearchHandler()
	{
		return searchHandler;
	}

	/**
	 * Clears the counters and the tile slot before loadNextPage, so the first page after a reset
	 * starts its offset, row count and grid from zero.
	 */
	public void reset()
	{
		this.clearItems();
		this.resetPaging();
		this.bannerCount = 0;
		this.typeOneCount = 0;
		this.typeOneSlot = 0;

		this.headerLayout = null;
		this.topAd = null;
		this.bottomAd = null;
		collectAd = null;

		this.loadNextPage();
	}

	@Override
	protected void onReachTop()
	{
		// The scroll position and view height are sent as string extras here, while onTouchMoved
		// sends Y as a float. Receivers must read each action's extras with the matching type.
		float y = this.getScrollY();

		Intent msg = new Intent();
		msg.putExtra("Y", y + "");
		msg.putExtra("height", this.getHeight() + "");
		msg.setAction("xzyb.LifePagerView.ScrollStop");
		this.getContext().sendBroadcast(msg);
	}

	@Override
	protected void onTouchMoved()
	{
		float y = this.getScrollY();

		Intent msg = new Intent();
		msg.putExtra("Y", y);
		msg.setAction("xzyb.LifePagerView.ScrollStart");
		this.getContext().sendBroadcast(msg);
	}

	/**
	 * Area and business centre are mutually exclusive: setting either one empties the other.
	 */
	public void setArea(String area)
	{
		this.area = area;
		this.busscenter = "";
	}

	public void setBusscenter(String busscenter)
	{
		this.busscenter = busscenter;
		this.area = "";
	}

	public void setCategoryId(int categoryId)
	{
		this.categoryId = categoryId;
	}

	public void setCategoryName(String categoryName)
	{
		this.categoryName = categoryName;
		this.resetPaging();
	}

	/**
	 * A new city clears both area and business centre and sets this class's own pageIndex to 0,
	 * separate from the base pager's paging.
	 */
	public void setCity(String city)
	{
		this.city = city;
		this.area = "";
		this.busscenter = "";
		this.pageIndex = 0;
	}

	public void setKeyword(String keyword)
	{
		this.keyword = keyword;
	}

	public void setOrderType(String orderType)
	{
		this.orderType = orderType;
	}

	public void setOrderby(String orderby)
	{
		this.orderby = orderby;
	}

	public void setParentContext(ViewCallback parentContext)
	{
		this.parentContext = parentContext;
		this.presenter = new LifePagerCallback(this);
	}

	public void setSearchHandler(ImageView searchHandler)
	{
		this.searchHandler = searchHandler;
	}
}
