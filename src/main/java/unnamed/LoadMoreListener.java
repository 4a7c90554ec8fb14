/*
 * Callback with one method that a list calls to ask for its next batch of items.
 */
package unnamed;

/**
 * 类名称: LoadMoreListener
 * 说明: 翻到列表末尾时加载更多
 */
public interface LoadMoreListener {

	void onLoadMore();
}
