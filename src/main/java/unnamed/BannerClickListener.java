/*
 * A callback with a single no-argument method, fired on a banner tap.
 */
package unnamed;

/**
 * Tap on the home advert banner (HomeBannerPager.notifyClick).
 */
public interface BannerClickListener {
	void onClick();
}
