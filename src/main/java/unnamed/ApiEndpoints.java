/*
 * A static holder for configuration. The lower-case fields take the addresses from config, and
 * setRequestUrls copies them into upper-case aliases; both stay null until that runs. It also
 * keeps the screen width and two seven-entry resource tables.
 */
package unnamed;

import com.portal.R;

/**
 * 接口地址及全局参数. The URL fields are set by PortalUtils.loadConfig from assets/data.json; the
 * upper-case names that the request threads read are set there too, from the same URLs.
 */
public class ApiEndpoints {
    public static String domobPublisherId;
    public static String domobPlacementId;
    /**
     * These, interfaceUrl, contentInterfaceUrl, menuListByPageUrl, menuCheckUpdateUrl,
     * newsListUrl, newsCheckUpdateUrl, newsAdListByPageUrl and newsAdCheckUpdateUrl get no
     * upper-case alias, so code that needs them reads the lower-case field directly.
     */
    public static String webserviceUrl;
    public static String interfaceUrl;
    public static String contentInterfaceUrl;
    public static String homeUrl;
    public static String menuListUrl;
    public static String menuListByPageUrl;
    public static String menuCheckUpdateUrl;
    public static String newsListUrl;
    public static String newsListByPageUrl;
    public static String newsCheckUpdateUrl;
    public static String newsClickCountUrl;
    public static String newsDetailUrl;
    public static String newsSearchUrl;
    public static String newsAdListUrl;
    public static String newsAdListByPageUrl;
    public static String newsAdCheckUpdateUrl;
    public static String newsAdClickCountUrl;
    public static String discussTopicListUrl;
    public static String discussLoginUrl;
    public static String discussRegistUrl;
    public static String discussLogoutUrl;
    public static String discussForwardTopicUrl;
    public static String discussReplyTopicUrl;
    public static String discussTopicDetailUrl;
    public static String discussPostTopicUrl;
    public static String discussReplyListUrl;
    public static String discussUserInfoUrl;
    public static String discussUserUpdateUrl;
    public static String appInfoUrl;
    public static String checkUpdateUrl;
    public static String companyInfoUrl;
    public static String accountSaveReviewUrl;
    public static String errorLogUrl;
    public static String mainMenuUrl;

    /**
     * Each alias is a copy of one lower-case field made in setRequestUrls. Changing a lower-case
     * field later does not change its alias until that method runs again.
     */
    public static String HOME_DATA;
    public static String CONFIG;
    public static String APP_INFO;
    public static String MENU;
    public static String COMPANY_INFO;
    public static String ADVERT;
    public static String MENU_NEWS;
    public static String MENU_DETAIL;
    public static String NEWS_DETAIL;
    public static String SEARCH;
    public static String NEWS_CLICK_COUNT;
    public static String AD_CLICK_COUNT;
    public static String POST_LIST;
    public static String POST_DETAIL;
    public static String COMMENT_LIST;
    public static String REPLY;
    public static String POST_COMMENT;
    public static String POST_IMAGE;
    public static String LOGIN;
    public static String REGISTER;
    public static String LOGOUT;
    public static String USER_INFO;
    public static String UPDATE_USER;
    public static String SUBMIT_FORM;
    public static String EXCEPTION_FEEDBACK;

    /** 屏幕宽度, set by WelcomeActivity */
    public static int screenWidth;
    /** 新闻列表左侧的彩色箭头 */
    public static int[] colorIcons = {R.drawable.arrow_001, R.drawable.arrow_002, R.drawable.arrow_003,
            R.drawable.arrow_004, R.drawable.arrow_005, R.drawable.arrow_006, R.drawable.arrow_007};
    /** 选中栏目标签的背景 */
    public static int[] tabBackgrounds = {R.color.tab_background_001, R.color.tab_background_002,
            R.color.tab_background_003, R.color.tab_background_004, R.color.tab_background_005,
            R.color.tab_background_006, R.color.tab_background_007};

    /**
     * Points the names that the request threads read at the URLs that loadConfig has just built.
     */
    static void setRequestUrls() {
        // Package-private, so only this package can refresh the aliases. The pairing does not
        // follow the names one to one: CONFIG takes checkUpdateUrl, MENU takes mainMenuUrl and
        // MENU_DETAIL takes menuListUrl.
        HOME_DATA = homeUrl;
        CONFIG = checkUpdateUrl;
        APP_INFO = appInfoUrl;
        MENU = mainMenuUrl;
        COMPANY_INFO = companyInfoUrl;
        ADVERT = newsAdListUrl;
        // MENU_NEWS takes the paged list address, not newsListUrl.
        MENU_NEWS = newsListByPageUrl;
        MENU_DETAIL = menuListUrl;
        NEWS_DETAIL = newsDetailUrl;
        SEARCH = newsSearchUrl;
        NEWS_CLICK_COUNT = newsClickCountUrl;
        AD_CLICK_COUNT = newsAdClickCountUrl;
        POST_LIST = discussTopicListUrl;
        POST_DETAIL = discussTopicDetailUrl;
        COMMENT_LIST = discussReplyListUrl;
        REPLY = discussReplyTopicUrl;
        // POST_COMMENT takes the forward-topic address, and POST_IMAGE takes the post-topic
        // address.
        POST_COMMENT = discussForwardTopicUrl;
        POST_IMAGE = discussPostTopicUrl;
        LOGIN = discussLoginUrl;
        REGISTER = discussRegistUrl;
        LOGOUT = discussLogoutUrl;
        USER_INFO = discussUserInfoUrl;
        UPDATE_USER = discussUserUpdateUrl;
        SUBMIT_FORM = accountSaveReviewUrl;
        EXCEPTION_FEEDBACK = errorLogUrl;
    }
}
