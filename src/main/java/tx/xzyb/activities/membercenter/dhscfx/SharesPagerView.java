/*
 * Paged list of the user's shared ads. loadPage asks AdApi for a page, with a SharesPagerCallback
 * as the view callback and this view as the result listener. onSharesLoaded passes the rows to the
 * base pager, and when the result is 0 and the user has neither a Sina nor a Tencent Weibo token,
 * it posts to bindHandler so the empty text becomes a bind prompt. Rows built by createView go
 * through addItemView, which adds a date header before the first share of each day.
 * setParentContext must be called before any load.
 */
package tx.xzyb.activities.membercenter.dhscfx;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tx.android.ui.IcoButton;
import tx.android.ui.NetImageView;
import app.android.utils.CommonUtils;
import app.xzyb.AppStore;
import app.xzyb.R;
import app.xzyb.ViewCallback;
import tx.xzyb.data.Share;
import tx.xzyb.service.AdApi;
import tx.xzyb.service.SharesCallback;
import tx.exchange.util.XzybPagerView;

public class SharesPagerView extends XzybPagerView<Share> implements SharesCallback {
    /**
     * Days that already have a header. The list only grows, so a day gets one header however many
     * pages are loaded.
     */
    List<String> dateLabels = new ArrayList<String>();
    /**
     * Created with the constructing thread's looper, so the empty-text change runs on the thread
     * that built this view.
     */
    Handler bindHandler = new SharesHandler(this);

    public SharesPagerView(Context context) {
        super(context);
    }

    public SharesPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SharesPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View createView(Share item) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.shareitem, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        // Rows fill the width with a 10 px bottom margin.
        params.setMargins(0, 0, 0, 10);
        view.setLayoutParams(params);
        TextView textView = (TextView) view.findViewById(R.id.textView1);
        NetImageView netImageView1 = (NetImageView) view.findViewById(R.id.netImageView1);
        IcoButton icoButton = (IcoButton) view.findViewById(R.id.icoButton1);

        textView.setText(item.Title);
        // The thumbnail is requested at 120 by 120.
        netImageView1.load(item.ImagePath, 120, 120);
        icoButton.setText(item.AdShareCount + "人分享过");

        // The Share tag is read back by addItemView and by ShareAdClickListener.
        view.setTag(item);
        view.setOnClickListener(new ShareAdClickListener(this));
        return view;
    }

    private SharesPagerCallback pagerPresenter;

    @Override
    public void loadPage(int pageIndex, int pageSize) {
        AdApi adApi = new AdApi(pagerPresenter);
        adApi.getShares(this, pageIndex, pageSize);
    }

    @Override
    protected void addItemView(View item) {
        // Days are compared as yyyy-MM-dd strings, and a share dated today gets the today label
        // instead of its date. For example, shares from today and yesterday produce two headers.
        String dateLabel = CommonUtils.formatDate(((Share) item.getTag()).ShareData, "yyyy-MM-dd");
        if (dateLabel.equals(CommonUtils.formatDate(new Date(), "yyyy-MM-dd"))) dateLabel = "今天";

        // A date header is inserted before the first item of each day
        if (!dateLabels.contains(dateLabel)) {
            dateLabels.add(dateLabel);
            TextView date = new TextView(this.getContext());
            date.setText(dateLabel);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            params.setMargins(0, 0, 0, 10);
            date.setGravity(Gravity.LEFT);
            date.setLayoutParams(params);

            // The header goes straight to the base class rather than through this method, which
            // would try to read a Share tag the header does not have.
            super.addItemView(date);
        }

        super.addItemView(item);
    }

    @Override
    public void onError(Exception exception) {
        sendError(exception);
    }

    @Override
    public void onSharesLoaded(List<Share> shares, int result) {
        // Rows reach the base pager before the bind check runs.
        sendData(shares, result);
        // Only result 0 triggers the bind check. AppStore.getUser() must be non-null at that
        // point, since both tokens are read from it.
        if (result == 0) {
            if (CommonUtils.isBlank(AppStore.getUser().SinaWeiboToken)
                    && CommonUtils.isBlank(AppStore.getUser().TencentWeiboToken)) {
                // The empty text is changed by posting to the handler rather than directly.
                bindHandler.sendEmptyMessage(1);
            }
        }
    }

    ViewCallback parentContext;

    /**
     * Must run before loadPage, because the pager callback that loadPage passes to AdApi is
     * created here.
     */
    public void setParentContext(ViewCallback parentContext) {
        this.parentContext = parentContext;
        this.pagerPresenter = new SharesPagerCallback(this);
    }
}
