/*
 * Fetches the session user's details by token and reports to the handler: 217 with the parsed User
 * in obj on server code 0, otherwise 417, with arg1 100001 for that code. The requester is aborted
 * on every path that reaches the try.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.portal.PortalApplacation;
import com.portal.bean.RequestResult;
import com.portal.bean.User;

public class UserInfoThread extends BaseRequestThread {
	
	private User user;

	public UserInfoThread(Activity activity, Handler handler) {
		super(activity, handler);
		// The user is captured at construction, and run reads its token before the try, outside
		// the catch.
		this.user = ((PortalApplacation) activity.getApplication()).getSessionUser();
	}
	
	@Override
	public void run() {
		params.put("tokenId", user.getTokenId());
		try {			
			if (handler != null) {
				String reqResult = requester.httpPost(ApiEndpoints.USER_INFO, 
												  AdNewsJsonBuilder.mapToJson(params));
				
				RequestResult requestResult = BeanJsonParser.parseRequestResult(reqResult);
				
				if (requestResult != null) {
					Message fromServer = handler.obtainMessage();
					
					switch (requestResult.getCode()) {
					case 0:
						// This local user shadows the field. A code 0 whose data yields no User
						// still sends 417.
						User user = BeanJsonParser.parseUser(requestResult.getData());
						
						if (user != null) {
							fromServer.obj = user;
							fromServer.what = 217;
							
						} else {
							fromServer.what = 417;
						}
						
						break;
						
					case 100001:
						fromServer.what = 417;
						fromServer.arg1 = 100001;
						
						break;
						
					default:
						fromServer.what = 417;
						break;
					}
					
					fromServer.sendToTarget();			
					
				} else {
					handler.sendEmptyMessage(417);
				}
			}				
			
		} catch (Exception e) {
			// Any exception still ends in a 417 reply. Release still runs.
			e.printStackTrace();
			handler.sendEmptyMessage(417);
		} finally {
			requester.abort();
		}
	}

}
