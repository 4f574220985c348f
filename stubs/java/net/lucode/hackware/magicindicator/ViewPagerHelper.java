package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

/**
 * Stand-in for MagicIndicator's ViewPager binding (the library is not served).
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
