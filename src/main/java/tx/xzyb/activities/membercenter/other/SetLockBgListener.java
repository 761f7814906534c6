/*
 * Applies a built-in lock-screen background when one of the chooser's thumbnail tiles is tapped,
 * then refreshes the chooser and shows a success message.
 */
package tx.xzyb.activities.membercenter.other;

import android.view.View;

import app.xzyb.AppStore;
import app.xzyb.MessageType;
import tx.exchange.util.MessageHelper;

class SetLockBgListener implements android.view.View.OnClickListener
{
    final SetDefaultLockBg inst;
    
    SetLockBgListener(SetDefaultLockBg instance)
    {
        this.inst = instance;
    }

    @Override
    public void onClick(View v)
    {
        // The tile's tag holds the background's resource id, set when SetDefaultLockBg built the
        // tile.
        int resid = ((Integer)v.getTag()).intValue();
        AppStore.setDefaultLockBg(resid);
        // Rebuilding the tiles moves the selected marker to the tapped tile and removes that
        // tile's click listener.
        inst.onInitedHook();
        inst.sendDialogMessage(MessageType.info, "设置成功", MessageHelper.DEFAULT_DURATION);
    }
}
