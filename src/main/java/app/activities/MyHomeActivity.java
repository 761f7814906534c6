/*
 * Builds the member home screen inside the drawer frame. When the base class posts its ready
 * message, onCreateContent inflates the layout, binds the nickname and link listeners through
 * onInitedHook, then asks ProfileService for the activity list with this screen as the callback. A
 * non-null list is kept in activities, then imageWhat is posted to imageHandler.
 */
package app.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import app.xzyb.AppStore;
import app.xzyb.R;
import tx.xzyb.data.Activity;
import tx.xzyb.service.ActivitysCallback;
import tx.xzyb.service.ProfileService;

/**
 * My home page: the user's links (profile, tags, messages, invite, favourites, shares, exchanges)
 * and the activity banners from the server, each opening its campaign page.
 */
public class MyHomeActivity extends BaseSherlockActivity implements ActivitysCallback {

	int imageWhat = 1;
	List<Activity> activities;
	Handler imageHandler = new MyHomeImageLoadHandler(this);

	/** Holds the banners, newest on top. */
	ViewGroup getContentContainer() {
		return (ViewGroup) findViewById(R.id.layoutBanners);
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		// Super runs first so the ready flag is set; an error from the service call below then
		// shows as a warning instead of the error layout.
		super.onCreateContent(savedInstanceState);
		setContentView(R.layout.activity_myhome);
		setTitle(R.string.myhome_title);
		// Called right after setContentView, since the views it binds only exist once the layout
		// is inflated; sendInitMessage can run it again later.
		onInitedHook();
		// The reply comes back through onSuccess.
		new ProfileService(this).getActivitys(this);
	}

	@Override
	protected void onInitedHook() {
		((TextView) findViewById(R.id.textNikeName)).setText(AppStore.getUser().NikeName);
		findViewById(R.id.imageAvatar).setOnClickListener(new MyHomeEditProfileClickListener(this));
		findViewById(R.id.textNikeName).setOnClickListener(new MyHomeEditProfileClickListenerTwo(this));
		findViewById(R.id.textEditProfile).setOnClickListener(new MyHomeEditProfileClickListenerThree(this));
		findViewById(R.id.textTags).setOnClickListener(new MyHomeSetTagsClickListener(this));
		findViewById(R.id.textEditTags).setOnClickListener(new MyHomeSetTagsClickListenerTwo(this));
		findViewById(R.id.textMessage).setOnClickListener(new MyHomeMessageClickListener(this));
		findViewById(R.id.textInvite).setOnClickListener(new MyHomeInviteClickListener(this));
		findViewById(R.id.textFavorites).setOnClickListener(new MyHomeDhscfxFirstClickListener(this));
		findViewById(R.id.textShares).setOnClickListener(new MyHomeDhscfxSecondClickListener(this));
		findViewById(R.id.textExchanges).setOnClickListener(new MyHomeDhscfxThirdClickListener(this));
	}

	@Override
	public void onSuccess(List<Activity> activitys) {
		// A null list is ignored: the field keeps any earlier list and no message is posted.
		if (activitys != null) {
			this.activities = activitys;
			imageHandler.sendEmptyMessage(imageWhat);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		// True for every item, so no item reaches the base handling; only home acts, by closing
		// the screen.
		return true;
	}
}
