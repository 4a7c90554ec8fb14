/*
 * Submit-button handler for the feedback form. Without a network it shows the activity's dialog.
 * With one, it submits only if the form validates: it adds title, content, email and phone to the
 * base request parameters and sends them on a new SubmitFormThread, whose result goes to the
 * activity's handler.
 */
package unnamed;

import android.view.View;

import com.portal.activity.FeedbackActivity;

import java.util.HashMap;

public class FeedbackSubmitListener implements View.OnClickListener {

	final FeedbackActivity activity;

	public FeedbackSubmitListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!HttpUtil.isNetworkAvailable(activity)) {
			activity.showDialog();
		} else if (FeedbackActivity.isFormValid(activity)) {
			// Form fields are added after the base parameters, so they replace any base entry with
			// the same key.
			HashMap<String, String> params = AdNewsJsonBuilder.buildBaseParams(activity);
			params.put("title", FeedbackActivity.getSubjectEdit(activity).getText().toString());
			params.put("content", FeedbackActivity.getContentEdit(activity).getText().toString());
			params.put("email", FeedbackActivity.getEmailEdit(activity).getText().toString());
			params.put("phone", FeedbackActivity.getPhoneEdit(activity).getText().toString());
			new SubmitFormThread(activity, FeedbackActivity.getHandler(activity), params).start();
		}
	}
}
