/*
 * Builds and styles a row of text tabs, one per Menu, inside a horizontal scroll view whose first
 * child must be a LinearLayout. setMenus rebuilds every label and gives each one a
 * MenuTabClickListener that reports its index to the TabSelectListener. A tap does not change the
 * selection by itself; the owner must call selectTab, which restyles the labels and scrolls so the
 * chosen tab is visible. selectedIndex is kept across setMenus, so the tab at that index is
 * highlighted after a rebuild.
 */
package unnamed;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.portal.R;
import com.portal.activity.BaseActivity;
import com.portal.bean.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部栏目标签栏
 */
public class MenuTabBar {

    /**
     * Package-private so MenuTabClickListener can reach it; while it is null, tab taps do nothing.
     */
    TabSelectListener listener;
    private HorizontalScrollView scrollView;
    private LinearLayout labelContainer;
    private ArrayList<Menu> menus;
    private BaseActivity activity;
    private Resources resources;

    private int selectedIndex;

    public MenuTabBar(BaseActivity activity, HorizontalScrollView tabBar) {
        menus = new ArrayList<Menu>();
        selectedIndex = 0;
        scrollView = tabBar;
        // Assumes the scroll view already holds its LinearLayout child; any other child type
        // throws ClassCastException.
        labelContainer = (LinearLayout) scrollView.getChildAt(0);
        resources = activity.getResources();
        this.activity = activity;
    }

    /**
     * 根据已选择的位置滚动显示内容
     */
    private void scrollToSelected() {
        // selectedIndex must be a valid label index; otherwise getChildAt returns null and getLeft
        // throws.
        View selectChild = labelContainer.getChildAt(selectedIndex);
        int left = selectChild.getLeft();

        // Only a tab whose right edge lies past the screen width needs scrolling; otherwise the
        // bar returns to the start.
        if (selectChild.getMeasuredWidth() + left > ApiEndpoints.screenWidth) {
            // Scrolls when the tab's offset from the current scroll position exceeds the room left
            // for it. Example: screen 720, tab left 800, width 100, scroll 0; 800 > 620, so it
            // scrolls to 800 - 0 - 100 = 700.
            if (left - scrollView.getScrollX() > ApiEndpoints.screenWidth - selectChild
                    .getMeasuredWidth()) {
                scrollView.scrollTo(left - scrollView.getScrollX() - selectChild
                        .getMeasuredWidth(), 0);
            }
        } else {
            scrollView.scrollTo(0, 0);
        }
        labelContainer.postInvalidate();
    }

    /**
     * 更新项目选中样式
     */
    private void updateLabelStyles() {
        // Restyles the existing labels in place without rebuilding them, using the same colors and
        // backgrounds as addLabels.
        int count = getCount();
        for (int i = 0; i < count; i++) {
            TextView labelText = (TextView) labelContainer.getChildAt(i);
            labelText.setGravity(Gravity.CENTER);
            if (selectedIndex == i) {
                // The modulo cycles through the tab backgrounds when there are more tabs than
                // backgrounds.
                labelText.setBackgroundResource(ApiEndpoints.tabBackgrounds[selectedIndex % ApiEndpoints.tabBackgrounds.length]);
                labelText.setTextColor(resources.getColor(R.color.tab_label_hl));
            } else {
                labelText.setBackgroundColor(resources.getColor(R.color.tab_bar_bg_color));
                labelText.setTextColor(resources.getColor(R.color.tab_label_normal));
            }
        }
    }

    /**
     * 重建布局
     */
    private void rebuildLabels() {
        if (labelContainer == null) {
            throw new NullPointerException("labelContainer is null");
        }
        labelContainer.removeAllViews();

        addLabels();

        labelContainer.postInvalidate();
    }

    private void addLabels() {
        // Padding and margins are read once, and one LayoutParams object is shared by all labels.
        int pX = resources.getDimensionPixelSize(R.dimen.size_8dp);
        int pY = resources.getDimensionPixelSize(R.dimen.label_padding_y);
        int margin = resources.getDimensionPixelSize(R.dimen.label_h_margin);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = margin;
        params.rightMargin = margin;
        params.topMargin = pY;
        params.bottomMargin = pY;

        int count = getCount();
        for (int i = 0; i < count; i++) {
            TextView labelText = new TextView(activity);
            labelText.setPadding(pX, 0, pX, 0);
            labelText.setLayoutParams(params);

            labelText.setGravity(Gravity.CENTER);
            if (selectedIndex == i) {
                labelText.setBackgroundResource(ApiEndpoints.tabBackgrounds[selectedIndex % ApiEndpoints.tabBackgrounds.length]);
                labelText.setTextColor(resources.getColor(R.color.tab_label_hl));
            } else {
                labelText.setBackgroundColor(resources.getColor(R.color.tab_bar_bg_color));
                labelText.setTextColor(resources.getColor(R.color.tab_label_normal));
            }
            labelText.setText(getMenu(i).getName());
            // Each label captures its own index for the click callback.
            labelText.setOnClickListener(new MenuTabClickListener(this, i));
            labelContainer.addView(labelText);
        }
    }

    public int getCount() {
        return menus.size();
    }

    public Menu getMenu(int position) {
        return menus.get(position);
    }

    public void setListener(TabSelectListener listener) {
        this.listener = listener;
    }

    public void setMenus(List<?> menus) {
        this.menus.clear();
        for (Object objs : menus) {
            if (objs instanceof Menu) {
                this.menus.add((Menu) objs);
            }
        }
        rebuildLabels();
    }

    public void selectTab(int position) {
        this.selectedIndex = position;
        updateLabelStyles();
        scrollToSelected();
    }

}
