/*
 * Opens the score guide from the help screen when its row is clicked, keeping the help screen on
 * the back stack.
 */
package tx.xzyb.activities.membercenter.other;

import android.content.Intent;
import android.view.View;

class HelperScoreGuideListener
    implements android.view.View.OnClickListener
{

    final Helper helper;
    
    HelperScoreGuideListener(Helper helper)
    {
        this.helper = helper;
    }

    @Override
    public void onClick(View view)
    {
        // An explicit intent naming ScoreGuide directly, started with the help activity as
        // context.
        Intent intent = new Intent(helper, ScoreGuide.class);
        helper.startActivity(intent);
        return;
    }
}
