/*
 * Replies to a topic by posting the session user's token, the text and the topic id, then turns
 * the server's code into the handler message. The requester is aborted whether or not a handler
 * exists.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.portal.PortalApplacation;
import com.portal.bean.RequestResult;
import com.portal.bean.User;

/**
 * Posts a reply to a topic with the current user's token. Sends 214 on code 0, 414 with arg1
 * 100001 on that code, and 414 for any other code or an empty response.
 */
public class ReplyThread extends BaseRequestThread {

    private String tokenId;
    private String content;
    private int replyTopicId;

    public ReplyThread(Activity activity, Handler handler,
                       int replyTopicId, String content) {
        super(activity, handler);

        // The token is captured at construction. With no session user it stays null and is still
        // put into the request.
        User user = ((PortalApplacation) activity.getApplication()).getSessionUser();

        this.replyTopicId = replyTopicId;
        this.content = content;

        if (user != null) {
        	tokenId = user.getTokenId();
        }
    }

    @Override
    public void run() {
        if (handler != null) {
            params.put("tokenId", tokenId);
            params.put("content", content);
            // The topic id is sent as decimal text, so 57 becomes "57".
            params.put("replyTopicId", String.valueOf(replyTopicId));

            String reqJson = requester.httpPost(ApiEndpoints.REPLY, 
            							    AdNewsJsonBuilder.mapToJson(params));
            
            // TextUtils.isEmpty catches both null and "" responses, so neither reaches the parser.
            if (!TextUtils.isEmpty(reqJson)) {
            	RequestResult result = BeanJsonParser.parseRequestResult(reqJson);

                // Codes other than 0 and 100001 send a plain 414.
                switch (result.getCode()) {
                case 0:
                	handler.sendEmptyMessage(214);    // 回复帖子成功！
                	
                	break;
                	
                case 100001:
                	Message fromServer = handler.obtainMessage();
                	// Arg1 is the only field that sets this 414 apart from the plain one.
                	fromServer.arg1 = 100001;
                	fromServer.what = 414;
                	fromServer.sendToTarget();
                	
                	break;
                	
                default:
                	handler.sendEmptyMessage(414);
                	break;
                }
                
            } else {
            	handler.sendEmptyMessage(414);
            }
        }

        // Runs after each branch, since no branch returns early.
        requester.abort();
    }
}
