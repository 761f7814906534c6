/*
 * Opens the swipeable function guide from the help screen when its row is clicked, keeping the
 * help screen on the back stack.
 */
package tx.xzyb.activities.membercenter.other;

import android.content.Intent;
import android.view.View;

class HelperFunctionGuideListener
    implements android.view.View.OnClickListener
{

    final Helper helper;
    
    HelperFunctionGuideListener(Helper helper)
    {
        this.helper = helper;
    }

    @Override
    public void onClick(View view)
    {
        // An explicit intent naming FunctionGuide directly, started with the help activity as
        // context.
        Intent intent = new Intent(helper, FunctionGuide.class);
        helper.startActivity(intent);
        return;
    }
}
