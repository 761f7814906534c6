package tx.xzyb.activities.membercenter;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.xzyb.IntentActions;
import app.xzyb.R;
import tx.xzyb.common.Callback;
import tx.exchange.util.CityHelper;

/**
 * Score shop page that pages products three at a time and reloads them for the city picked
 * elsewhere in the app.
 */
public class ScoreShopFragment extends Fragment implements Callback {

	private View rootView;
	public ShopPagerView shopPagerView;
	boolean loaded=false;
	boolean ready=false;
	String city="";
	
	/**
	 * Created with the fragment but registered only in onCreate, where it also joins receivers so
	 * onDestroy unregisters it.
	 */
	private BroadcastReceiver cityReceiver=new ScoreShopCityReceiver(this);
	private List<BroadcastReceiver> receivers =null;
	
	private void registerCityReceiver(){
		IntentFilter filter=new IntentFilter();
		filter.addAction(IntentActions.CITY_CHOSEN_ACTION);
		this.getActivity().registerReceiver(cityReceiver, filter);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return rootView;
	}

	@Override
	public void onAction(){
		ready=true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view is inflated in onCreate rather than onCreateView, so onCreateView must not run
		// before onCreate or it returns null.
		rootView=LayoutInflater.from(getActivity()).inflate(R.layout.activity_score_shop, null);
		// Shared with shopPagerView, which may add its own receivers; onDestroy unregisters every entry
		// in this list.
		receivers=new ArrayList<BroadcastReceiver>();
		
		shopPagerView=(ShopPagerView)rootView.findViewById(R.id.shopPagerView1);
		shopPagerView.setActivity(getActivity());
		shopPagerView.setReceivers(receivers);
		shopPagerView.setProductName("");
		shopPagerView.setPagesize(3);
		shopPagerView.setEmptyText("暂无商品");
		shopPagerView.setEmptyImageRsid(R.drawable.pop_note);
		// The hosting activity must be an Index, otherwise this cast throws.
		shopPagerView.setParentContext((Index)getActivity());
		shopPagerView.setCity(CityHelper.getLocationCity());
		
		// Loads the first page here only if onAction already ran; otherwise setUserVisibleHint loads it when the
		// page becomes visible.
		if(this.getUserVisibleHint() && ready){
			loaded=true;
			shopPagerView.loadNextPage();
		}
		
		registerCityReceiver();
		if(receivers!=null && cityReceiver!=null){
			receivers.add(cityReceiver);
		}
		
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// loaded stops a second first-page request when visibility flips again; a total above zero
		// also skips it.
		if(isVisibleToUser && shopPagerView!=null && shopPagerView.getTotal()==0 && !loaded){
			loaded=true;
			shopPagerView.loadNextPage();
		}
	}
	
	@Override
	public void onDestroy(){
		if(this.receivers!=null){
			for(BroadcastReceiver br : this.receivers){
				if(br!=null){
					getActivity().unregisterReceiver(br);
				}
			}
		}
		// Receivers are unregistered before the superclass call, while getActivity() still returns the
		// activity.
		super.onDestroy();
	}
}
