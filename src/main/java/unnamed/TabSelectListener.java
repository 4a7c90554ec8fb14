/*
 * Single-method callback that receives the index of the tapped label.
 */
package unnamed;

/**
 * A label of the home tab strip (MenuTabBar) was tapped.
 */
public interface TabSelectListener {
	void onTabSelected(int index);
}
