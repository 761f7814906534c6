/*
 * Shows discount cards in pages: loadPage asks DiscountCardApi for a page of the chosen city, and
 * onDiscountCard reorders the reply so type 2 full-width cards come first, then type 1 half-width
 * cards, then type 0 list cards. Before sendData passes the reordered cards to the base pager,
 * their counts set the offset and row count. createView builds one DiscountCardItem per card,
 * placing half-width cards in a 2x2 grid through layoutIndex. After the first list card is added,
 * a hidden header is inserted and activities are fetched, and they come back through a Handler
 * message. setCity and setParentContext must be called before the first load.
 */
package tx.xzyb.activities.membercenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import app.android.utils.ScreenUtils;
import app.xzyb.ViewCallback;
import tx.xzyb.data.Activity;
import tx.xzyb.data.DiscountCard;
import tx.xzyb.data.GetDiscountCardResponse;
import tx.xzyb.service.ActivitysCallback;
import tx.xzyb.service.DiscountCardApi;
import tx.xzyb.service.DiscountCardListener;
import tx.xzyb.service.ProfileService;
import tx.exchange.util.DiscountCardItem;
import tx.exchange.util.XzybNewPagerView;

/**
 * 优惠卡分页列表视图
 */
public class DiscountCardPageView extends XzybNewPagerView<DiscountCard> implements
        DiscountCardListener, ActivitysCallback {
    private String orderby;
    private String orderType;
    private String city;
    private String filterType;
    private View searchHandler;
    ViewCallback parentContext;
    List<Activity> activities;
    LinearLayout headerContainer;
    //全屏广告总数
    private int fullWidthCount = 0;
    //半屏广告总数
    private int halfWidthCount = 0;
    //项目布局标志
    private int layoutIndex = 0;

    /**
     * Handed to every DiscountCardItem as it is built, so setReceivers has to run before items are
     * created or they receive null.
     */
    private List<BroadcastReceiver> receivers = null;
    private DiscountCardCallback presenter;
    /**
     * Counts type 0 cards built since the last resetPaging; addItemView checks it to insert the
     * activity header.
     */
    private int listCardCount = 0;

    // 初始化
    public DiscountCardPageView(Context context) {
        super(context);
    }

    // 初始化
    public DiscountCardPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //初始化
    public DiscountCardPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private DiscountCardItem createItem(DiscountCard item) {
        DiscountCardItem view = null;
        // 类型2：全屏广告
        if (item.DiscountCardType == 2) {
            view = new DiscountCardItem(getContext(), 0, receivers);
            view.setFullWidthDiscountCard(item);
            // Full-width image width is screen width minus 20, e.g. 720 gives 700.
            view.setImageSize(ScreenUtils.getScreenWidth(getContext()) - 20, 0);
            view.setId(item.DiscountCardId);
            view.refreshImage();
        // 类型0：普通优惠卡
        } else if (item.DiscountCardType == 0) {
            view = new DiscountCardItem(getContext(), 2, receivers);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            params.setMargins(0, 0, 0, 10);
            view.setLayoutParams(params);
            // Integer division runs before the multiply: 720 gives 700 / 8 = 87, then 87 * 3 =
            // 261.
            int width = (ScreenUtils.getScreenWidth(getContext()) - 20) / 8 * 3;
            view.setDiscountCard(item);
            view.setImageSize(width, 0);
            view.setId(item.DiscountCardId);
            view.refreshImage();
            listCardCount++;
        // 类型1：半屏广告，按2x2排列
        } else if (item.DiscountCardType == 1) {
            view = new DiscountCardItem(getContext(), 1, receivers);
            // Half of the usable width, e.g. 720 gives 350; each cell is laid out 5 narrower
            // (345), while its image size stays 350.
            int padding = (ScreenUtils.getScreenWidth(getContext()) - 20) / 2;
            // layoutIndex picks the cell: 0 is top-left, 1 is right of 110001, 2 is below 110001,
            // and 3 is right of 110003 and below 110002. From the fifth half-width card on, no
            // layout params or id are set, only the card data.
            if (layoutIndex == 0) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(padding - 5, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 10, 5, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                view.setLayoutParams(params);
                // Fixed ids let later cells anchor with RIGHT_OF and BELOW rules.
                view.setId(110001);
                layoutIndex++;
            } else if (layoutIndex == 1) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(padding - 5, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 10, -5, 0);
                params.addRule(RelativeLayout.RIGHT_OF, 110001);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                view.setLayoutParams(params);
                view.setId(110002);
                layoutIndex++;
            } else if (layoutIndex == 2) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(padding - 5, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 10, 5, 10);
                params.addRule(RelativeLayout.BELOW, 110001);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                view.setLayoutParams(params);
                view.setId(110003);
                layoutIndex++;
            } else if (layoutIndex == 3) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(padding - 5, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 10, -5, 10);
                params.addRule(RelativeLayout.RIGHT_OF, 110003);
                params.addRule(RelativeLayout.BELOW, 110002);
                view.setLayoutParams(params);
                view.setId(110004);
                layoutIndex++;
            }

            view.setHalfWidthDiscountCard(item);
            view.setImageSize(padding, 0);
            view.refreshImage();
        }
        return view;
    }

    @Override
    public View createView(DiscountCard item) {
        View view = createItem(item);
        // Each view carries its card as its tag.
        view.setTag(item);
        return view;
    }

    @Override
    public void loadPage(int page, int pageSize) {
        String cityName = city;
        // The nationwide label is sent as an empty city name; city must be set before this runs,
        // or equals is called on null.
        if (city.equals("全国")) {
            cityName = "";
        }
        // A new API object is made for each page, using the presenter created in setParentContext.
        new DiscountCardApi(this.presenter).getDiscountCards(this, page, pageSize, cityName);
    }

    @Override
    protected void addItemView(View view) {
        super.addItemView(view);
        // Runs after each added view while exactly one list card has been built. A hidden
        // full-width container is appended and activities are requested; the reply arrives in
        // onSuccess.
        if (listCardCount == 1) {
            headerContainer = new LinearLayout(getContext());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            params.setMargins(0, 0, 0, 10);
            headerContainer.setLayoutParams(params);
            headerContainer.setVisibility(GONE);

            super.addItemView(headerContainer);
            new ProfileService(parentContext).getActivitys(this);
        }
    }

    int messageWhat = 1;
    /**
     * The Handler is created when the view is constructed. onSuccess only stores the list and
     * posts message 1, and ActivityImageHandler handles it on the handler's thread.
     */
    Handler activityHandler = new ActivityImageHandler(this);

    @Override
    public void onSuccess(List<Activity> list) {
        // A null list is ignored and the previous activities stay.
        if (list != null) {
            this.activities = list;
            Message msg = new Message();

            msg.what = messageWhat;

            activityHandler.sendMessage(msg);
        }
    }

    @Override
    public void onDiscountCard(GetDiscountCardResponse discountCards) {
        List<DiscountCard> result = new ArrayList();
        // A null reply becomes an empty page with count 0, so sendData still runs and the pager
        // gets an answer.
        if (discountCards == null) {
            discountCards = new GetDiscountCardResponse();
            discountCards.DiscountCards = new ArrayList<DiscountCard>();
            discountCards.Count = 0;
        }
        List<DiscountCard> items = discountCards.DiscountCards;
        if (items != null) {
            // Three passes keep the original order within each type: types [0,2,1,2] become
            // [2,2,1,0], adding 2 to fullWidthCount and 1 to halfWidthCount.
            for (int i = 0; i < discountCards.DiscountCards.size(); i++) {
                DiscountCard item = items.get(i);
                if (item.DiscountCardType == 2) {
                    result.add(item);
                    // These counts grow across pages and are zeroed only in refresh.
                    fullWidthCount++;
                }
            }
            for (int i = 0; i < discountCards.DiscountCards.size(); i++) {
                DiscountCard item = items.get(i);
                if (item.DiscountCardType == 1) {
                    result.add(item);
                    halfWidthCount++;
                }
            }
            for (int i = 0; i < discountCards.DiscountCards.size(); i++) {
                DiscountCard item = items.get(i);
                if (item.DiscountCardType == 0) {
                    result.add(item);
                }
            }
        }

        // The full-width and half-width counts set where the item list and the row section start.
        setOffset(fullWidthCount);
        setRowCount(halfWidthCount);
        // Count is the total the server reports, not the size of this page.
        sendData(result, discountCards.Count);
    }

    @Override
    public void onError(Exception e) {
        sendError(e);
    }

    public void setReceivers(List<BroadcastReceiver> receivers) {
        this.receivers = receivers;
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        // Zeroing the counter lets the header be inserted again on the next cycle.
        listCardCount = 0;
    }

    public String getCity() {
        return city;
    }

    public String getFilterType() {
        return filterType;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderby() {
        return orderby;
    }

    public View getSearchHandler() {
        return searchHandler;
    }

    public void refresh() {
        // The counters and grid position are zeroed before the items are cleared and paging is
        // reset. loadNextPage then fetches the first page again, with the grid starting top-left.
        fullWidthCount = 0;
        halfWidthCount = 0;
        layoutIndex = 0;
        clearItems();
        resetPaging();
        loadNextPage();
    }

    @Override
    protected void onReachTop() {
        // Both scroll hooks broadcast the same action with the scroll Y as a float extra.
        float y = getScrollY();
        Intent intent = new Intent();
        intent.putExtra("Y", y);
        intent.setAction("xzyb.DiscountCardPageView.ScrollStop");
        this.getContext().sendBroadcast(intent);
    }

    @Override
    protected void onTouchMoved() {
        float y = getScrollY();
        Intent intent = new Intent();
        intent.putExtra("Y", y);
        intent.setAction("xzyb.DiscountCardPageView.ScrollStop");
        this.getContext().sendBroadcast(intent);
    }

    public void reloadCards() {
        // Unlike refresh, this leaves the full-width, half-width and grid counters as they are.
        resetPage();
    }

    public void setCity(String city) {
        this.city = city;
        // Changing the city clears the filter type, as setOrderby does.
        this.setFilterType("");
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
        this.setFilterType("");
    }

    public void setParentContext(ViewCallback parentContext) {
        this.parentContext = parentContext;
        // The presenter is created here, so this must run before loadPage creates the API call.
        this.presenter = new DiscountCardCallback(this);
    }

    public void setSearchHandler(View searchHandler) {
        this.searchHandler = searchHandler;
    }
}
