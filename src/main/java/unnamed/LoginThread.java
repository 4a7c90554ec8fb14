/*
 * Logs a user in and reports to the handler: 209 with the User in obj when the server code is 0,
 * otherwise 409 with a reason in arg1. The requester is aborted even when there is no handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.portal.bean.RequestResult;
import com.portal.bean.User;

import java.util.HashMap;

/**
 * 用户登录操作
 * 
 *
 */
public class LoginThread extends BaseRequestThread {

	private String username;
	private String password;
	
	public LoginThread(Activity activity, Handler handler, 
			           String username, String password) {
		super(activity, handler);
		
		this.username = username;
		this.password = password;
	}
	
	@Override
	public void run() {
		if (handler != null) {
			params.put("username", username);
			params.put("password", password);

			Message fromServer = handler.obtainMessage();
			
			String loginInfoReq = requester.httpPost(ApiEndpoints.LOGIN, 
												 AdNewsJsonBuilder.mapToJson(params));
			
			RequestResult result = BeanJsonParser.parseRequestResult(loginInfoReq);
			
			if (result != null) {
				HashMap<String, Object> loginMap = BeanJsonParser.parseLogin(result.getData());
				
				if (loginMap != null) {
					if (result.getCode() == 0) {
						User user = (User) loginMap.get("user");
						fromServer.obj = user;
						fromServer.what = 209;
					} else {
						// A refusal passes the server's own code through arg1.
						fromServer.what = 409;
						fromServer.arg1 = result.getCode();
					}
				} else {
					// Arg1 1 marks a reply or login data that could not be parsed. It is used here
					// even when the code was nonzero.
					fromServer.what = 409;
					fromServer.arg1 = 1;
				}
			} else {
				fromServer.what = 409;
				fromServer.arg1 = 1;
			}
			
			fromServer.sendToTarget();
		}
		
		requester.abort();
	}

}
