/*
 * Runnable that wipes locally held data. It nulls the application's app info and company info,
 * empties its storage directory through StreamUtils, and clears the history of the named search
 * suggestion provider.
 */
package unnamed;

import android.provider.SearchRecentSuggestions;

import com.portal.PortalApplacation;

public class ClearDataTask implements Runnable {

	final PortalApplacation application;

	public ClearDataTask(PortalApplacation application) {
		this.application = application;
	}

	@Override
	public void run() {
		application.setAppInfo(null);
		application.setCompanyInfo(null);

		StreamUtils.cleanDirectory(application.getStorageDir());

		// 清除搜索历史
		new SearchRecentSuggestions(application.getApplicationContext(), "com.elnodor.portal.CQKDAKEAFMO.provider.SearchSuggestionProvider", 1).clearHistory();
	}
}
