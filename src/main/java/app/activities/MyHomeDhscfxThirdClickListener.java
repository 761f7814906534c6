/*
 * On click, launches the dhscfx Index screen with Index.EXTRA_TAB carrying TAB_EXCHANGES, which
 * asks for the exchanges tab.
 */
package app.activities;

import android.content.Intent;
import android.view.View;

import tx.xzyb.activities.membercenter.dhscfx.Index;

class MyHomeDhscfxThirdClickListener implements View.OnClickListener {
    final MyHomeActivity activity;

    MyHomeDhscfxThirdClickListener(MyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Index.class);
        intent.putExtra(Index.EXTRA_TAB, Index.TAB_EXCHANGES);
        activity.startActivity(intent);
    }
}
