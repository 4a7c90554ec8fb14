/*
 * Starts the weather screen from the tools screen with an explicit intent and no extras, so the
 * tools screen stays beneath it and back returns there.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.portal.activity.WeatherActivity;
import com.portal.activity.ToolsActivity;

/**
 * Each click opens WeatherActivity.
 */
public class ToolOneClickListener implements View.OnClickListener {

	final ToolsActivity activity;

	public ToolOneClickListener(ToolsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, WeatherActivity.class));
	}
}
