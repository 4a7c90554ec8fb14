/*
 * Updates the session user's profile and reports to the handler: 216 on server code 0, otherwise
 * 416, with arg1 100001 for that code. Nickname, email and mobile number are always sent, the
 * password only when non-empty, and an optional icon file as Base64 PNG. With no handler or no
 * session user, nothing is sent and no message goes out.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.portal.PortalApplacation;
import com.portal.bean.RequestResult;
import com.portal.bean.User;

import java.io.ByteArrayOutputStream;

public class UpdateUserThread extends BaseRequestThread {
	
	private User user;
	private String password;
	private String nickName;
    private String email;
    private String mobileNumber;
    private String iconPath;
    private String iconBase64;
    
    public UpdateUserThread(Activity activity, Handler handler,
                            String password,String nickName, String email, String mobileNumber, String iconPath) {
        super(activity, handler);
        // The session user is captured once here, and its token is read later in run.
        this.user = ((PortalApplacation) activity.getApplication()).getSessionUser();  
        this.password=password;
        this.nickName = nickName;
        this.email = email;
        this.mobileNumber = mobileNumber;
        this.iconPath = iconPath;
    }
    
    @Override
    public void run() {
    	try {
    		if (handler != null && user != null) {
    			
    			if (iconPath != null && !TextUtils.isEmpty(iconPath)) {
                    try {
                        // An unreadable file decodes to null and compress then throws. The catch
                        // drops the icon and the update goes on.
                        Bitmap bitmap = BitmapFactory.decodeFile(iconPath);
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        
                        iconBase64 = Base64.encodeToString(outputStream.toByteArray(), 
                                                          Base64.DEFAULT);
                        params.put("icon", iconBase64);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

    			
                // An empty password is left out, so the request then carries no password key at
                // all.
                if (!TextUtils.isEmpty(password)) {
                    params.put("password", password);
                }
                
    	        params.put("nickName", nickName);
    			params.put("email", email);
    			params.put("mobileNumber", mobileNumber);
    			params.put("tokenId", user.getTokenId());
    	        
    	        String reqResult = requester.httpPost(ApiEndpoints.UPDATE_USER, 
    	                                          AdNewsJsonBuilder.mapToJson(params));

    	        // A null result throws on getCode below, and the catch answers it with 416.
    	        RequestResult result = BeanJsonParser.parseRequestResult(reqResult);
    	        
    	        Message fromServer = handler.obtainMessage();
    	        
    	        switch (result.getCode()) {
    	        case 0:
    	        	fromServer.what = 216;
    	        	
    	        	break;
    	        
    	        case 100001:
    	        	fromServer.what = 416;
    	        	fromServer.arg1 = 100001;
    	        	
    	        	break;
    	        	
    	        default:
    	        	// Any other code sends 416 with arg1 left at 0.
    	        	fromServer.what = 416;
    	        }
    	        
    	        fromServer.sendToTarget();
    		}
    	} catch (Exception e) {
    		// No reply, or one that could not be read: the update failed.
    		e.printStackTrace();
    		handler.sendEmptyMessage(416);
    	} finally {
    		// Aborting is in finally, so it runs even when nothing was sent.
    		requester.abort();
    	}
    }
    
}
