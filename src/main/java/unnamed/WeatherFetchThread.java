/*
 * Runs the forecast request off the UI thread: it builds the query URL, parses the XML reply into
 * strings and posts them with the given what to the activity's WeatherLoader, which updates the
 * screen on its own thread.
 */
package unnamed;

import com.portal.activity.WeatherActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Asks the weather web service (webserviceUrl/weather?theCityName=...) for the city's forecast and
 * hands the texts of its &lt;string&gt; list to the activity's WeatherLoader as message what; obj is
 * null when the request failed.
 */
public class WeatherFetchThread extends Thread {

	final WeatherActivity activity;
	private final int what;
	private final String city;

	public WeatherFetchThread(WeatherActivity activity, int what, String city) {
		this.activity = activity;
		this.what = what;
		this.city = city;
	}

	@Override
	public void run() {
		String xml = null;
		try {
			// The city is URL-encoded as UTF-8, so names with spaces or non-ASCII characters
			// survive in the query string.
			xml = HttpUtil.getInstance().httpGet(ApiEndpoints.webserviceUrl + "/weather?theCityName=" + URLEncoder.encode(city, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a standard charset, so this branch leaves xml null and the loader reports a
			// failed request.
			e.printStackTrace();
		}
		ArrayList<String> strings = xml == null ? null : WeatherActivity.parseStringList(xml);
		// A message is sent even on failure, so the loader always gets to hide its progress bar.
		WeatherActivity.getLoader(activity).obtainMessage(what, strings).sendToTarget();
	}
}
