/*
 * On a tap, starts LifeInfoDetail from the item's context, putting the view's tag as an integer
 * "id" extra; the tag must be a numeric string or parsing fails.
 */
package tx.exchange.util;

import android.content.Intent;
import android.view.View;

import tx.xzyb.activities.membercenter.exchange.LifeInfoDetail;

class LifeItemDetailClickListener implements android.view.View.OnClickListener
{
	final WondLifeItem item;

	LifeItemDetailClickListener(WondLifeItem wondlifeitem)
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
