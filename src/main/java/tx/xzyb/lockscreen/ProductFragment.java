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
import tx.exchange.util.CityHelper;
import tx.xzyb.activities.membercenter.ShopPagerView;

/**
 * Products page of the lock screen: the score shop's product pager for the user's city, loaded
 * once when the page is built.
 */
public class ProductFragment extends Fragment implements ViewCallback {

	View rootView;
	ShopPagerView shopPagerView;
	/**
	 * The product items register their receivers here; onDestroy unregisters them.
	 */
	List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_lockscreenproduct, container, false);
		shopPagerView = (ShopPagerView) rootView.findViewById(R.id.shopPagerView1);
		shopPagerView.setReceivers(receivers);
		shopPagerView.setCity(CityHelper.getLocationCity());
		shopPagerView.setParentContext(this);
		shopPagerView.loadNextPage();
		return rootView;
	}

	@Override
	public void onDestroy() {
		for (BroadcastReceiver br : receivers) {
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
