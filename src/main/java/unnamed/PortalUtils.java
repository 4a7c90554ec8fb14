/*
 * Static helpers for screen size, dialogs, the clipboard, the task check and startup
 * configuration. loadConfig is the core: it parses assets/data.json into a Config, fills the
 * static endpoint fields of ApiEndpoints, and copies a few values into the "elnodor_last_config"
 * store. When the asset can't be read or parsed, loadLastConfig rebuilds a Config from that store.
 * The dialog helpers attach one of the small listener classes to each button, and the listener
 * does the work when the button is clicked.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.portal.R;
import com.portal.bean.Config;
import com.portal.bean.DomobConfig;
import com.portal.bean.Menu;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PortalUtils {

    /**
     * Pixel width from the default display's metrics; getScreenHeight reads the height from the
     * same metrics.
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Keeps the text before the first dot, so "news.apk" gives "a_news". A name with no dot makes
     * indexOf return -1, and substring then throws StringIndexOutOfBoundsException.
     */
    public static String buildTagPrefix(String apkName) {
        return "a_" + apkName.substring(0, apkName.indexOf("."));
    }

    /**
     * Shown at once. OK dismisses the dialog and logs out through LogoutClickListener.
     */
    public static void showLogoutDialog(Context context) {
        new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_info)
                .setTitle(R.string.portal_alert_dialog_tip20)
                .setMessage(R.string.portal_alert_dialog_tip21)
                .setPositiveButton(R.string.ok_btn, new LogoutClickListener(context))
                .setNegativeButton(R.string.cancle_btn, new LogoutDismissListener())
                .show();
    }

    /**
     * The dialog is created, then changed before show, because the window type must be set before
     * the dialog is shown. TYPE_SYSTEM_ALERT lets it appear over other apps even when context is
     * not an Activity. OK opens the pushed item through PushNewsClickListener, and Cancel only
     * dismisses.
     */
    public static void showPushDialog(Context context, String type, long id, String okText, String cancelText, String dialogMessage) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(okText, new PushNewsClickListener(context, type, id))
                .setNegativeButton(cancelText, new CancelDismissListener()).create();
        dialog.setIcon(android.R.drawable.ic_dialog_info);
        dialog.setTitle(R.string.portal_alert_dialog_tip5);
        dialog.setMessage(dialogMessage);
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }

    /**
     * Same system-alert window as the push dialog, but with a single button that closes it.
     */
    public static void showMessageDialog(Context context, String okText, String dialogMessage) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(okText, new ConfirmDismissListener()).create();
        dialog.setIcon(android.R.drawable.ic_dialog_info);
        dialog.setTitle(R.string.portal_alert_dialog_tip5);
        dialog.setMessage(dialogMessage);
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }

    /**
     * Leading and trailing whitespace is trimmed before copying; a null text throws
     * NullPointerException.
     */
    @SuppressLint("NewApi")
    public static void copyToClipboard(String text, Context context) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text.trim());
    }

    /**
     * Inspects only the most recent task. The result is true only when its top activity belongs to
     * this app's package and is com.portal.activity.MainActivity; an empty task list gives false.
     */
    public static boolean isMainActivityTop(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
        if (runningTaskInfo.size() > 0) {
            ComponentName topActivityName = runningTaskInfo.get(0).topActivity;
            if (packageName.equals(topActivityName.getPackageName())) {
                return topActivityName.getClassName().equals("com.portal.activity.MainActivity");
            }
        }

        return false;
    }

    /**
     * Every key is optional: a missing or JSON-null key leaves the Config default and the
     * ApiEndpoints field untouched. appid, cid, guide and interfaceUrl are also saved to the store
     * as they are read, so that the fallback can use them later.
     */
    public static Config loadConfig(Context context) {
        Config config = new Config();
        PrefsHelper lastPrefs = new PrefsHelper(context, "elnodor_last_config");

        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open("data.json");
            String json = StreamUtils.readAll(inputStream);
            JSONObject jsonObject = new JSONObject(json);
            //设置appId
            if (!jsonObject.isNull("appid")) {
                String appId = jsonObject.getString("appid");
                config.setAppId(appId);
                lastPrefs.writeString("app_last_appid", config.getAppId());
            }
            //设置cid
            if (!jsonObject.isNull("cid")) {
                String cId = jsonObject.getString("cid");
                config.setcId(cId);
                lastPrefs.writeString("app_last_cid", config.getcId());
            }
            //设置引导页数量
            if (!jsonObject.isNull("guide")) {
                int guidPageNum = jsonObject.getInt("guide");
                config.setGuidPageNum(guidPageNum);
                lastPrefs.writeInt("app_last_guide", config.getGuidPageNum());
            }
            //设置多盟广告参数
            if (!jsonObject.isNull("domob")) {
                // The ad ids go both into the DomobConfig and into static ApiEndpoints fields,
                // which makes them global.
                JSONObject domobJson = jsonObject.getJSONObject("domob");
                if (domobJson != null) {
                    DomobConfig domobConfig = new DomobConfig();
                    if (!domobJson.isNull("PublisherID")) {
                        String publisherId = domobJson.getString("PublisherID");
                        domobConfig.setPublisherID(publisherId);
                        ApiEndpoints.domobPublisherId = domobConfig.getPublisherID();
                    }
                    if (!domobJson.isNull("PlacementID")) {
                        String placementID = domobJson.getString("PlacementID");
                        domobConfig.setPlacementID(placementID);
                        ApiEndpoints.domobPlacementId = domobConfig.getPlacementID();
                    }
                    config.setDomobConfig(domobConfig);
                }
            }
            if (!jsonObject.isNull("webserviceUrl")) {
                ApiEndpoints.webserviceUrl = jsonObject.getString("webserviceUrl");
            }
            //设置接口地址
            if (!jsonObject.isNull("interfaceUrl")) {
                //设置基础接口地址
                if (!TextUtils.isEmpty(jsonObject.getString("interfaceUrl"))) {
                    ApiEndpoints.interfaceUrl = jsonObject.getString("interfaceUrl");
                    lastPrefs.writeString("app_last_interface", ApiEndpoints.interfaceUrl);
                }
                //设置基础数据接口地址
                if (!TextUtils.isEmpty(jsonObject.optString("contentInterfaceUrl"))) {
                    ApiEndpoints.contentInterfaceUrl = jsonObject.getString("contentInterfaceUrl");
                } else {
                    ApiEndpoints.contentInterfaceUrl = ApiEndpoints.interfaceUrl;
                }
                //初始化接口地址
                ApiEndpoints.homeUrl = ApiEndpoints.contentInterfaceUrl + "/home";
                // Each endpoint is contentInterfaceUrl plus a fixed path: base X gives X/home,
                // X/ptlMenu/list, and so on. Only errorLogUrl is built on interfaceUrl. These are
                // rebuilt only when the interfaceUrl key exists, and an empty interfaceUrl keeps
                // its previous value.
                ApiEndpoints.menuListUrl = ApiEndpoints.contentInterfaceUrl + "/ptlMenu/list";
                ApiEndpoints.menuListByPageUrl = ApiEndpoints.contentInterfaceUrl + "/ptlMenu/listByPage";
                ApiEndpoints.menuCheckUpdateUrl = ApiEndpoints.contentInterfaceUrl + "/ptlMenu/checkUpdate";
                ApiEndpoints.newsListUrl = ApiEndpoints.contentInterfaceUrl + "/ptlNews/list";
                ApiEndpoints.newsListByPageUrl = ApiEndpoints.contentInterfaceUrl + "/ptlNews/listByPage";
                ApiEndpoints.newsCheckUpdateUrl = ApiEndpoints.contentInterfaceUrl + "/ptlNews/checkUpdate";
                ApiEndpoints.newsClickCountUrl = ApiEndpoints.contentInterfaceUrl + "/ptlNews/updateClickCount";
                ApiEndpoints.newsDetailUrl = ApiEndpoints.contentInterfaceUrl + "/ptlNews/detail";
                ApiEndpoints.newsSearchUrl = ApiEndpoints.contentInterfaceUrl + "/ptlNews/search";
                ApiEndpoints.newsAdListUrl = ApiEndpoints.contentInterfaceUrl + "/ptlNewsAd/list";
                ApiEndpoints.newsAdListByPageUrl = ApiEndpoints.contentInterfaceUrl + "/ptlNewsAd/listByPage";
                ApiEndpoints.newsAdCheckUpdateUrl = ApiEndpoints.contentInterfaceUrl + "/ptlNewsAd/checkUpdate";
                ApiEndpoints.newsAdClickCountUrl = ApiEndpoints.contentInterfaceUrl + "/ptlNewsAd/updateClickCount";
                ApiEndpoints.discussTopicListUrl = ApiEndpoints.contentInterfaceUrl + "/discuss/topicList";
                ApiEndpoints.discussLoginUrl = ApiEndpoints.contentInterfaceUrl + "/discuss/userLogin";
                ApiEndpoints.discussRegistUrl = ApiEndpoints.contentInterfaceUrl + "/discuss/userRegist";
                ApiEndpoints.discussLogoutUrl = ApiEndpoints.contentInterfaceUrl + "/discuss/userLogOut";
                ApiEndpoints.discussForwardTopicUrl = ApiEndpoints.contentInterfaceUrl + "/discuss/forwardTopic";
                ApiEndpoints.discussReplyTopicUrl = ApiEndpoints.contentInterfaceUrl + "/discuss/replyTopic";
                ApiEndpoints.discussTopicDetailUrl = ApiEndpoints.contentInterfaceUrl + "/discuss/topicDetail";
                ApiEndpoints.discussPostTopicUrl = ApiEndpoints.contentInterfaceUrl + "/discuss/postTopic";
                ApiEndpoints.discussReplyListUrl = ApiEndpoints.contentInterfaceUrl + "/discuss/replyList";
                ApiEndpoints.discussUserInfoUrl = ApiEndpoints.contentInterfaceUrl + "/discuss/userInfo";
                ApiEndpoints.discussUserUpdateUrl = ApiEndpoints.contentInterfaceUrl + "/discuss/userUpdate";
                ApiEndpoints.appInfoUrl = ApiEndpoints.contentInterfaceUrl + "/appInfo";
                ApiEndpoints.checkUpdateUrl = ApiEndpoints.contentInterfaceUrl + "/checkUpdate";
                ApiEndpoints.companyInfoUrl = ApiEndpoints.contentInterfaceUrl + "/companyInfo";
                ApiEndpoints.accountSaveReviewUrl = ApiEndpoints.contentInterfaceUrl + "/account/saveReview";
                ApiEndpoints.errorLogUrl = ApiEndpoints.interfaceUrl + "/errorLog";
                ApiEndpoints.mainMenuUrl = ApiEndpoints.contentInterfaceUrl + "/ptlMenu/getMainMenu";
                ApiEndpoints.setRequestUrls();
            }
            //设置首页菜单
            if (!jsonObject.isNull("menus")) {
                // Each array entry becomes one Menu, in order; a missing name or id leaves that
                // field at the Menu default. An entry that isn't an object throws JSONException,
                // which sends the whole load to the fallback.
                JSONArray jsonArray = jsonObject.getJSONArray("menus");
                int menuNum = jsonArray.length();
                List<Menu> list = new ArrayList<>();
                for (int i = 0; i < menuNum; i++) {
                    JSONObject menuObject = jsonArray.getJSONObject(i);
                    Menu menu = new Menu();
                    if (!menuObject.isNull("name")) {
                        String name = menuObject.getString("name");
                        menu.setName(name);
                    }
                    if (!menuObject.isNull("id")) {
                        int serviceId = menuObject.getInt("id");
                        menu.setId(serviceId);
                    }
                    list.add(menu);
                }
                config.setMenuList(list);
            }
        } catch (IOException e) {
            e.printStackTrace();
            //加载上次的配置信息
            config = loadLastConfig(context);
        } catch (JSONException e) {
            e.printStackTrace();
            //加载上次的配置信息
            config = loadLastConfig(context);
        } finally {
            // Runs on every path, including after the fallback, and a failure to close is only
            // logged.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return config;
    }

    /**
     * Returned without being shown, so the caller decides when to display it. OK opens Wi-Fi
     * settings and Cancel only dismisses.
     */
    public static AlertDialog createWifiSettingsDialog(Activity activity) {
        Resources resources = activity.getResources();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setPositiveButton(R.string.wifi_ok_button, new WifiSettingsClickListener(activity))
                .setNegativeButton(R.string.wifi_cancel_button, new NegativeDismissListener()).create();
        dialog.setIcon(android.R.drawable.ic_dialog_info);
        dialog.setTitle(R.string.portal_alert_dialog_tip9);
        dialog.setMessage(resources.getString(R.string.network_not_connected_message));
        return dialog;
    }

    /**
     * 加载上次的配置信息
     */
    private static Config loadLastConfig(Context context) {
        // Defaults when nothing is stored are "0" for appid and cid, 0 guide pages and an empty
        // interface address. Of ApiEndpoints only interfaceUrl is restored; the derived endpoints,
        // menus and ad ids are not.
        Config config = new Config();
        PrefsHelper lastPrefs = new PrefsHelper(context, "elnodor_last_config");
        //设置appId
        String appId = lastPrefs.readString("app_last_appid", "0");
        config.setAppId(appId);
        //设置cid
        String cId = lastPrefs.readString("app_last_cid", "0");
        config.setcId(cId);
        //设置引导页数量
        int guidPageNum = lastPrefs.readInt("app_last_guide", 0);
        config.setGuidPageNum(guidPageNum);
        //设置基础接口地址
        ApiEndpoints.interfaceUrl = lastPrefs.readString("app_last_interface", "");
        if (!TextUtils.isEmpty(ApiEndpoints.interfaceUrl)) {
        }
        return config;
    }
}
