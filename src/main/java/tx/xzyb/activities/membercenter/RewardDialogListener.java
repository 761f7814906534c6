package tx.xzyb.activities.membercenter;

import app.android.TXApplication;
import tx.exchange.util.HintDialogListener;
import tx.exchange.util.SwipeHintDialog;

/**
 * Counts how the swipe hint was closed: a swipe shows the gesture was learned, so the hint is not
 * shown again for this version; the button closes it and counts towards the three showings.
 */
class RewardDialogListener implements HintDialogListener {
	final Index index;

	RewardDialogListener(Index index) {
		this.index = index;
	}

	@Override
	public void onButtonClick(SwipeHintDialog dialog) {
		dialog.dismiss();
		// The key includes the version code, so the count starts over after an update; the stored
		// value is index.threeShownCount plus one.
		TXApplication.instance.saveInt("threeShown" + TXApplication.instance.getVersionCode() + "ISSHOWED",
				index.threeShownCount + 1);
	}

	@Override
	public void onSwipeDismiss(SwipeHintDialog dialog) {
		// Only the once-shown flag is saved here; unlike onButtonClick, dismiss is not called.
		TXApplication.instance.saveInt("oneceShown" + TXApplication.instance.getVersionCode() + "ISSHOWED", 1);
	}
}
