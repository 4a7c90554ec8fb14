/*
 * Base class for screens that build their view lazily and share the host activity, an inflater, an
 * HTTP helper, an image loader and a Wi-Fi settings dialog. Subclasses implement initView, which
 * must assign contentView, and refreshView. getView and showView call initView only while
 * contentView is null, so a screen is built once. After that, getView calls refreshView on each
 * later call, while showView only makes the view visible. After the first build, a view with id
 * title_layout, if present, is tinted with the application's theme color.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.portal.PortalApplacation;
import com.portal.R;
import com.portal.activity.BaseActivity;

public abstract class BaseFragment {
	public static int defaultState = 0;
	/**
	 * Set from outside through setFinished. HomeHandler applies results only while this is true.
	 */
	private boolean finished;
	protected View contentView;
	protected BaseActivity activity;
	protected ProgressBar progressBar;
	protected LayoutInflater inflater;
	protected ImageLoader imageLoader;
	protected BaseActivity hostActivity;
	protected HttpUtil dataHelper;
	protected String tag;
	/**
	 * Subclasses pass these numbers to their own showState, which decides what each one shows.
	 */
	protected final int stateNormal = 0;
	protected final int stateLoading = 1;
	protected final int stateEmpty = 2;
	protected final int stateError = 3;
	private AlertDialog dialog;
	public BaseFragment(BaseActivity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
		this.hostActivity = this.activity;
		this.dataHelper = new HttpUtil();
		this.tag = getClass().getSimpleName();
		// Built up front so showDialog can usually reuse it. showDialog rebuilds it only if it is
		// null.
		this.dialog = PortalUtils.createWifiSettingsDialog(this.activity);
		this.imageLoader = ((PortalApplacation) this.activity.getApplication())
				.getImageLoader(this.activity);
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public View getView() {
		if (contentView == null) {
			initView();
			// Runs after initView because initView is what assigns contentView. Color.parseColor
			// throws IllegalArgumentException if the theme color string cannot be parsed.
			View title = contentView.findViewById(R.id.title_layout);
			if (title != null) {
				title.setBackgroundColor(Color
						.parseColor(((PortalApplacation) activity
								.getApplication()).getThemeColor()));
			}
		} else {
			refreshView();
		}
		return contentView;
	}

	public void showView() {
		if (contentView == null) {
			initView();
			View title = contentView.findViewById(R.id.title_layout);
			if (title != null) {
				title.setBackgroundColor(Color
						.parseColor(((PortalApplacation) activity
								.getApplication()).getThemeColor()));
			}
		}
		contentView.setVisibility(View.VISIBLE);
	}

	protected void showDialog() {
		if (dialog == null) {
			dialog = PortalUtils.createWifiSettingsDialog(activity);
		}
		// Checking isShowing keeps repeated offline triggers from stacking a second show on an
		// open dialog.
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	protected abstract void initView();

	protected abstract void refreshView();

	public boolean getFinished() {
		return finished;
	}
}
