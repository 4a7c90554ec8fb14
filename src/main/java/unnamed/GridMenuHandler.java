/*
 * Applies fetch-thread replies to a GridMenuFragment. A reply is dropped unless the host activity
 * exists and is not finishing, and getFinished() is true. Otherwise the grid is switched to its
 * list state and the reply code picks what changes. The 203 menus are saved under key 1, which
 * showCachedMenus reads on the next start. A 219 reply starts a detail request whose reply returns
 * here.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.portal.R;
import com.portal.bean.ButtomMenu;
import com.portal.bean.Menu;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Replies for GridMenuFragment: 203 carries the menu list and 219 the button menus, while 403 only
 * calls gridView.onRefreshComplete().
 */
class GridMenuHandler extends Handler {
    final GridMenuFragment fragment;

    GridMenuHandler(GridMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if ((this.fragment.hostActivity == null) || (this.fragment.hostActivity.isFinishing() || !this.fragment.getFinished())) {
            return;
        }
        // Every accepted reply, 403 included, first shows the grid and hides the progress bar and
        // empty text.
        fragment.showState(2);
        switch (msg.what) {
            case 203:
                HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
                if (map != null) {
                    ArrayList<Menu> menuGroup = (ArrayList<Menu>) map.get("result");
                    if (menuGroup != null) {
                        this.fragment.adapter.setMenus(menuGroup);
                        this.fragment.menuStore.saveMenus(menuGroup, 1);
                    }
                    // The check counts the adapter, not the reply, so a null result list keeps
                    // earlier items on screen.
                    if (this.fragment.adapter.getCount() == 0) {
                        this.fragment.emptyText.setVisibility(View.VISIBLE);
                        this.fragment.emptyText.setText("该栏目下暂时没有添加数据");
                        this.fragment.gridView.setVisibility(View.GONE);
                    } else {
                        this.fragment.emptyText.setVisibility(View.GONE);
                        this.fragment.gridView.setVisibility(View.VISIBLE);
                    }
                }
                // Ends the pull-to-refresh animation even when the map is null.
                fragment.gridView.onRefreshComplete();
                break;
            case 403:
                fragment.gridView.onRefreshComplete();
                break;
            case 219:
                // Stored even when null or empty; loadMenus and onRefresh then request no details.
                this.fragment.buttonMenus = (ArrayList<ButtomMenu>) msg.obj;
                // The title and the detail request both use the first entry, and only with network
                // and at least one entry.
                if(HttpUtil.isNetworkAvailable(this.fragment.activity) && this.fragment.buttonMenus != null && this.fragment.buttonMenus.size() > 0){
                    ((TextView)this.fragment.contentView.findViewById(R.id.tv_main_title)).setText(this.fragment.buttonMenus.get(0).getName());
                    new MenuDetailThread(this.fragment.activity, this.fragment.handler, this.fragment.buttonMenus.get(0).getId()).start();
                }
                break;

        }
    }
}
