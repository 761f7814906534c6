package tx.xzyb.lockscreen;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.xzyb.MessageType;
import app.xzyb.R;
import app.xzyb.ViewCallback;
import tx.android.city.CityStore;
import tx.xzyb.activities.membercenter.ShopPagerView;

/**
 * Products page of the lock screen: the score shop's product pager for the city the user chose
 * (all of the country when none), loaded once, the first time the page is shown (as
 * ScoreShopFragment does). The lock screen also shows with no user, so the city does not come
 * from the user's profile.
 */
public class ProductFragment extends Fragment implements ViewCallback {

	View rootView;
	ShopPagerView shopPagerView;
	boolean loaded = false;
	/**
	 * The product items register their receivers here; onDestroy unregisters them.
	 */
	List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_lockscreenproduct, container, false);
		shopPagerView = (ShopPagerView) rootView.findViewById(R.id.shopPagerView1);
		// The list is handed over before any load, so every receiver a product item registers ends
		// up here for onDestroy.
		shopPagerView.setReceivers(receivers);
		shopPagerView.setCity(CityStore.getChooseCity());
		shopPagerView.setParentContext(this);
		return rootView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The hint can come before onCreateView. shopPagerView is then null and nothing loads, but
		// loaded stays false, so the next visible hint loads.
		if (isVisibleToUser && shopPagerView != null && !loaded) {
			loaded = true;
			shopPagerView.loadNextPage();
		}
	}

	@Override
	public void onDestroy() {
		for (BroadcastReceiver br : receivers) {
			// getActivity() must still be non-null here. Each receiver must have been registered
			// on this same activity, or unregisterReceiver throws IllegalArgumentException.
			getActivity().unregisterReceiver(br);
		}
		super.onDestroy();
	}

	@Override
	public void onError(Exception ex) {
	}

	@Override
	public void showToast(String message) {
	}

	@Override
	public void showMessage(MessageType type, String message, int duration) {
	}

	@Override
	public void clearState() {
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
	}
}
