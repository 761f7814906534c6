package tx.xzyb.service;

import app.android.utils.CommonUtils;

public class WeatherService {
	/**
	 * Host (and port, if any) the weather is read from.
	 */
	public static String Host = "www.weather.com.cn";

	//城市名称
	public void getWeather(WeatherCallback callback,String cityName){
		
		//根据给的城市名称，找到相应的城市代码
		String cityCode = CityCodes.getCityCode(cityName);
		
		//无法获取该城市的天气信息
		if(CommonUtils.isBlank(cityCode)) {
			// Reports through the callback on the calling thread and starts no request when the
			// city has no code.
			callback.onError(new Exception("无法获取该城市的天气信息"));
			return;
		}
		
		String url = "http://" + Host + "/data/cityinfo/"+cityCode+".html";
		// The fetch runs on a new thread, so the callback is called off the caller's thread.
		new WeatherFetchThread(this,url,callback).start();
	}
	
}
