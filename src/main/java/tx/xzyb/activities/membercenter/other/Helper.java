/*
 * Shows the help screen with links to the score guide, the function guide and the feedback form,
 * plus one question whose answer can be expanded or collapsed. The expanded state of that question
 * lives in itemStates under the key "item1". onInitedHook hides the answer and stores false, and
 * ToggleItemListener reads and flips that entry on each tap, so the entry must be stored before
 * the tap listener is attached.
 */
package tx.xzyb.activities.membercenter.other;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Dictionary;
import java.util.Hashtable;

import app.xzyb.R;
import app.activities.BaseSherlockActivity;

public class Helper extends BaseSherlockActivity
{
    /**
     * Maps a question key to whether its answer is currently expanded; only "item1" is used.
     * Hashtable rejects null keys and values, and a get on a missing key returns null.
     */
    Dictionary<String, Boolean> itemStates;

    public Helper()
    {
        // Built in the constructor so the map exists before onCreateContent runs onInitedHook.
        itemStates = new Hashtable<String, Boolean>();
    }

    private LinearLayout getScoreGuideLayout()
    {
        return findViewByIdTyped(LinearLayout.class, R.id.layoutScoreGuide);
    }

    private LinearLayout getFunctionGuideLayout()
    {
        return findViewByIdTyped(LinearLayout.class, R.id.layoutFunctionGuide);
    }

    private Button getFeedbackButton()
    {
        return findViewByIdTyped(Button.class, R.id.btnFeedback);
    }

    @Override
    protected void onInitedHook()
    {
        getScoreGuideLayout().setOnClickListener(new HelperScoreGuideListener(this));
        getFunctionGuideLayout().setOnClickListener(new HelperFunctionGuideListener(this));
        getFeedbackButton().setOnClickListener(new HelperFeedbackListener(this));
        // The question starts collapsed: both answer views are hidden before the state is stored
        // as false, so the view and the map agree.
        findViewById(R.id.sq1).setVisibility(View.GONE);
        findViewById(R.id.texta1).setVisibility(View.GONE);
        itemStates.put("item1", Boolean.valueOf(false));
        // Attached only after "item1" is stored, because ToggleItemListener unboxes the stored
        // value and would fail on a missing entry.
        findViewById(R.id.layoutq1).setOnClickListener(new ToggleItemListener(this));
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState)
    {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_helper);
        // Must follow setContentView, because onInitedHook looks up views in activity_helper.
        onInitedHook();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent)
    {
        boolean flag = false;
        // 82 is KeyEvent.KEYCODE_MENU and 3 is Gravity.LEFT, so this repeats the drawer toggle in
        // AboutUs with raw values.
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
        // 16908332 is android.R.id.home, the action-bar up button; every item is still reported as
        // consumed.
        case 16908332: 
            finish();
            break;
        }
        return true;
    }



}
