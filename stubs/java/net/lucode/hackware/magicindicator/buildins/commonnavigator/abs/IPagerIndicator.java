package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Stand-in for MagicIndicator's tab indicator (the library is not served): told where the titles
 * are and which one is selected.
 */
public interface IPagerIndicator {
    void onPositionDataProvide(List<Rect> titlePositions);

    void onPageSelected(int position);
}
