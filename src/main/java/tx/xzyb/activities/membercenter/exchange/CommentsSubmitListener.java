/*
 * Validates the text typed on the Comments screen and, when it passes, posts it as a comment on
 * the current product through ProductApi. The Comments screen acts as both the API's context and
 * its result receiver.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

import app.android.utils.CommonUtils;
import app.xzyb.MessageType;
import tx.xzyb.service.ProductApi;
import tx.exchange.util.MessageHelper;

class CommentsSubmitListener implements View.OnClickListener {

    final Comments comments;

    CommentsSubmitListener(Comments context) {
        comments = context;
    }

    @Override
    public void onClick(View view) {
        String comment = comments.getInputEditText().getText().toString();

        if (CommonUtils.isBlank(comment)) {
            comments.showMessage(
                    MessageType.warning, "请输入点评信息", MessageHelper.DEFAULT_DURATION);
            return;
        } else if (comment.length() > 120) {
            comments.showMessage(
                    MessageType.warning, "点评信息不能超出120个字符", MessageHelper.DEFAULT_DURATION);
            return;
        }

        ProductApi api = new ProductApi(comments);
        api.commentProduct(comments, comments.product.Productid, comment, 1);
    }
}
