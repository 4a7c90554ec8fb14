/*
 * Fetches the home page data, caches it and hands the parsed result to the handler. The reply is
 * 200 with the parsed map in obj, or 400 when the data field is empty or fails to parse. Nothing
 * is requested when there is no handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONException;

public class HomeDataThread extends BaseRequestThread {

    private PortalDatabase cache;

    public HomeDataThread(Activity activity, Handler handler) {
        super(activity, handler);
        cache = PortalDatabase.getInstance(activity);
    }

    @Override
    public void run() {
        if (handler != null) {
            Message fromServer = handler.obtainMessage();
            String data = requester.httpPost(ApiEndpoints.HOME_DATA,
                    AdNewsJsonBuilder.mapToJson(params));

            String jsonData = BeanJsonParser.parseDataField(data);

            try {
                if (!TextUtils.isEmpty(jsonData)) {
                    // The database is fetched again here if the constructor got none.
                    if (cache == null) {
                        cache = PortalDatabase.getInstance(activity);
                    }
                    // Saving comes before parsing, so data that later fails to parse is still
                    // cached while a 400 is sent.
                    cache.saveHomeJson(jsonData);
                    HashMap<String, Object> map = BeanJsonParser.parseHome(jsonData);

                    fromServer.what = 200;
                    fromServer.obj = map;
                    fromServer.sendToTarget();

                } else {
                    fromServer.what = 400;
                    fromServer.sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                fromServer.what = 400;
                fromServer.sendToTarget();
            } finally {
                requester.abort();
            }
        }
    }

}
