/*
 * Pull-to-refresh listener that reloads favorites through the activity's loadFavorites on every
 * refresh.
 */
package unnamed;

import com.portal.activity.FavoriteActivity;

public class FavoriteRefreshCallbackImpl implements OnRefreshListener {

	final FavoriteActivity activity;

	public FavoriteRefreshCallbackImpl(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		FavoriteActivity.loadFavorites(activity);
	}
}
