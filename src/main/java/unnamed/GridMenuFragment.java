/*
 * Shows a two-column pull-to-refresh grid of menus. initView first fills the grid from the menus
 * stored under key 1, then fetches fresh ones when the network is up. Replies from FetchMenuThread
 * and MenuDetailThread arrive at GridMenuHandler, which updates adapter, menuStore, buttonMenus
 * and the visibility of emptyText and gridView. GridScrollListener handles pull-to-refresh and
 * scrolling. Both classes read and write this fragment's package-private fields directly.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.portal.PortalApplacation;
import com.portal.R;
import com.portal.activity.BaseActivity;
import com.portal.bean.ButtomMenu;
import com.portal.bean.Menu;
import com.portal.view.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

public class GridMenuFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    public LinearLayout listContainer;
    PullToRefreshGridView gridView;
    MenuGridAdapter adapter;
    TextView emptyText;
    PortalDatabase menuStore;
    /**
     * default Menu (first entry of the menu list) *
     */
    private Menu menu;
    private GridScrollListener scrollListener;
    private ProgressBar gridProgressBar;
    List<ButtomMenu> buttonMenus;
    /**
     * Created when the fragment is constructed, so it exists before initView starts any thread;
     * every reply for this fragment comes back through it.
     */
    Handler handler = new GridMenuHandler(this);

    public GridMenuFragment(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * 显示缓存数据
     **/
    private void showCachedMenus() {
        ArrayList<Menu> cachedMenus;
        // Menus stored under key 1 are the grid's cache; a null result leaves the adapter
        // unchanged.
        cachedMenus = this.menuStore.getMenus(1);
        if (cachedMenus != null) {
            this.adapter.setMenus(cachedMenus);
            this.menuStore.saveMenus(cachedMenus, 1);
        }
        // The grid is shown here only when the adapter holds items, and the network load below
        // runs even after a cache hit.
        if (this.adapter.getCount() != 0) {
            this.emptyText.setVisibility(View.GONE);
            this.gridView.setVisibility(View.VISIBLE);
            this.gridProgressBar.setVisibility(View.GONE);
        }
        loadMenus();
    }

    /**
     * State 1 shows only the progress bar, 2 only the grid, and any other value only the empty
     * text; GridMenuHandler passes 2 on each accepted reply, and loadMenus passes 3 when offline
     * with nothing to show.
     */
    void showState(int state) {
        if (state == 1) {
            this.emptyText.setVisibility(View.GONE);
            this.gridView.setVisibility(View.GONE);
            this.gridProgressBar.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            this.emptyText.setVisibility(View.GONE);
            this.gridView.setVisibility(View.VISIBLE);
            this.gridProgressBar.setVisibility(View.GONE);
        } else {
            this.emptyText.setVisibility(View.VISIBLE);
            this.gridView.setVisibility(View.GONE);
            this.gridProgressBar.setVisibility(View.GONE);
        }
    }

    private void initData() {
        this.menuStore = PortalDatabase.getInstance(this.activity);
        // The grid's default Menu is entry 0 of the app config's menu list; an empty list makes
        // get(0) throw.
        this.menu = ((PortalApplacation) this.activity.getApplication()).getConfig().getMenuList().get(0);
        this.adapter = new MenuGridAdapter(this.activity);
    }

    private void initViews() {
        this.contentView = this.inflater.inflate(R.layout.fragment_grid_menu, null);
        this.gridProgressBar = ((ProgressBar) this.contentView.findViewById(R.id.progressBar));
        this.emptyText = ((TextView) this.contentView.findViewById(R.id.empty_txt));
        this.gridView = ((PullToRefreshGridView) this.contentView.findViewById(R.id.gridview));
        this.listContainer = ((LinearLayout) this.contentView.findViewById(R.id.ll_root));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The root layout receives the pull-to-refresh wrapper view from getRefreshView, at full
        // width and wrapped height.
        this.listContainer.addView(this.gridView.getRefreshView(), layoutParams);
        this.gridView.setVisibility(View.VISIBLE);
        this.gridView.setNumColumns(2);
        this.emptyText.setVisibility(View.GONE);
    }

    private void initListeners() {
        // One GridScrollListener serves as both the scroll listener and the refresh listener.
        this.scrollListener = new GridScrollListener(this, this.gridView);
        this.gridView.setOnScrollListener(this.scrollListener);
        this.gridView.setOnRefreshListener(this.scrollListener);
        this.gridView.setOnItemClickListener(this);
    }

    private void bindAdapter() {
        this.gridView.setListAdapter(this.adapter);
    }

    private void loadMenus() {
        if (HttpUtil.isNetworkAvailable(this.activity)) {
            // Details are requested only when buttonMenus has an entry. Until the 219 reply it is
            // null, so only the menu list is fetched.
            if (buttonMenus != null && buttonMenus.size() > 0) {
                new MenuDetailThread(this.activity, this.handler, buttonMenus.get(0).getId()).start();
            }
            new FetchMenuThread(this.activity, this.handler).start();
        } else if ((this.adapter == null) || (this.adapter.getCount() == 0)) {
            showState(3);
            showDialog();
        }
    }

    @Override
    protected void initView() {
        // Order matters: bindAdapter needs the adapter from initData and the grid from initViews,
        // and showCachedMenus uses both.
        initData();
        initViews();
        initListeners();
        bindAdapter();
        showCachedMenus();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.adapter.getMenu(position) != null) {
        }
    }

    @Override
    protected void refreshView() {
        // Reloads only when the adapter exists but is empty, so a filled grid is not refetched;
        // before initView the adapter is null and nothing happens.
        if ((this.adapter != null) && (this.adapter.getCount() == 0))
            loadMenus();
    }
}
