/*
 * Expands or collapses the first question on the help screen when its row is tapped, keeping the
 * arrow icon, the two answer views and the "item1" entry in Helper.itemStates in step.
 */
package tx.xzyb.activities.membercenter.other;

import android.view.View;
import android.widget.ImageView;

import app.xzyb.R;

class ToggleItemListener
    implements android.view.View.OnClickListener
{
    final Helper helper;
    
    ToggleItemListener(Helper helper)
    {
        this.helper = helper;
    }

    @Override
    public void onClick(View view)
    {
        // The entry must exist: Helper stores it before attaching this listener, and unboxing a
        // missing entry would throw.
        if(helper.itemStates.get("item1").booleanValue())
        {
            // Collapsing stores false, turns the arrow to point right and hides both answer views.
            helper.itemStates.put("item1", Boolean.valueOf(false));
            ((ImageView)helper.findViewByIdTyped(ImageView.class, R.id.imageHandler1)).setImageResource(R.drawable.ico_arrow_right);
            helper.findViewById(R.id.sq1).setVisibility(View.GONE);
            helper.findViewById(R.id.texta1).setVisibility(View.GONE);
        } else
        {
            // Expanding stores true, turns the arrow to point down and shows both answer views.
            helper.itemStates.put("item1", Boolean.valueOf(true));
            ((ImageView)helper.findViewByIdTyped(ImageView.class, R.id.imageHandler1)).setImageResource(R.drawable.ico_arrow_bottom);
            helper.findViewById(R.id.sq1).setVisibility(View.VISIBLE);
            helper.findViewById(R.id.texta1).setVisibility(View.VISIBLE);
        }
    }
}
