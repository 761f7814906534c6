/*
 * Opens LifeInfoDetail with the view's tag as an integer "id" extra, but any exception, such as
 * from a null or non-numeric tag, is caught and dropped, so the tap then does nothing.
 */
package tx.exchange.util;

import android.content.Intent;
import android.view.View;

import tx.xzyb.activities.membercenter.exchange.LifeInfoDetail;

class LifeItemSafeClickListener implements android.view.View.OnClickListener
{
	final WondLifeItem item;

	LifeItemSafeClickListener(WondLifeItem wondlifeitem)
	{
		item = wondlifeitem;
	}

	public void onClick(View view)
	{
		try
		{
			Intent intent = new Intent(item.getContext(), LifeInfoDetail.class);
			intent.putExtra("id", Integer.parseInt(view.getTag().toString()));
			item.getContext().startActivity(intent);
		} catch (Exception exception)
		{
			exception.getMessage();
		}
	}
}
