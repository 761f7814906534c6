/*
 * On a scroll-stop broadcast, loads or resets the item's product image depending on how close
 * item.top is to the reported Y, measured in multiples of the reported height.
 */
package tx.exchange.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WondLifeScrollStopReceiver extends BroadcastReceiver
{
	final WondLifeItem item;

	WondLifeScrollStopReceiver(WondLifeItem wondlifeitem)
	{
		item = wondlifeitem;
	}

	public void onReceive(Context context, Intent intent)
	{
		// A null action, or missing or non-numeric extras, throws here; the exception is caught
		// and printed, and the image is left unchanged.
		try
		{
			if (intent.getAction().equals("xzyb.LifePagerView.ScrollStop"))
			{
				double d = Double.parseDouble(intent.getStringExtra("Y"));
				int i = Integer.parseInt(intent.getStringExtra("height"));
				if (item.getProductImage() != null)
				{
					int j = item.top;
					// The image loads when Y - 2h <= top <= Y + 3h; for example, with Y 1000 and
					// height 200 it loads for top 600 to 1600 and resets for top 500.
					if ((double)j + (double)(2 * i) >= d && (double)j - d <= (double)(3 * i))
					{
						item.getProductImage().load();
					} else
					{
						item.getProductImage().reset();
					}
				}
			}
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
}
