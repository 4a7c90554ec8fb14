/*
 * Forwards grid scroll events to the PullToRefreshGridView and pauses the fragment's imageLoader
 * while the grid flings. It also drives pull-to-refresh for a GridMenuFragment. A refresh depends
 * on buttonMenus, which GridMenuHandler sets from a 219 reply. Its result returns through the
 * fragment's handler.
 */
package unnamed;

import android.widget.AbsListView;

import com.portal.view.PullToRefreshGridView;

class GridScrollListener implements AbsListView.OnScrollListener,OnPullRefreshListener
{
    final GridMenuFragment fragment;
    private PullToRefreshGridView gridView;

    public GridScrollListener(GridMenuFragment fragment, PullToRefreshGridView gridView) {
        this.fragment = fragment;
        this.gridView = gridView;
    }

    @Override
    public void onRefresh() {
        if (HttpUtil.isNetworkAvailable(this.fragment.activity)) {
            // With network, a refresh only re-requests details when a button menu is known;
            // otherwise nothing is fetched.
            if (fragment.buttonMenus != null && fragment.buttonMenus.size() > 0) {
                new MenuDetailThread(this.fragment.activity, this.fragment.handler, this.fragment.buttonMenus.get(0).getId()).start();
            }
        } else {
            // Offline, no reply will come to end the refresh, so the spinner is stopped here right
            // after the dialog.
            fragment.showDialog();
            fragment.gridView.onRefreshComplete();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.gridView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.gridView.onScrollStateChanged(view, scrollState);
        if (this.fragment.imageLoader != null) {
            this.fragment.imageLoader.setPauseWork(false);
            // imageLoader is busy only while the grid flings.
            if (scrollState == SCROLL_STATE_FLING)
                this.fragment.imageLoader.setPauseWork(true);
            else
                this.fragment.imageLoader.setPauseWork(false);
        }
    }
}
