/*
 * Opens LifeInfoDetail for the tapped view and passes the view's tag, parsed as an int, under the
 * "id" extra; a missing or non-numeric tag throws.
 */
package tx.exchange.util;

import android.content.Intent;
import android.view.View;

import tx.xzyb.activities.membercenter.exchange.LifeInfoDetail;

class LifeItemClickListener implements android.view.View.OnClickListener
{
	final WondLifeItem item;

	LifeItemClickListener(WondLifeItem wondlifeitem)
	{
		item = wondlifeitem;
	}

	public void onClick(View view)
	{
		Intent intent = new Intent(item.getContext(), LifeInfoDetail.class);
		intent.putExtra("id", Integer.parseInt(view.getTag().toString()));
		item.getContext().startActivity(intent);
	}
}
