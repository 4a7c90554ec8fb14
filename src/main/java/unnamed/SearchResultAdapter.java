/*
 * Feeds a list view with News rows and opens the detail screen for a tapped row. setNews and
 * addNews fill the adapter's own list, dropping non-News items, then ask the view to redraw.
 * getView binds each row through a SearchResultViewHolder kept in the row's tag and loads the
 * picture through the inherited imageLoader. A row click hands the whole list and the clicked
 * index to NewsDetailsActivity, so count, items, ids and clicks all follow the last setNews or
 * addNews call.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.portal.R;
import com.portal.activity.NewsDetailsActivity;
import com.portal.bean.News;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for news rows. It keeps its own list of the News items it was given, and clicking a row
 * opens the detail screen.
 */
public class SearchResultAdapter extends BaseListAdapter implements
		AdapterView.OnItemClickListener {
	/**
	 * Owned by the adapter: items are copied in, not the caller's list itself, so later changes to
	 * the caller's list show only after another setNews or addNews.
	 */
	private ArrayList<News> newsList = new ArrayList<News>();

	/**
	 * Throws IndexOutOfBoundsException for a position outside 0 to getCount()-1; getItem,
	 * getItemId and getView all go through it.
	 */
	public News getNews(int position) {
		return newsList.get(position);
	}

	public SearchResultAdapter(FragmentActivity activity) {
		super(activity);
	}

	/**
	 * Replaces the whole list. Items that are not News are dropped silently, so the count can be
	 * smaller than the input size.
	 */
	public void setNews(List<?> newsList) {
		// Clearing first makes this a replace: calling setNews with two News after five were shown
		// leaves a count of 2.
		this.newsList.clear();
		for (Object item : newsList) {
			if (item instanceof News) {
				this.newsList.add((News) item);
			}
		}
		// Without this notify the list view keeps drawing the old count and rows.
		this.notifyDataSetChanged();
	}

	/**
	 * Appends to the current items with the same filtering. Items already present are added again,
	 * not merged.
	 */
	public void addNews(List<?> newsList) {
		for (Object item : newsList) {
			if (item instanceof News) {
				this.newsList.add((News) item);
			}
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return newsList.size();
	}

	@Override
	public Object getItem(int position) {
		return getNews(position);
	}

	/**
	 * Because addNews can append the same news twice, two positions can then report the same id.
	 */
	@Override
	public long getItemId(int position) {
		// The row id is the news id, not the position.
		return getNews(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchResultViewHolder holder;
		// A new row stores its holder in the view tag, so recycled rows skip the findViewById
		// lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.news_list_item2, null);
			holder = new SearchResultViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.newsListNameView);
			holder.summaryView = (TextView) convertView
					.findViewById(R.id.newsListSummaryView);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.newsListImageView);
			holder.placeholderView = (ImageView) convertView
					.findViewById(R.id.placeholderImageView);
			holder.videoIcon = (ImageView) convertView
					.findViewById(R.id.videoIcon);

			convertView.setTag(holder);
		} else {
			holder = (SearchResultViewHolder) convertView.getTag();
		}
		News news = getNews(position);
		if (news != null) {
			// 加载图片
			imageLoader.display(news.getPicUrl(), holder.imageView);
			holder.nameView.setText(news.getName());
			holder.summaryView.setText(news.getSummary());
			// The placeholder image is set on every bind, whether or not the picture loads.
			holder.placeholderView.setImageResource(R.drawable.shuangwei);

			// haveVideo 0 hides the icon, and any other value shows it.
			// Both branches are needed because recycled rows keep their previous visibility.
			if (news.getHaveVideo() == 0) {
				holder.videoIcon.setVisibility(View.GONE);
			} else {
				holder.videoIcon.setVisibility(View.VISIBLE);
			}
		}

		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A position at or past the count, such as 5 with five items, returns without opening
		// anything.
		if (this.newsList == null || newsList.size() <= position) {
			return;
		}

		Intent intent = new Intent(activity, NewsDetailsActivity.class);
		Bundle bundle = new Bundle();
		// The detail screen receives the entire list plus the clicked index. News must stay
		// Parcelable for this call to compile.
		bundle.putParcelableArrayList("list", this.newsList);
		// The detail screen gets these extras under fixed keys; entryFlag is always searchList and
		// title is always the literal title.
		bundle.putString("entryFlag", "searchList");
		bundle.putString("title", "title");
		bundle.putInt("index", position);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
