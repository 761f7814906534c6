/*
 * Resolves the city name used for location-based content by walking a chain of stored and runtime
 * sources. Only a name made entirely of Chinese characters is kept, and a fixed default is used
 * when nothing is found. The result is written back under LocationCity, which is also the first
 * source read, so it sticks until setChooseCity replaces it.
 */
package tx.exchange.util;

import java.util.regex.Pattern;

import app.android.TXApplication;
import tx.android.city.CityStore;
import app.android.utils.CommonUtils;
import app.xzyb.AppStore;

public class CityHelper { 
	public static String getLocationCity() {
		String location = TXApplication.instance.getSavedString("LocationCity");
        if(CommonUtils.isBlank(location)) {
       	 location = CityStore.lastDistrict; 
        }
        if(CommonUtils.isBlank(location)) {
       	 location = TXApplication.instance.getSavedString("ChooseCity");
        }       
        if(CommonUtils.isBlank(location)) {
       	 location = AppStore.getUser().Callerloc;
        }
        
        if(CommonUtils.isBlank(location)) {
       	 location = TXApplication.instance.getSavedString("TempCity");
        } else {
       	 
       	 // TempCity is refreshed whenever an earlier source gave a non-blank value, even one that
       	 // the character check below then rejects.
       	 TXApplication.instance.saveString("TempCity", location);
        }
        
        if(!CommonUtils.isBlank(location)) { 
         if(!Pattern.compile("^[\u4E00-\u9FA5]+$").matcher(location).find()) { //判断是否汉字
        	 location = null;
         }
        }

        if(CommonUtils.isBlank(location)) {
       	 location = "北京";
        }
        
        TXApplication.instance.saveString("LocationCity",location);
		return location;
	}
	
	/**
	 * Overwrites all three keys, so the next getLocationCity call returns this city from its first
	 * lookup.
	 */
	public static void setChooseCity(String city) {
		TXApplication.instance.saveString("ChooseCity", city);
		TXApplication.instance.saveString("LocationCity", city);
		 
        TXApplication.instance.saveString("TempCity", city);
	}
}
