/*
 * Holds location details in static fields that are shared across the app, and saves the chosen
 * city and the located city through the application's saved strings.
 */
package tx.android.city;

import java.math.BigDecimal;

import app.android.TXApplication;
import app.android.utils.CommonUtils;

public class CityStore {
	public static String lastCity = "";
	public static String lastDistrict = "";
	public static String province= "";
	public static String street = "";
	public static String address = "";
	public static String phone = "";
	
	public static BigDecimal latitude = new BigDecimal(0);
    public static BigDecimal longitude = new BigDecimal(0);
    
    /**
     * Reads the saved "ChooseCity" value and falls back to the fixed label "全国" when
     * CommonUtils.isBlank reports it blank, so callers always get some city label.
     */
    public static String getChooseCity(){
    	String chooseCity = TXApplication.instance.getSavedString("ChooseCity");
    	if(CommonUtils.isBlank(chooseCity)) {
    		return "全国";
    	}else {
    		return chooseCity;
    	}
    }
    public static void setChooseCity(String city){
    	TXApplication.instance.saveString("ChooseCity", city);
    }
    public static void setLocationCity(String city){
    	TXApplication.instance.saveString("LocationCity", city);
    }
}
