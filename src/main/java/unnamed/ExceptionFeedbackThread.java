/*
 * Sends one crash report to the exception-feedback endpoint and only logs the server's answer, so
 * no handler ever gets a reply. The base parameters are extended with the report's fields and the
 * text of its crash log file. When the report has no error message, the first line of the log
 * stands in for it.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.portal.bean.ExceptionInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;

public class ExceptionFeedbackThread extends BaseRequestThread {

	private ExceptionInfo exceptionInfo;
	
	public ExceptionFeedbackThread(Activity activity, ExceptionInfo exceptionInfo) {
		super(activity, null);
		this.exceptionInfo = exceptionInfo;
	}
	
	@Override
	public void run() {
		HashMap map = AdNewsJsonBuilder.buildBaseParams(activity);
		
		if (exceptionInfo != null) {
			map.put("errorMessage", exceptionInfo.getErrorMessage());
			map.put("system", exceptionInfo.getSystem());
			map.put("manufacturer", exceptionInfo.getManufacturer());
			map.put("model", exceptionInfo.getModel());
			map.put("radio", exceptionInfo.getRadio());
			// Concatenating with an empty string turns the crash time into its decimal text.
			map.put("crashTime", "" + exceptionInfo.getCrashTime());
			map.put("email", exceptionInfo.getEmail());
			map.put("description", exceptionInfo.getDescription());

			String errorLog = "";
			if (!TextUtils.isEmpty(exceptionInfo.getCrashLogPath())) {				
				try {
					errorLog = StreamUtils.readStream(
											new FileInputStream(
													new File(exceptionInfo.getCrashLogPath())));
					
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
			
			map.put("errorLog", errorLog);
			if (TextUtils.isEmpty(exceptionInfo.getErrorMessage())) {
				try {
					// Keeps the text before the first newline: a log starting
					// "java.lang.NullPointerException\n\tat ..." yields
					// "java.lang.NullPointerException". A log with no newline, an empty one
					// included, leaves the message unset.
					int end = errorLog.indexOf("\n");
					if (end != -1) {
						exceptionInfo.setErrorMessage(errorLog.substring(0, end));
						map.put("errorMessage", exceptionInfo.getErrorMessage());
					}
				} catch (Exception e) {
					
				}
			}
		}
				
		String reqResult = requester.httpPost(ApiEndpoints.EXCEPTION_FEEDBACK, 
										  AdNewsJsonBuilder.mapToJson(map));
		
		DebugLog.log("result", "异常反馈结果：" + reqResult);
		requester.abort();
	}

}
