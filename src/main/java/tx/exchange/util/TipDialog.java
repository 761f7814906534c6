/*
 * A timed tip popup whose content is the tip layout, showing a message and an icon chosen by type;
 * the score type also shows "+" followed by the score. createDialog builds the popup with the Tip
 * style, lets an outside touch close it, and reports dismissal through TipDismissListener.
 */
package tx.exchange.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.xzyb.DataCallback;
import app.xzyb.MessageType;
import app.xzyb.R;
import app.xzyb.StringHolder;

public class TipDialog extends TimedDialog {
    private MessageType tipType = MessageType.info;
    /**
     * The text shown comes from this field, which setMessage sets; the constructor's message goes
     * only to the superclass.
     */
    private String message = "";
    DataCallback<StringHolder> listener;
    private int tipScore = 0;

    public TipDialog(Context context, String message) {
        super(context, message);
    }

    /**
     * The icon is set only for the info, warning and score types, so any other type keeps the
     * layout's default icon. E.g. the score type with 5 shows "+5".
     */
    private View createTipView(Context context, MessageType type, String text, int score) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View tipView = inflater.inflate(R.layout.tip, null);
        ((TextView) tipView.findViewById(R.id.txt_tip_txt)).setText(text);
        if (type == MessageType.info) {
            ((ImageView) tipView.findViewById(R.id.image_tip_img)).setImageResource(R.drawable.pop_right);
        } else if (type == MessageType.warning) {
            ((ImageView) tipView.findViewById(R.id.image_tip_img)).setImageResource(R.drawable.pop_note);
        } else if (type == MessageType.score) {
            ((ImageView) tipView.findViewById(R.id.image_tip_img)).setImageResource(R.drawable.pop_score);
            ((TextView) tipView.findViewById(R.id.txt_tip_score)).setText("+" + score);
        }
        return tipView;
    }

    @Override
    protected Dialog createDialog() {
        // Reads the type, message and score when the dialog is built, so the setters must be
        // called before the dialog is created.
        View tipView = createTipView(context, tipType, message, tipScore);
        Dialog dialog = new Dialog(context, R.style.Tip);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(tipView);
        dialog.setOnDismissListener(new TipDismissListener(this));
        return dialog;
    }

    public void setMessage(String str) {
        message = str;
    }

    public void setType(MessageType type) {
        tipType = type;
    }

    public void setScore(int i) {
        tipScore = i;
    }
}
