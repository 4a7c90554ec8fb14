/*
 * Shows favorited news rows and supports an edit mode for deleting them. setNews fills newsList,
 * keeping only News elements. setEditMode toggles whether each row shows its delete icon and
 * whether its content area is clickable. Each getView call attaches a new FavoriteDeleteListener
 * and FavoriteOpenListener bound to the row's position. removeItem is called by the delete
 * listener and, once the list is empty, asks the owning activity to refresh, so the activity given
 * to the constructor must be a FavoriteActivity.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.portal.R;
import com.portal.activity.BaseActivity;
import com.portal.activity.FavoriteActivity;
import com.portal.bean.News;

import java.util.ArrayList;
import java.util.List;

public class FavoriteNewsAdapter extends BaseListAdapter {

    /**
     * Package-private so the listeners can read it; FavoriteOpenListener passes this same list to
     * the details screen.
     */
    ArrayList<News> newsList = new ArrayList<News>();
    private boolean editMode;

    public FavoriteNewsAdapter(BaseActivity activity) {
        super(activity);
    }

    public void clear() {
        if (newsList != null) {
            newsList.clear();
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // A position past the end is ignored rather than throwing.
        if (newsList.size() > position) {
            newsList.remove(position);
            notifyDataSetChanged();
        }
        // This runs even when nothing was removed, so calling removeItem on an already empty list
        // still triggers a refresh.
        if(newsList.size()<1){
            ((FavoriteActivity)activity).refreshContent();
        }
    }

    public void setNews(List<?> newses) {
        newsList.clear();
        for (Object objs : newses) {
            if (objs instanceof News) {
                newsList.add((News) objs);
            }
        }
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public News getNews(int position) {
        // Returns null only when the list is empty; with a non-empty list, a position past its end
        // still throws.
        return newsList != null && newsList.size() != 0 ? newsList.get(position) :
                null;
    }

    @Override
    public int getCount() {
        return newsList == null ? 0 : newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return getNews(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report the same id, 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FavoriteViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.favorite_news_item, null);
            holder = new FavoriteViewHolder();
            holder.checkBox = (ImageView) convertView.findViewById(R.id.fav_check);
            holder.contentView = convertView.findViewById(R.id.fav_content);
            holder.titleView = (TextView) convertView.findViewById(R.id.home_carousel_text);
            holder.summaryView = (TextView) convertView.findViewById(R.id.home_carousel_summary);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.news_litem_cover);
            holder.imageView = (ImageView) convertView.findViewById(R.id.news_litem_icon);
            holder.videoIcon = (ImageView) convertView.findViewById(R.id.news_litem_playicon);
            convertView.setTag(holder);
        } else {
            holder = (FavoriteViewHolder) convertView.getTag();
        }
        if (editMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.contentView.setClickable(false);
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.contentView.setClickable(true);
        }
        // Listeners are replaced on every bind because a recycled row may now show a different
        // position.
        holder.checkBox.setOnClickListener(new FavoriteDeleteListener(this, position));
        holder.contentView.setOnClickListener(new FavoriteOpenListener(this, position));

        News news = getNews(position);
        if (news != null) {
            imageLoader.display(news.getPicUrl(), holder.coverImage);
            holder.titleView.setText(news.getName());
            holder.summaryView.setText(news.getSummary());
            holder.imageView.setImageResource(R.drawable.ic_help);
            if (news.getHaveVideo() == 0) {
                holder.videoIcon.setVisibility(View.GONE);
            } else {
                holder.videoIcon.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }
}
