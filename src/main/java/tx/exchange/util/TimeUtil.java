/*
 * Static helpers that parse and format local times in the pattern yyyy-MM-dd HH:mm:ss, logging and
 * falling back to 0 or null instead of throwing.
 */
package tx.exchange.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtil
{
	public static int secondsBetween(String time2, String time1)
	{
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		int seconds = 0;
		try
		{
			Date d1 = fmt.parse(time2);
			Date d2 = fmt.parse(time1);
			// Result is time2 minus time1: times 90 seconds apart give 90, or -90 if swapped;
			// division truncates toward zero, so 1999 ms becomes 1, and a parse failure leaves 0.
			long d = d1.getTime() - d2.getTime();
			seconds = new Long(d / 1000).intValue();
		} catch (Exception e)
		{
			Log.i("时间差计算失败", e.getMessage());
		}
		return seconds;
	}
	
	public static String currentTime()
	{
		try
		{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			return sdf.format(new Date());
		} catch (Exception e)
		{
			Log.i("获取时间失败", e.getMessage());
			return null;
		}
	}
	
	public static String timeAfter(int seconds)
	{
		try
		{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date dat = new Date();
			GregorianCalendar gc = new GregorianCalendar();
			gc.setTime(dat);
			// Field 13 is Calendar.SECOND; a negative count moves back in time.
			gc.add(13, seconds);
			dat = gc.getTime();
			String dateStr= sdf.format(dat);
			return dateStr;
		} catch (Exception e)
		{
			Log.i("日期往后推失败", e.getMessage());
			return null;
		}
	}

}
