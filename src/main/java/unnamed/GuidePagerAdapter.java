/*
 * Supplies guide pages to a ViewPager, one GuidePageFragment per drawable in guideImages, passing
 * each page its image, its position and the caller's source string.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.portal.R;
import com.portal.fragment.GuidePageFragment;

public class GuidePagerAdapter extends FragmentPagerAdapter {

    /**
     * 指南页资源文件列表
     */
    final int[] guideImages = {R.drawable.guide1, R.drawable.guide2, R.drawable
            .guide3, R.drawable.guide4, R.drawable.guide5};
    private int pageCount;
    private String source;

    public GuidePagerAdapter(FragmentManager fragmentManager, int pageCount, String source) {
        super(fragmentManager);
        this.pageCount = pageCount;
        this.source = source;

    }

    @Override
    public int getCount() {
        // Caps the requested count at the five images, so asking for 8 pages shows 5 and getItem
        // never reads past the array.
        return pageCount <= guideImages.length ? pageCount : guideImages.length;
    }

    @Override
    public Fragment getItem(int position) {
        return GuidePageFragment.newInstance(guideImages[position], position, source);
    }


}
