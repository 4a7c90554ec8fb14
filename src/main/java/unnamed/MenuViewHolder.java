/*
 * Caches a menu tile's icon, title and clickable container views, together with the
 * MenuGridAdapter that stores the holder as the tile's tag.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 资讯目录项ViewHolder
 */
class MenuViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public FrameLayout container;

    final MenuGridAdapter adapter;

    MenuViewHolder(MenuGridAdapter adapter) {
        this.adapter = adapter;
    }
}
