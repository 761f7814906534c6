/*
 * Checks the text in the life comments input. If it is non-blank and at most 120 characters, posts
 * it to the current life square entry through LifeSquareCommentService, with LifeComments as the
 * service's context and result receiver.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

import app.android.utils.CommonUtils;
import app.xzyb.MessageType;
import tx.xzyb.service.LifeSquareCommentService;
import tx.exchange.util.MessageHelper;

class LifeCommentsSubmitListener implements View.OnClickListener {

    final LifeComments lifeComments;

    LifeCommentsSubmitListener(LifeComments context) {
        lifeComments = context;
    }

    @Override
    public void onClick(View view) {
        String comment = lifeComments.getInputText().getText().toString();

        if (CommonUtils.isBlank(comment)) {
            lifeComments.showMessage(
                    MessageType.warning, "请输入点评信息", MessageHelper.DEFAULT_DURATION);
            return;
        } else if (comment.length() > 120) {
            lifeComments.showMessage(
                    MessageType.warning, "点评信息不能超出120个字符", MessageHelper.DEFAULT_DURATION);
            return;
        }

        LifeSquareCommentService api = new LifeSquareCommentService(lifeComments);
        api.postComment(lifeComments, lifeComments.lifeSquareInfo.LifeSquareInfoId, comment);
    }
}
