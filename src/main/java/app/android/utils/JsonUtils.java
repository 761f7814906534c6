package app.android.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON to and from the public fields of an object (Gson); JSON keys are the field names.
 */
public class JsonUtils {
	/**
	 * One shared Gson. Dates must use "yyyy-MM-dd HH:mm:ss"; text in any other format fails to
	 * parse.
	 */
	private static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

	public static <T> T fromJson(String json, Class<T> type) {
		return gson.fromJson(json, type);
	}

	public static String toJson(Object o) {
		return gson.toJson(o);
	}
}
