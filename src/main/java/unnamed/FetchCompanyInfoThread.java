/*
 * Posts base parameters to the company-info endpoint. On a non-empty data field it parses a
 * CompanyInfo, stores it on the application object and sends it to the handler as what 999.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.portal.PortalApplacation;
import com.portal.bean.CompanyInfo;

/**
 * 类名称: FetchCompanyInfoThread  
 * 说明: 公司信息
 */
public class FetchCompanyInfoThread extends BaseRequestThread{
	private PortalApplacation app;
	public FetchCompanyInfoThread(Activity context,Handler handler){
		super(context,handler);
		app=(PortalApplacation)activity.getApplication();
	}

	@Override
	public void run() {
		// Builds a new base map instead of using the inherited params, though both come from the
		// same builder call with the same activity.
		String paramsJson=AdNewsJsonBuilder.mapToJson(AdNewsJsonBuilder.buildBaseParams(activity));
		String resultJsonData=requester.httpPost(ApiEndpoints.COMPANY_INFO,paramsJson);
		resultJsonData=BeanJsonParser.parseDataField(resultJsonData);
		// An empty data field sends no message.
		if(!TextUtils.isEmpty(resultJsonData)){
			CompanyInfo companyInfo=BeanJsonParser.parseCompanyInfo(resultJsonData);
			app.setCompanyInfo(companyInfo);
			
			Message msg = new Message();
			msg.what = 999;
			msg.obj = companyInfo;
			handler.sendMessage(msg);
		}
		requester.abort();
	}
	
}
