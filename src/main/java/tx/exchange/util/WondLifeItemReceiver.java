/*
 * Broadcast receiver that holds a WondLifeItem; its onReceive takes no action on any broadcast.
 */
package tx.exchange.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WondLifeItemReceiver extends BroadcastReceiver
{
	final WondLifeItem item;

	WondLifeItemReceiver(WondLifeItem wondlifeitem)
	{
		item = wondlifeitem;
	}

	public void onReceive(Context context, Intent intent)
	{
	}
}
