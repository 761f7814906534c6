/*
 * Opens the feedback activity from the score guide when its feedback button is clicked.
 */
package tx.xzyb.activities.membercenter.other;

import android.content.Intent;
import android.view.View;

import tx.xzyb.activities.membercenter.feedbackandmsg.Feedback;

class ScoreGuideFeedbackListener
    implements android.view.View.OnClickListener
{
    final ScoreGuide inst;
    
    ScoreGuideFeedbackListener(ScoreGuide instance)
    {
        this.inst = instance;
    }

    @Override
    public void onClick(View view)
    {
        // Explicit intent with the score guide as context, so it stays on the back stack beneath
        // the feedback form.
        Intent intent = new Intent(inst, Feedback.class);
        inst.startActivity(intent);
    }
    
}
