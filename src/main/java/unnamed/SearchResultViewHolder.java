/*
 * Holds the five child views of one row, so getView looks them up once per inflated row, not on
 * every bind.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one news row's child views. SearchResultAdapter keeps it in the row view's tag.
 */
class SearchResultViewHolder {
	TextView nameView; // 新闻名称
	TextView summaryView; // 新闻摘要
	ImageView imageView; // 新闻图片
	ImageView placeholderView;

	ImageView videoIcon; // 视频新闻标识
}
