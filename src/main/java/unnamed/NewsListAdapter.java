/*
 * Shows news rows for one menu, or for search results when the menu is null. Each row has a cover
 * image, title, summary, a color icon and a video marker. setNews replaces and addNews appends,
 * both keeping only News elements. getView binds a row through NewsViewHolder and attaches a
 * NewsItemClickListener carrying the row's position. colorIndex chooses which icon from
 * ApiEndpoints.colorIcons marks the rows.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.portal.R;
import com.portal.bean.Menu;
import com.portal.bean.News;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends BaseListAdapter implements AdapterView.OnItemClickListener {
    /**
     * Package-private so NewsItemClickListener can hand these to the details screen.
     */
    Menu menu;
    ArrayList<News> newsList;

    private int colorIndex;

    private String picUrl;

    public NewsListAdapter(FragmentActivity activity, Menu menu) {
        super(activity);
        this.menu = menu;
        colorIndex = 0;
        newsList = new ArrayList<News>();
    }

    public ArrayList<News> getNews() {
        return newsList;
    }

    public void setColorIndex(int colorIndex) {
        // Java's remainder keeps the sign, so with more than one icon an argument of -1 stays -1
        // and getView then shows the help icon instead.
        this.colorIndex = colorIndex % ApiEndpoints.colorIcons.length;
    }

    public void setNews(List<?> newses) {
        // The list is cleared in every case, but the adapter is notified only when the input has
        // at least one element.
        newsList.clear();
        if(newses != null && newses.size() > 0) {
            for (Object objs : newses) {
                if (objs instanceof News) {
                    newsList.add((News) objs);
                }
            }
            notifyDataSetChanged();
        }
    }

    public int getNewsCount() {
        return newsList.size();
    }

    public News getNewsAt(int position) {
        return newsList.get(position);
    }

    public void addNews(List<?> news) {
        for (Object objs : news) {
            if (objs instanceof News) {
                newsList.add((News) objs);
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return newsList.size();
    }
    @Override
    public Object getItem(int position) {
        return getNewsAt(position);
    }
    @Override
    public long getItemId(int position) {
        return getNewsAt(position).getId();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        NewsViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.news_list_item, null);
            holder = new NewsViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.home_carousel_text);
            holder.summaryView = (TextView) convertView.findViewById(R.id.home_carousel_summary);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.news_litem_cover);
            holder.colorView = (ImageView) convertView.findViewById(R.id.news_litem_icon);
            holder.videoIcon = (ImageView) convertView.findViewById(R.id.news_litem_playicon);
            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }

        News news = getNewsAt(position);
        if (news != null && holder != null) {
            picUrl = news.getPicUrl();

            imageLoader.display(news.getPicUrl(), holder.coverImage);
            holder.titleView.setText(news.getName());
            holder.summaryView.setText(news.getSummary());
            // Indices below -1 set no icon.
            if (colorIndex > -1 && colorIndex < ApiEndpoints.colorIcons.length) {
                holder.colorView.setImageResource(ApiEndpoints.colorIcons[colorIndex]);
            } else if (colorIndex == -1) {
                holder.colorView.setImageResource(R.drawable.ic_help);
            }
            // A haveVideo value of 0 hides the play marker; any other value shows it.
            if (news.getHaveVideo() == 0) {
                holder.videoIcon.setVisibility(View.GONE);
            } else {
                holder.videoIcon.setVisibility(View.VISIBLE);
            }
        }
        // Rebuilt on each bind so that a recycled row opens the item now at its position.
        convertView.setOnClickListener(new NewsItemClickListener(this, position));
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
