package e.app.base.widget.indicator.navigator.common.base;

import java.util.List;

/**
 * The mark a Navigator draws over its titles (a line under the current one). It learns where the
 * titles are, then follows the pages as they scroll.
 */
public interface NavigatorIndicator {

    void onPositionsReady(List<TabPosition> positions);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
