/*
 * Turns the string list into Weather rows for the adapter and sets the city label; a null or short
 * list only shows a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.portal.activity.WeatherActivity;
import com.portal.bean.Weather;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows what WeatherFetchThread fetched. obj is the service's strings: the city name, then five per
 * day from today on (date such as "5月3日星期二", temperature, wind, day icon number, night icon
 * number; icon N is drawable a_N), or null when the request failed.
 */
public class WeatherLoader extends Handler {

	final WeatherActivity activity;

	public WeatherLoader(WeatherActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		ArrayList<String> strings = (ArrayList<String>) msg.obj;
		// Hidden first, so every answer, failures included, ends the loading state.
		WeatherActivity.getProgressBar(activity).setVisibility(View.GONE);
		if (strings == null) {
			activity.showToast("请检查网络");
			return;
		}
		// Fewer than 6 strings means there is no complete day after the city name, which is
		// treated as an unknown city.
		if (strings.size() < 6) {
			activity.showToast("没有查询到该城市的天气");
			return;
		}
		List<Weather> weathers = new ArrayList<Weather>();
		// Steps through whole groups of five after the name: with 13 strings, i takes 1 and 6 only
		// (11 ≤ 13, then 16 > 13), giving two days and ignoring the two leftover strings.
		for (int i = 1; i + 5 <= strings.size(); i += 5) {
			Weather weather = new Weather();
			weather.setDate(strings.get(i));
			weather.setDegree(strings.get(i + 1));
			weather.setWind(strings.get(i + 2));
			weather.setImage1("a_" + strings.get(i + 3));
			weather.setImage2("a_" + strings.get(i + 4));
			weathers.add(weather);
		}
		WeatherActivity.getWeatherLabel(activity).setText(strings.get(0) + "天气");
		WeatherActivity.getAdapter(activity).setWeathers(weathers);
	}
}
