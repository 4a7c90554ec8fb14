/*
 * Fills a grid with square Menu tiles sized for two columns, each tile an icon with a title. Tile
 * size is computed from the screen width when the adapter is built. setMenus replaces the list
 * with the Menu elements of its argument. getView inflates or reuses a tile, loads its icon
 * through the application's image loader and attaches a MenuItemClickListener that opens the news
 * list for that menu.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.portal.PortalApplacation;
import com.portal.R;
import com.portal.activity.BaseActivity;
import com.portal.bean.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * 装有Menu对象的GridView适配器
 *
 */
public class MenuGridAdapter extends BaseListAdapter {

    private List<Menu> menus;
    //每个项的像素宽度
    private int itemWidth;
    //每个项的像素高度
    private int itemHeight;
    /**
     * Fetched from the application object, so the activity's Application must be a
     * PortalApplacation or the constructor throws ClassCastException.
     */
    private ImageLoader imageLoader;

    public MenuGridAdapter(BaseActivity activity) {
        super(activity);
        menus = new ArrayList<Menu>();
        initItemSize();
        imageLoader = ((PortalApplacation) activity.getApplication()).getImageLoader(activity);
    }

    private void initItemSize() {

        // The screen width minus three grid paddings is halved for two columns, then 8dp is taken
        // off each side. Example: a 1080 px screen, 24 px padding and 16 px per 8dp give (1080 -
        // 72) / 2 - 32 = 472.
        itemWidth = (PortalUtils.getScreenWidth(activity) - activity.getResources()
                .getDimensionPixelSize(R.dimen.grid_h_padding) * 3) / 2 - activity.getResources
                ().getDimensionPixelSize(R.dimen.size_8dp) * 2;
        // Tiles are square.
        itemHeight = itemWidth;
    }

    public Menu getMenu(int position) {
        return menus.get(position);
    }

    /**
     * 置入资讯菜单项
     * @param menus
     */
    public void setMenus(List<?> menus) {
        this.menus.clear();
        for (Object objs : menus) {
            if (objs instanceof Menu) {
                this.menus.add((Menu) objs);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int position) {
        return getMenu(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder holder;
        if (convertView == null) {
            holder = new MenuViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.component_for_left_upon, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.left_upon_img);
            holder.titleView = (TextView) convertView.findViewById(R.id.left_upon_text);
            holder.container = (FrameLayout) convertView.findViewById(R.id.container);
            // The icon's own params object is sized and then also given to the container, so both
            // views share one params instance.
            ViewGroup.LayoutParams params = holder.iconView.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            holder.container.setLayoutParams(params);
            convertView.setTag(holder);
        }

        // Read back from the tag on both paths, so new and reused tiles are bound the same way.
        holder = (MenuViewHolder) convertView.getTag();
        Menu menu = getMenu(position);

        if (menu != null) {
            // An empty name or picture URL clears what the recycled row showed before.
            if (!TextUtils.isEmpty(menu.getName())) {
                holder.titleView.setText(menu.getName());
            } else {
                holder.titleView.setText("");
            }
            if (!TextUtils.isEmpty(menu.getPicUrl())) {
                imageLoader.display(menu.getPicUrl(), holder.iconView);
            } else {
                imageLoader.display(null, holder.iconView);
                holder.iconView.setImageDrawable(null);
            }
            // A new listener on each bind ties the tile to the menu now at this position.
            holder.container.setOnClickListener(new MenuItemClickListener(this, menu));
        }

        return convertView;
    }

}
