/*
 * Opens a tapped campaign in WebPageActivity. The Activity stored as the view's tag supplies the
 * type, id and name, and the URL also carries the current user id and session key from AppStore.
 */
package app.activities;

import android.content.Intent;
import android.view.View;

import app.xzyb.AppStore;
import tx.xzyb.data.Activity;

class MyHomeActivityItemClickListener implements View.OnClickListener {
    final MyHomeImageLoadHandler host;

    MyHomeActivityItemClickListener(MyHomeImageLoadHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Activity, as MyHomeImageLoadHandler sets it; any other tag throws
        // ClassCastException.
        Activity tag = (Activity) v.getTag();
        String url = "https://campaigns.example/Activity" + tag.Type + "/?activityid=" +
                tag.Id + "&xzybuid=" + AppStore.getUser().Id + "&xzybsessionkey=" + AppStore.getSessionKey();
        Intent intent = new Intent(host.activity, WebPageActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", tag.Name);
        host.activity.startActivity(intent);
    }
}
