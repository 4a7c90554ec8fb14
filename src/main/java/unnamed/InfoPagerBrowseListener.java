/*
 * Callback with one method, given the list position of a details page once that page has been
 * browsed.
 */
package unnamed;

/**
 * 类名称: InfoPagerBrowseListener
 * 说明: 详情页被浏览时回调, position 为该页在列表中的位置
 */
public interface InfoPagerBrowseListener {

	void onInfoPagerBrowsed(int position);
}
