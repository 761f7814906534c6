/*
 * Fetches one city's weather on a worker thread started by WeatherService.getWeather. It reads the
 * URL via DataGate.Get, parses the JSON into CityWeatherinfo and passes a one-line summary to the
 * WeatherCallback, whose methods all run on this thread.
 */
package tx.xzyb.service;

import android.util.Log;

import app.android.utils.JsonUtils;
import app.android.utils.CommonUtils;
import tx.xzyb.data.CityWeatherinfo;
import tx.xzyb.data.DataGate;

class WeatherFetchThread extends Thread {

	final WeatherService weatherService;
	
	String url;
	WeatherCallback callback;
	
	public WeatherFetchThread(final WeatherService weatherService, String url, WeatherCallback callback){
		super();
		
		this.weatherService = weatherService;
		this.url = url;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		try {
			String jsonText = DataGate.Get(url);
			Log.d("Weatherservice",jsonText);
			// A blank reply ends early with onError and no parse attempt.
			if (CommonUtils.isBlank(jsonText)){
				callback.onError(new Exception("无法获取该城市的天气信息"));
				return;
			}
			CityWeatherinfo weatherinfo = JsonUtils.fromJson(jsonText, CityWeatherinfo.class);
	
			// The message is built as "city 今日天气：weather temp1"; a missing part of the response
			// throws and goes to onError.
			callback.onSuccess(weatherinfo.weatherinfo.city+" "+"今日天气："+ weatherinfo.weatherinfo.weather+" "+weatherinfo.weatherinfo.temp1);
			Log.d("Weather","successcallback");
		} catch (Exception e) {
			Log.d("Weather","err");
			e.printStackTrace();
			callback.onError(e);
		}
	}

}
