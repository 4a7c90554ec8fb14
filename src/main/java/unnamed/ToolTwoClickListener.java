/*
 * Starts the train query screen from the tools screen with an explicit intent and no extras, so no
 * train number or stations are passed along.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.portal.activity.TrainQueryResultActivity;
import com.portal.activity.ToolsActivity;

/**
 * Each click opens TrainQueryResultActivity.
 */
public class ToolTwoClickListener implements View.OnClickListener {

	final ToolsActivity activity;

	public ToolTwoClickListener(ToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, TrainQueryResultActivity.class));
	}
}
