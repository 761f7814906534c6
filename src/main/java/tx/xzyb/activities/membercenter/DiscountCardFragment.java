/*
 * Builds its view once in onCreate and hands the card pager the receiver list, the empty-state
 * text and image, the parent activity and the location city. The loaded flag makes the first page
 * load happen at most once, from whichever runs first with the needed conditions: onCreate or
 * setUserVisibleHint. onDestroy unregisters the receivers the cards registered.
 */
package tx.xzyb.activities.membercenter;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.xzyb.R;
import tx.xzyb.common.Callback;
import tx.exchange.util.CityHelper;

/**
 * Discount card page of the member centre: pages the cards of the current city, loading the first
 * page once the tab is shown.
 */
public class DiscountCardFragment extends Fragment implements Callback {

	private View rootView;
	public DiscountCardPageView cardPagerView;
	boolean loaded=false;
	boolean ready=false;
	/**
	 * Filled by the card items as they register their scroll receivers; unregistered in onDestroy.
	 */
	private List<BroadcastReceiver> receivers=null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Returns the view inflated in onCreate, so the same view instance is reused each time the
		// fragment's view is created.
		return rootView;
	}

	@Override
	public void onAction(){
		ready=true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView=LayoutInflater.from(getActivity()).inflate(R.layout.activity_discountcard, null);
		receivers=new ArrayList<BroadcastReceiver>();

		cardPagerView=(DiscountCardPageView)rootView.findViewById(R.id.discountCardPageView1);
		cardPagerView.setReceivers(receivers);
		cardPagerView.setEmptyText("暂无折扣卡");
		cardPagerView.setEmptyImageRsid(R.drawable.pop_note);
		cardPagerView.setParentContext((Index)getActivity());
		cardPagerView.setCity(CityHelper.getLocationCity());

		// A visibility hint that arrives before onCreate finds cardPagerView null and loads
		// nothing. Loading here also needs ready, set by onAction, or else it waits for the next
		// visible hint.
		if(getUserVisibleHint() && ready){
			loaded=true;
			cardPagerView.loadNextPage();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser && cardPagerView!=null && !loaded){
			loaded=true;
			cardPagerView.loadNextPage();
		}
	}

	@Override
	public void onDestroy(){
		if(this.receivers!=null){
			for(BroadcastReceiver br : this.receivers){
				if(br!=null){
					// Receivers are unregistered before super.onDestroy, while getActivity still
					// returns the host.
					getActivity().unregisterReceiver(br);
				}
			}
		}
		super.onDestroy();
	}
}
