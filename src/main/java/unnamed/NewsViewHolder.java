/*
 * Caches a news row's cover, title, summary, color icon and play marker views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {

    ImageView coverImage;
    TextView titleView;
    TextView summaryView;
    ImageView colorView;
    ImageView videoIcon;

}
