/*
 * Each subclass gets the activity, an inflater built from it and the image loader the application
 * hands out for that activity, all set once in the constructor.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.portal.PortalApplacation;

/**
 * Base of the list adapters: the host activity, its inflater and the app's image loader.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected FragmentActivity activity;
	protected LayoutInflater inflater;
	protected ImageLoader imageLoader;

	public BaseListAdapter(FragmentActivity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.imageLoader = ((PortalApplacation) activity.getApplication()).getImageLoader(activity);
	}

	/** The row's position (PostAdapter and CommentAdapter keep no other id). */
	@Override
	public long getItemId(int position) {
		// Ids therefore follow positions and change when rows are inserted or removed.
		return position;
	}
}
