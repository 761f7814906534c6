package tx.xzyb.service;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.phone.Phone;

/** The weather of a city, as the code's sentence, from the weather service's address. */
@RunWith(RobolectricTestRunner.class)
public class WeatherServiceTest {
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
	}

	@After
	public void stop() {
		phone.stop();
	}

	/** The callback's answer: the sentence, or "error: " and the error's message. */
	private String weather(String city) throws InterruptedException {
		// One slot: whichever callback answers fills it, and the test thread waits on it.
		final BlockingQueue<String> answer = new ArrayBlockingQueue<String>(1);
		new WeatherService().getWeather(new WeatherCallback() {
			@Override
			public void onSuccess(String info) {
				answer.add(info);
			}

			@Override
			public void onError(Exception e) {
				answer.add("error: " + e.getMessage());
			}
		}, city);
		// With no answer, poll gives null after ten seconds, so the assertion fails instead of
		// hanging.
		return answer.poll(10, TimeUnit.SECONDS);
	}

	@Test
	public void aCityGetsItsWeatherSentence() throws Exception {
		assertEquals("北京 今日天气：晴 -6℃", weather("北京"));
	}

	@Test
	public void aCityWithoutCodeOrWithoutWeatherGivesTheError() throws Exception {
		assertEquals("error: 无法获取该城市的天气信息", weather("火星"));
		assertEquals("error: 无法获取该城市的天气信息", weather("朝阳"));
	}
}
