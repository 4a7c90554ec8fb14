/*
 * Builds the JSON bodies that report ad and news click counts. Each body carries the app's cid and
 * appid from the application Config, plus a list of per-item counts. Both build methods follow one
 * pattern: they start from buildBaseParams, add one entry per item whose click count is above
 * zero, and then serialize.
 */
package unnamed;

import android.app.Activity;

import com.portal.PortalApplacation;
import com.portal.bean.Advert;
import com.portal.bean.Config;
import com.portal.bean.News;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdNewsJsonBuilder {

    /**
     * For a null or empty list, the "newsAds" value goes through mapToJson as the string "[]".
     * Otherwise it is a JSON array, which stays empty when every advert has a click count of zero.
     */
    public static String buildAdClickJson(Activity activity, ArrayList<Advert> adverts) {
        String result = "";
        if(adverts == null || adverts.size() == 0){
            HashMap<String, String> baseParams = buildBaseParams(activity);
            baseParams.put("newsAds", "[]");
            return mapToJson(baseParams);
        }


        JSONArray array = new JSONArray();
        for (int i = 0; i < adverts.size(); i++) {
            Advert advert = adverts.get(i);
            HashMap<String, String> itemParams = new HashMap<String, String>();
            // Items with no clicks are skipped, and ids and counts become strings. For example,
            // adverts (id 7, count 3) and (id 8, count 0) give [{"id":"7","count":"3"}].
            if(advert.getClickCount() > 0) {
                itemParams.put("id", advert.getId() + "");
                itemParams.put("count", advert.getClickCount() + "");
                array.put(new JSONObject(itemParams));
            }
        }

        JSONObject newsAds = new JSONObject(buildBaseParams(activity));
        try {
            newsAds.put("newsAds", array);

        } catch (JSONException e) {

            e.printStackTrace();
        }
        result = newsAds.toString();
        return result;
    }

    /**
     * Every value is stored as a JSON string, and key order follows the HashMap, so it is not
     * fixed.
     */
    public static String mapToJson(HashMap<String, String> params) {
        JSONObject json = new JSONObject();
        for (String key : params.keySet()) {
            try {
                json.put(key, params.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }

    public static HashMap<String, String> buildBaseParams(Activity activity) {
        // The cast requires the activity's Application to be a PortalApplacation; any other type
        // throws ClassCastException.
        Config config = ((PortalApplacation)activity.getApplication()).getConfig();
        HashMap<String ,String> params = new HashMap<String, String>();
        params.put("cid",config.getcId());
        params.put("appid",config.getAppId());
        return params;
    }

    /**
     * Same flow as buildAdClickJson, but under the key "news" instead of "newsAds", including the
     * "[]" string for a null or empty list.
     */
    public static String buildNewsClickJson(Activity activity,ArrayList<News> news) {
        String result = "";
        if(news == null || news.size() == 0){
            HashMap<String, String> baseParams = buildBaseParams(activity);
            baseParams.put("news", "[]");
            return mapToJson(baseParams);
        }

        JSONArray array = new JSONArray();
        for (int i = 0; i < news.size(); i++) {
            News it = news.get(i);
            HashMap<String, String> itemParams = new HashMap<String, String>();
            if(it.getClickCount() > 0) {
                itemParams.put("id", it.getId() + "");
                itemParams.put("count", it.getClickCount() + "");
                array.put(new JSONObject(itemParams));
            }
        }

        JSONObject newsClicks = new JSONObject(buildBaseParams(activity));
        try {
            newsClicks.put("news", array);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        result = newsClicks.toString();

        return result;
    }
}
