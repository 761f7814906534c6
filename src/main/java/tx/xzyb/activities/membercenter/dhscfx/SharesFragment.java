/*
 * Fragment tab that lists the user's shares through a SharesPagerView, five per page. The view is
 * inflated in onCreate and returned by onCreateView. The first page loads in onCreate if onAction
 * already marked this as the starting tab. Otherwise it loads in setUserVisibleHint the first time
 * the tab becomes visible with no items, and the loaded flag stops a second trigger.
 */
package tx.xzyb.activities.membercenter.dhscfx;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.xzyb.R;
import tx.xzyb.common.Callback;

public class SharesFragment extends Fragment implements Callback {
    View rootView;
    SharesPagerView pagerView;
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

        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_shares, null);
        pagerView = (SharesPagerView) rootView.findViewById(R.id.sharesPagerView1);
        pagerView.setPagesize(5);
        pagerView.setEmptyText("暂无分享记录");
        pagerView.setEmptyImageRsid(R.drawable.noresult_fx);
        // Requires Index as the host activity; setParentContext also creates the callback that
        // loadPage needs.
        pagerView.setParentContext((Index) getActivity());

        if (getUserVisibleHint() && visibleToUser) {
            loaded = true;
            pagerView.loadNextPage();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A hint that arrives before onCreate finds pagerView null and is ignored.
        if (isVisibleToUser && pagerView != null && pagerView.getTotal() == 0 && !loaded) {
            loaded = true;
            pagerView.loadNextPage();
        }
    }
}
