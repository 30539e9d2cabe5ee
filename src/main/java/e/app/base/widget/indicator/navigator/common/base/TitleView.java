package e.app.base.widget.indicator.navigator.common.base;

/**
 * A tab title of a Navigator. The navigator tells it when its page becomes current or stops
 * being current, and, while the pages scroll, how far it has come in (enterPercent) or gone out
 * (leavePercent), from 0 to 1. Implementations are Views.
 */
public interface TitleView {

    void onPageEnter(int enter, int total);

    void onPageLeave(int leave, int total);

    void onEnterScroll(int enter, int total, float enterPercent, boolean leftToRight);

    void onLeaveScroll(int leave, int total, float leavePercent, boolean leftToRight);
}
