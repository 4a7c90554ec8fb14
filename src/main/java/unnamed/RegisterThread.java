/*
 * Registers a new account and reports to the handler: 210 on server code 0, otherwise 410 with
 * arg1 100003 for that code and 1 for any other failure. An optional icon file is sent as Base64
 * PNG in the "icon" parameter beside the account fields. The requester is aborted in every case.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.portal.bean.RequestResult;

import java.io.ByteArrayOutputStream;

public class RegisterThread extends BaseRequestThread {
	
	private String username;
	private String password;
	private String nickName;
    private String email;
    private String mobileNumber;
    private String iconPath;
    /**
     * Set only after the icon encodes, and null otherwise.
     */
    private String iconBase64;
    
    public RegisterThread(Activity activity, Handler handler,
    					  String username, String password, String nickName, 
    					  String email, String mobileNumber, String iconPath) {
        super(activity, handler);
        
        this.username = username;
        this.password = password;
        this.nickName = nickName;
        this.email = email;
        this.mobileNumber = mobileNumber;
        this.iconPath = iconPath;
    }
    
    @Override
    public void run() { 
    	
    	try {
    		if (handler != null) {
    			if (iconPath != null && !TextUtils.isEmpty(iconPath)) {
    				try {
    					// An unreadable file makes decodeFile return null, so compress throws. The
    					// catch lets registration go on without an icon.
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
    			
    			params.put("username", username);
    			params.put("password", password);
    	        params.put("nickName", nickName);
    			params.put("email", email);
    			params.put("mobileNumber", mobileNumber);
    	        
    	        String reqResult = requester.httpPost(ApiEndpoints.REGISTER, 
    	                                          AdNewsJsonBuilder.mapToJson(params));  
    	        RequestResult result = BeanJsonParser.parseRequestResult(reqResult);
    	        Message fromServer = handler.obtainMessage();
    	        
    	        // Without a parsed result, obj stays empty and only 410 with arg1 1 goes out.
    	        if (result != null) {
    		        
    	        	// The result code decides the message; the parsed answer goes with it (a
    	        	// refusal's text is under "errorMessage").
    	        	fromServer.obj = BeanJsonParser.parseLogin(result.getData());
    	            switch (result.getCode()) {
    				case 0:
    					fromServer.what = 210;    // 注册成功
    					
    					break;
    					
    				case 100003:
    					fromServer.what = 410;
    					// Passes 100003 on, distinct from the generic 1.
    					fromServer.arg1 = 100003;
    					
    					break;
    				
    				default:
    					fromServer.what = 410;    // 未知错误
    					// Arg1 1 stands for a failure with no more specific code, the same value
    					// the null-result and exception paths use.
    					fromServer.arg1 = 1;

    					break;
    	            }
    	            fromServer.sendToTarget();
    	            
    	        } else {
    	            fromServer.what = 410;
    				fromServer.arg1 = 1;
    				fromServer.sendToTarget();
    	        }
    		}
    	} catch (Exception e) {
    		// An exception here still ends in a failure reply. Release still runs.
    		e.printStackTrace();
    		// Every exception comes from inside the handler check, so handler is non-null here.
    		handler.obtainMessage(410, 1, 0).sendToTarget();
    	} finally {
    		requester.abort();
    	}
    }

}
