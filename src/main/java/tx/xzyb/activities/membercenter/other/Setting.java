/*
 * Shows the settings screen: a row that opens the lock-background chooser and a checkbox tied to
 * the saved "disableKeyguard" string. The checkbox starts unchecked when that string is absent,
 * empty or "1", and checked for any other value. ToggleKeyguardListener writes "0" or "1" back on
 * each click, so the screen and the stored value stay in step across visits.
 */
package tx.xzyb.activities.membercenter.other;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.android.TXApplication;
import app.xzyb.R;
import app.activities.BaseSherlockActivity;

public class Setting extends BaseSherlockActivity
{
    private View getLockBgLayout()
    {
        return findViewByIdTyped(LinearLayout.class, R.id.layoutDftscreen);
    }

    /**
     * Package-private rather than private so ToggleKeyguardListener can read the checkbox state;
     * it is looked up again on every call.
     */
    final CheckBox getDisableKeyguardCheckBox()
    {
        return findViewByIdTyped(CheckBox.class, R.id.chkDisableOrlScreen);
    }

    @Override
    protected void onInitedHook()
    {
        getLockBgLayout().setOnClickListener(new OpenLockBgListener(this));
        // Null is tested first, before equals is called on the saved value; for example "0" leaves
        // the box checked, while null, "" or "1" leave it clear.
        if(null == TXApplication.instance.getSavedString("disableKeyguard") || TXApplication.instance.getSavedString("disableKeyguard").equals("") || TXApplication.instance.getSavedString("disableKeyguard").equals("1"))
            getDisableKeyguardCheckBox().setChecked(false);
        else
            getDisableKeyguardCheckBox().setChecked(true);
        // A click listener rather than a change listener, so calling setChecked above does not
        // trigger a save.
        getDisableKeyguardCheckBox().setOnClickListener(new ToggleKeyguardListener(this));
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState)
    {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView, because onInitedHook reads views from activity_setting.
        onInitedHook();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent)
    {
        boolean flag = false;
        // 82 is KeyEvent.KEYCODE_MENU and 3 is Gravity.LEFT; the key is consumed even with no
        // drawer.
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

}
