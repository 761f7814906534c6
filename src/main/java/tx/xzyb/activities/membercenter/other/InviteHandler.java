/*
 * Applies invite data that arrives as a Message to the Invite screen's text views, on the thread
 * whose looper this handler is bound to.
 */
package tx.xzyb.activities.membercenter.other;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import app.xzyb.R;

class InviteHandler
    extends Handler
{
    /**
     * The activity whose views are updated and whose messageWhat decides which messages are
     * accepted.
     */
    final Invite inst;
    
    InviteHandler(Invite instance)
    {
        this.inst = instance;
    }
    
    @Override
    public void handleMessage(Message msgObj)
    {
        // Messages with any other what value are ignored, so the handler can share a queue with
        // other message types.
        if(msgObj.what != inst.messageWhat)
            return;
        // Missing keys read as null for the string and 0 for the ints, so a message without data
        // shows zeros.
        String ReferrerId = msgObj.getData().getString("inviteid");
        int referrerScore = msgObj.getData().getInt("invitecount");
        int referreeScore = msgObj.getData().getInt("invitescore");
        int top = msgObj.getData().getInt("inviterank");
        TextView yqIdTxt = (TextView)inst.findViewById(R.id.txtyqid);
        yqIdTxt.setText((new StringBuilder()).append("\u6211\u7684\u9080\u8BF7ID:").append(ReferrerId).toString());
        TextView yqValTxt = (TextView)inst.findViewById(R.id.txtYqValue);
        // Concatenating onto an empty string turns the int into its decimal text.
        yqValTxt.setText((new StringBuilder()).append("").append(referrerScore).toString());
        TextView yqJfValTxt = (TextView)inst.findViewById(R.id.txtYqJfValue);
        yqJfValTxt.setText((new StringBuilder()).append("").append(referreeScore).toString());
        TextView PmValue = (TextView)inst.findViewById(R.id.txtPmValue);
        // Ranks from 10000 upward are shown as "9999+", for example top 12345 gives "9999+" and
        // top 9999 gives "9999".
        if(top < 10000)
            PmValue.setText((new StringBuilder()).append("").append(top).toString());
        else
            PmValue.setText((new StringBuilder()).append("").append("9999+").toString());
    }
}
