/*
 * Sends a logout for the session user's token, then tells the handler 211 whatever the server
 * answered.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.portal.PortalApplacation;
import com.portal.bean.User;

public class LogoutThread extends BaseRequestThread {

    private User user;

    public LogoutThread(Activity activity, Handler handler) {
        super(activity, handler);
        // The user is read once here, so run uses the session as it was when the thread was built.
        this.user = ((PortalApplacation) activity.getApplication()).getSessionUser();
    }

    @Override
    public void run() {
        params.put("tokenId", user.getTokenId());
        if (handler != null) {

            String reqJson = requester.httpPost(ApiEndpoints.LOGOUT,
                    AdNewsJsonBuilder.mapToJson(params));

            BeanJsonParser.parseRequestResult(reqJson);

        	handler.sendEmptyMessage(211);
        }

        requester.abort();
    }

}
