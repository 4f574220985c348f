package net.lucode.hackware.magicindicator.abs;

/**
 * Stand-in for MagicIndicator's navigator (the library is not served): what a MagicIndicator
 * shows, told which page is selected.
 */
public interface IPagerNavigator {
    void onPageSelected(int position);
}
