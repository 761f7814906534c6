/*
 * Opens the feedback activity on top of the help screen when the feedback button is clicked.
 */
package tx.xzyb.activities.membercenter.other;

import android.content.Intent;
import android.view.View;

import tx.xzyb.activities.membercenter.feedbackandmsg.Feedback;

class HelperFeedbackListener
    implements android.view.View.OnClickListener
{    
    final Helper helper;
    
    HelperFeedbackListener(Helper helper)
    {
        this.helper = helper;
    }

    @Override
    public void onClick(View view)
    {
        // An explicit intent built with the help activity as context, so no intent filter is
        // involved and the help screen stays on the back stack.
        Intent intent = new Intent(helper, Feedback.class);
        helper.startActivity(intent);
        return ;
    }
}
