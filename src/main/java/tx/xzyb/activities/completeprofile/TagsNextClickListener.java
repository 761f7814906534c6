/*
 * On click, opens FirstSetting directly, skipping the tag submit step.
 */
package tx.xzyb.activities.completeprofile;

import android.view.View;

class TagsNextClickListener implements View.OnClickListener {

    final Tags tagsActivity;

    TagsNextClickListener(Tags act) {
        this.tagsActivity = act;
    }

    @Override
    public void onClick(View v) {

        tagsActivity.openFirstSetting();
    }
}
