/*
 * Checks the typed city and the network before starting a fetch: an empty name gets a toast, and
 * an offline device gets the activity's dialog.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.portal.activity.WeatherActivity;

/**
 * Fetches the forecast of the typed city (message what 2).
 */
public class WeatherSearchListener implements View.OnClickListener {

	final WeatherActivity activity;

	public WeatherSearchListener(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// trim() makes a name of only spaces count as empty.
		String city = WeatherActivity.getCityInput(activity).getText().toString().trim();
		if (TextUtils.isEmpty(city)) {
			activity.showToast("请输入城市名称");
			return;
		}
		if (!HttpUtil.isNetworkAvailable(activity)) {
			activity.showDialog();
			return;
		}
		// Shown just before the fetch; WeatherLoader hides it when the answer arrives.
		WeatherActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
		WeatherActivity.fetchWeather(activity, 2, city);
	}
}
