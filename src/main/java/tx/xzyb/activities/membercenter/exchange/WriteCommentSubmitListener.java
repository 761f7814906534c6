/*
 * Reads the comment text and a star value from WriteComment. If the text is not blank, posts it
 * for the product through ProductApi.commentProduct, with WriteComment as context and receiver.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

import app.android.utils.CommonUtils;
import app.xzyb.MessageType;
import tx.xzyb.service.ProductApi;
import tx.exchange.util.MessageHelper;

class WriteCommentSubmitListener implements View.OnClickListener {

    final WriteComment writeComment;

    WriteCommentSubmitListener(WriteComment context) {
        writeComment = context;
    }

    @Override
    public void onClick(View view) {
        String commentText = writeComment.getEditText().getText().toString();

        // The star is 1 when the radio button is checked and 2 otherwise. No 120-character limit
        // is applied here, unlike on the comments screens.
        int star = 1;
        if (!writeComment.getRadioButton().isChecked()) {
            star = 2;
        }

        if (CommonUtils.isBlank(commentText)) {
            writeComment.showMessage(
                    MessageType.warning, "请输入点评信息", MessageHelper.DEFAULT_DURATION);
            return;
        }

        ProductApi api = new ProductApi(writeComment);
        api.commentProduct(
                writeComment,
                writeComment.product.Productid,
                commentText,
                star);
    }
}
