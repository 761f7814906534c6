/*
 * Click handler that creates a new LockScreenAdManager for the lock screen and calls shareAd on
 * every click.
 */
package tx.xzyb.lockscreen;

import android.view.View;

import tx.xzyb.service.LockScreenAdManager;

 class SecondActionClickListener implements View.OnClickListener {
     final LockScreenFragment screen;
    SecondActionClickListener(LockScreenFragment lockScreenActivity){
        this.screen =lockScreenActivity;
    }
    @Override
    public void onClick(View v) {
        new LockScreenAdManager(screen).shareAd();
    }
}
