/*
 * Returns the tapped QuickChoose row to the caller. The InputItem stored as the view's tag is
 * split into extras c1 to c5 and set with result code 1, and then the screen finishes.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.content.Intent;
import android.view.View;

import tx.xzyb.data.InputItem;

class QuickChooseItemClickListener implements View.OnClickListener {

    final QuickChoose quickChoose;

    QuickChooseItemClickListener(QuickChoose context) {
        quickChoose = context;
    }

    @Override
    public void onClick(View view) {
        // Each row view must carry an InputItem as its tag, or this cast fails.
        InputItem selectedItem = (InputItem)view.getTag();
        Intent data = new Intent();
        data.putExtra("c1", selectedItem.Column1Value);
        data.putExtra("c2", selectedItem.Column2Value);
        data.putExtra("c3", selectedItem.Column3Value);
        data.putExtra("c4", selectedItem.Column4Value);
        data.putExtra("c5", selectedItem.Column5Value);
        quickChoose.setResult(1, data);
        quickChoose.finish();
    }
}
