/*
 * Holds one favorite row's views, including the delete icon shown in edit mode and the clickable
 * content area.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 收藏栏列表ViewHolder
 */
class FavoriteViewHolder {
    View contentView;
    ImageView checkBox;
    TextView titleView;
    TextView summaryView;
    ImageView coverImage;
    ImageView imageView;
    ImageView videoIcon;
}
