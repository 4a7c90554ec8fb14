/*
 * Performs blocking HTTP GET and form POST calls with Apache HttpClient. Each call uses its own
 * DefaultHttpClient, which is shut down when the call ends. Helpers also check for an active
 * network and show a dialog offering Wi-Fi settings. The three request methods return the body
 * only for status 200, and null for other statuses or on errors, so callers must check for null.
 * Only httpPost records its request and client in the shared instance for abort.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.portal.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

/**
 * One shared instance. abort reaches only the latest httpPost, whose client and post the fields
 * keep.
 */
public class HttpUtil {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static HttpUtil instance;
    private HttpClient client = null;
    private HttpPost lastPost;

    public static HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    /**
     * The positive button opens Wi-Fi settings through OpenWifiSettingsListener; the negative one
     * just dismisses the dialog.
     */
    public static void showWifiDialog(Activity activity) {
        final Activity parent = activity;
        final Resources resources = parent.getResources();

        AlertDialog.Builder builder = new AlertDialog.Builder(parent)
                .setPositiveButton(R.string.enable_wifi,
                        new OpenWifiSettingsListener(parent))
                .setNegativeButton(R.string.cancel, new DismissClickListener());

        final AlertDialog dialog = builder.create();
        dialog.setIcon(android.R.drawable.ic_dialog_info);
        dialog.setTitle(R.string.wifi_warning_title);
        dialog.setMessage(resources
                .getString(R.string.make_sure_wifi_available));
        dialog.show();
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise it reports
     * whether that network is available.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return false;

        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    public String httpGet(String url) {
        String result = null;
        HttpGet httpget = new HttpGet(url);
        HttpClient httpclient = new DefaultHttpClient();

        try {
            // Only the connect timeout of 6000 ms is set here; no socket read timeout is set,
            // unlike httpPost.
            httpclient.getParams().setParameter(
                    CoreConnectionPNames.CONNECTION_TIMEOUT, 6000);

            HttpResponse response = httpclient.execute(httpget);

            if (response.getStatusLine().getStatusCode() == 200) {
                HttpEntity entity = response.getEntity();
                ByteArrayInputStream is = new ByteArrayInputStream(
                        EntityUtils.toByteArray(entity));

                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(is));
                StringBuffer sStringBuffer = new StringBuffer();
                String str;
                // Each line gets a "\n" appended, so a non-empty body always ends in a newline and
                // CRLF endings become LF. Bytes are decoded with the platform default charset.
                while ((str = reader.readLine()) != null) {
                    sStringBuffer.append(str).append("\n");
                }
                result = sStringBuffer.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Aborting and shutting down the client here releases the connection whether the
            // request succeeded, got another status or threw.
            if (httpget != null && !httpget.isAborted()) {
                httpget.abort();
            }
            if (httpclient != null)
                httpclient.getConnectionManager().shutdown();
        }
        return result;
    }

    public String httpPost(String url, String sReq) {
        String result = null;
        HttpPost post = new HttpPost(url);
        lastPost = post;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The body is a UTF-8 form with the request text under "p" and a fixed debug=true pair.
        params.add(new BasicNameValuePair("p", sReq));
        params.add(new BasicNameValuePair("debug", "true"));

        DebugLog.log("portal : params", post.getURI() + "?p=" + sReq);
        // A fresh client per call. The fields keep the latest call's post and client so abort can
        // reach it; the call itself uses its own, so another call on this instance cannot stop it.
        HttpClient httpclient = new DefaultHttpClient();
        client = httpclient;
        try {
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            httpclient.getParams()
                    .setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 6000);
            // Unlike the other two request methods, this one also sets a 6000 ms socket read
            // timeout.
            httpclient.getParams().setParameter(
                    CoreConnectionPNames.SO_TIMEOUT, 6000);


            HttpResponse response = httpclient.execute(post);

            // Results are: the body text on 200, "" on 200 with an empty body, null for any other
            // status, and null on any exception.
            if (response.getStatusLine().getStatusCode() == 200) {
                result = EntityUtils.toString(response.getEntity());
                if (TextUtils.isEmpty(result)) {
                    DebugLog.log("portal : result", "  is empty !!!");
                    return "";
                } else {
                    DebugLog.log("portal : result", result);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The shutdown also runs on the early returns inside the try.
            httpclient.getConnectionManager().shutdown();
        }
        return result;
    }

    public String httpPostMap(String url, Map<String, String> params) {
        String result = null;
        HttpPost httppost = new HttpPost(url);
        HttpClient httpclient = new DefaultHttpClient();

        List<NameValuePair> nameValuePairs = null;
        // With null params no entity is set, so the POST goes out with no body.
        if (params != null) {
            nameValuePairs = new ArrayList<NameValuePair>();
            for (String key : params.keySet()) {
                nameValuePairs.add(new BasicNameValuePair(key, params.get(key)));
            }
        }

        try {
            if (nameValuePairs != null) {
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                        "UTF-8"));
            }

            httpclient.getParams().setParameter(
                    CoreConnectionPNames.CONNECTION_TIMEOUT, 6000);

            HttpResponse response = httpclient.execute(httppost);

            if (response.getStatusLine().getStatusCode() == 200) {
                // The body is decoded with the charset from the response's content type, or the
                // library default when none is given.
                result = EntityUtils.toString(response.getEntity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (httppost != null && !httppost.isAborted()) {
                httppost.abort();
            }
            if (httpclient != null)
                httpclient.getConnectionManager().shutdown();
        }
        return result;
    }

    /**
     * Only requests started by httpPost are affected. Before any httpPost call both fields are
     * null and nothing happens.
     */
    public void abort() {
        if (lastPost != null && !lastPost.isAborted()) {
            DebugLog.log("aborted", "aborted");
            lastPost.abort();
        }
        if (client != null)
            client.getConnectionManager().shutdown();
    }

}
