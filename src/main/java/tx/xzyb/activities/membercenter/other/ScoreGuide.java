/*
 * Shows the score guide page, whose only interactive element is a feedback button that opens the
 * feedback activity. Like the other member-center screens, it inflates its layout before wiring
 * the button, lets the menu key toggle the inherited side drawer, and finishes when the action-bar
 * home item is pressed.
 */
package tx.xzyb.activities.membercenter.other;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Button;

import app.xzyb.R;
import app.activities.BaseSherlockActivity;

public class ScoreGuide extends BaseSherlockActivity
{

    public ScoreGuide()
    {
    }

    private Button getFeedbackButton()
    {
        // Looked up on every call, so it only resolves after setContentView has installed
        // activity_score_guide.
        return findViewByIdTyped(Button.class, R.id.btnFeedback);
    }

    @Override
    protected void onInitedHook()
    {
        getFeedbackButton().setOnClickListener(new ScoreGuideFeedbackListener(this));
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState)
    {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_score_guide);
        // Runs after setContentView, because onInitedHook needs the feedback button from that
        // layout.
        onInitedHook();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent)
    {
        boolean flag = false;
        // 82 is KeyEvent.KEYCODE_MENU and 3 is Gravity.LEFT; the key is consumed even when there
        // is no drawer.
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
        // 16908332 is android.R.id.home; every menu item is reported as consumed.
        case 16908332: 
            finish();
            break;
        }
        return true;
    }


}
