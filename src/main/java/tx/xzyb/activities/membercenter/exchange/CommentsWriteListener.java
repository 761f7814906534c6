/*
 * Opens the WriteComment screen and forwards the "id" extra this Comments screen was started with.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.content.Intent;
import android.view.View;

class CommentsWriteListener implements View.OnClickListener {

    final Comments comments;

    CommentsWriteListener(Comments context) {
        comments = context;
    }

    @Override
    public void onClick(View view) {
        Intent writeCommentIntent = new Intent(comments.getActivity(), WriteComment.class);
        // A missing id extra forwards 0.
        writeCommentIntent.putExtra("id", comments.getIntent().getIntExtra("id", 0));
        comments.startActivity(writeCommentIntent);
    }
}
