/*
 * The two query methods build a GET URL on the web service base with URL-encoded parameters and
 * return the response text from HttpUtil, waiting for it, so they are for worker threads.
 * showResult is the way back to the screen: it moves onto the UI thread, hides the progress bar,
 * hands the rows to the adapter and toasts on failure or no rows.
 */
package unnamed;

import android.view.View;

import com.portal.activity.TrainQueryResultActivity;
import com.portal.bean.TimeTable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 请求操作帮助类: the train web service's two queries (their TimeTable XML, null when the request
 * failed) and showing their rows on the activity.
 */
public class QueryHelper {

	final TrainQueryResultActivity activity;

	public QueryHelper(TrainQueryResultActivity activity) {
		this.activity = activity;
	}

	private static String encode(String text) {
		try {
			// Spaces become + and non-ASCII station names become percent-escaped UTF-8 bytes, e.g.
			// a space becomes +.
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform supports UTF-8, so this branch cannot run; the AssertionError
			// marks that.
			throw new AssertionError(e);
		}
	}

	public String queryByTrainCode(String trainCode) {
		return HttpUtil.getInstance().httpGet(ApiEndpoints.webserviceUrl + "/train?trainCode=" + encode(trainCode));
	}

	public String queryByStations(String fromStation, String toStation) {
		return HttpUtil.getInstance().httpGet(ApiEndpoints.webserviceUrl + "/train?fromStation=" + encode(fromStation)
				+ "&toStation=" + encode(toStation));
	}

	/**
	 * On the UI thread: the rows go to the list and the progress bar hides; null (failed request)
	 * or no rows show a toast.
	 */
	public void showResult(final List<TimeTable> timeTables) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TrainQueryResultActivity.getProgressBar(activity).setVisibility(View.GONE);
				// The adapter receives timeTables as given, null included; the toasts below only
				// add a message.
				TrainQueryResultActivity.getResultAdapter(activity).setTimeTables(timeTables);
				// null is tested before isEmpty, which would otherwise throw.
				if (timeTables == null)
					activity.showToast("请检查网络");
				else if (timeTables.isEmpty())
					activity.showToast("没有查询到车次信息");
			}
		});
	}
}
