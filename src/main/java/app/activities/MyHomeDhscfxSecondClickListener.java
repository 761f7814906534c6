/*
 * On click, starts the dhscfx Index screen from MyHomeActivity with EXTRA_TAB set to TAB_SHARES,
 * asking for the shares tab.
 */
package app.activities;

import android.content.Intent;
import android.view.View;

import tx.xzyb.activities.membercenter.dhscfx.Index;

class MyHomeDhscfxSecondClickListener implements View.OnClickListener {
    final MyHomeActivity activity;

    MyHomeDhscfxSecondClickListener(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Index.class);
        intent.putExtra(Index.EXTRA_TAB, Index.TAB_SHARES);
        activity.startActivity(intent);
    }
}
