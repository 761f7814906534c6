/*
 * Shows the user's invite details and lets them share an invite. On start it shows the referrer id
 * cached on the stored user, then asks ProfileService for fresh invite data with this activity as
 * the callback. onSuccess packs the result into a Message and posts it to an InviteHandler, which
 * writes the values into the screen's text views. The handler and this activity share messageWhat
 * as the tag that marks invite updates.
 */
package tx.xzyb.activities.membercenter.other;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.xzyb.AppStore;
import app.xzyb.MessageType;
import tx.xzyb.service.InviteInfoCallback;
import tx.xzyb.service.ProfileService;
import app.xzyb.R;
import app.activities.BaseSherlockActivity;

public class Invite extends BaseSherlockActivity
    implements InviteInfoCallback
{
    /**
     * Tag that InviteHandler checks before handling a message; onSuccess always stamps it, so both
     * sides must read this same field.
     */
    int messageWhat;
    /**
     * Created in the constructor, which runs on the thread that builds the activity, so the
     * no-argument Handler binds to that thread's looper and its updates run there.
     */
    Handler handler;

    public Invite()
    {
        messageWhat = 1;
        handler = new InviteHandler(this);
    }

    private View getShareLayout()
    {
        // Uses the layoutScoreGuide id of activity_invite as the share trigger.
        return findViewByIdTyped(LinearLayout.class, R.id.layoutScoreGuide);
    }

    @Override
    protected void onInitedHook()
    {
        // The id text is first filled from the locally stored user, so the screen shows something
        // before the network answer; InviteHandler later overwrites it with the server's value.
        getShareLayout().setOnClickListener(new ShareInviteListener(this));
        ((TextView)findViewById(R.id.txtyqid)).setText((new StringBuilder()).append("\u6211\u7684\u9080\u8BF7ID:").append(AppStore.getUser().ReferrerId).toString());
        ProfileService svc = new ProfileService(this);
        // The request result comes back through onSuccess on this activity, which implements
        // InviteInfoCallback.
        svc.getInviteInfo(this);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState)
    {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_invite);
        // Must follow setContentView, because onInitedHook finds views in activity_invite.
        onInitedHook();
    }

    /**
     * Same drawer toggle as the other member-center screens, with KEYCODE_MENU (82) and
     * Gravity.LEFT (3) as raw values.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent)
    {
        boolean flag = false;
        if(82 == keyCode)
        {
            if(null != drawerLayout)
            {
                if(drawerLayout.isDrawerOpen(3))
                    drawerLayout.closeDrawer(3);
                else
                    drawerLayout.openDrawer(3);
            }
            flag = true;
        } else
        {
            flag = super.onKeyDown(keyCode, keyevent);
        }
        return flag;
    }

    /**
     * 16908332 is android.R.id.home; every item is reported as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
        case 16908332: 
            finish();
            break;
        }
        return true;
    }

    @Override
    public void showToast(String msg) {
		
	}

	@Override
	public void showMessage(MessageType type, String msg, int showWhere) {
	}

	@Override
	public void showLoading() {
		
	}

	@Override
	public void hideLoading() {
		
	}

	/**
	 * Copies the four values into a Bundle under fixed keys instead of touching views here;
	 * InviteHandler reads the same keys, so a key renamed on one side must be renamed on the
	 * other. The key names are kept as they are, for example referrerScore goes under
	 * "invitecount".
	 */
	@Override
	public void onSuccess(String ReferrerId, int referrerScore, int referreeScore, int top) {
        android.os.Message msg = new android.os.Message();
        msg.what = messageWhat;
        Bundle bndl = new Bundle();
        bndl.putString("inviteid",ReferrerId);
        bndl.putInt("invitecount",referrerScore);
        bndl.putInt("invitescore",referreeScore);
        bndl.putInt("inviterank",top);
        msg.setData(bndl);
        // Posting through the handler moves the view updates onto the handler's looper thread,
        // whichever thread this callback runs on.
        handler.sendMessage(msg);
	}
}
