/*
 * Fragment tab that lists the user's exchange records through an ExchangesPagerView, five per
 * page, and shows the user's aggregate amount. The view is inflated once in onCreate and is simply
 * returned by onCreateView. The first page loads in one of two ways. It loads in onCreate if
 * onAction has already marked this as the starting tab. Otherwise it loads in setUserVisibleHint
 * the first time the tab becomes visible with no items. The loaded flag keeps the two triggers
 * from both firing.
 */
package tx.xzyb.activities.membercenter.dhscfx;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.xzyb.AppStore;
import app.xzyb.R;
import tx.xzyb.common.Callback;
import tx.xzyb.data.UserInfo;

public class ExchangesFragment extends Fragment implements Callback {
    View rootView;
    ExchangesPagerView pagerView;
    boolean loaded = false;
    boolean visibleToUser = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }

    @Override
    public void onAction() {
        visibleToUser = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_exchanges, null);
        LinearLayout exchang_num = (LinearLayout) rootView.findViewById(R.id.exchang_num);
        // The summary row starts hidden; ExchangesHandler shows it only when a positive product
        // count arrives.
        exchang_num.setVisibility(View.GONE);
        TextView product_num = (TextView) rootView.findViewById(R.id.product_num);
        TextView money_num = (TextView) rootView.findViewById(R.id.money_num);
        pagerView = (ExchangesPagerView) rootView.findViewById(R.id.exchangesPagerView1);
        pagerView.setExchang_num(exchang_num);
        pagerView.setProduct_num(product_num);
        pagerView.setPagesize(5);
        pagerView.setEmptyText("暂无兑换记录");
        pagerView.setEmptyImageRsid(R.drawable.noresult_dh);
        // The host activity must be Index, since the pager reports its messages and errors to it;
        // any other host makes this cast fail.
        pagerView.setParentContext((Index) getActivity());

        if (getUserVisibleHint() && visibleToUser) {
            loaded = true;
            pagerView.loadNextPage();
        }
        UserInfo ui = AppStore.getUser();
        if (ui != null) {
            // The amount is read once at creation, and only when a user is stored.
            money_num.setText(String.valueOf(ui.AggregateAnmtmt));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // pagerView is null if the hint arrives before onCreate, so early hints are ignored and
        // the onCreate check handles the first load instead.
        if (isVisibleToUser && pagerView != null && pagerView.getTotal() == 0 && !loaded) {
            loaded = true;
            pagerView.loadNextPage();
        }
    }
}
