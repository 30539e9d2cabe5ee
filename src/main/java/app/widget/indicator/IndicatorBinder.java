package app.widget.indicator;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.shop.base.widget.magicindicator.MagicIndicator;
import com.union.xlc.R;

import java.util.List;

import app.countdown.DensityUtils;
import app.ui.colortab.ColorChangeTextView;
import app.widget.OnIndexChangeListener;
import e.app.base.widget.indicator.ViewPagerHelper;
import e.app.base.widget.indicator.navigator.common.Navigator;
import e.app.base.widget.indicator.navigator.common.base.NavigatorAdapter;
import e.app.base.widget.indicator.navigator.common.base.NavigatorIndicator;
import e.app.base.widget.indicator.navigator.common.base.TitleView;
import e.app.base.widget.indicator.navigator.common.line.LineIndicator;
import e.app.base.widget.indicator.navigator.common.title.ColorTitleView;

/**
 * Fills a tab strip with one title per entry of titles and a short line under the current one,
 * and binds it to the ViewPager: tapping a title shows its page and tells the listener the index.
 */
public final class IndicatorBinder {

    private IndicatorBinder() {
    }

    /**
     * @param adjustMode true when the titles share the strip's width equally (a few tabs), false
     *                   when the strip scrolls (many tabs)
     */
    public static void bind(MagicIndicator indicator, boolean adjustMode, List<String> titles,
                            ViewPager viewPager, OnIndexChangeListener listener) {
        Navigator navigator = new Navigator(indicator.getContext());
        navigator.setAdjustMode(adjustMode);
        navigator.setAdapter(new TitleAdapter(titles, viewPager, listener));
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /** A scrolling strip (the number of titles is not known in advance). */
    public static void bind(MagicIndicator indicator, List<String> titles, ViewPager viewPager,
                            OnIndexChangeListener listener) {
        bind(indicator, false, titles, viewPager, listener);
    }

    /** Titles in the app's text colour, the current one and its line in the primary colour. */
    static final class TitleAdapter extends NavigatorAdapter {
        private final List<String> titles;
        private final ViewPager viewPager;
        private final OnIndexChangeListener listener;

        TitleAdapter(List<String> titles, ViewPager viewPager, OnIndexChangeListener listener) {
            this.titles = titles;
            this.viewPager = viewPager;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public TitleView getTitleView(Context context, final int index) {
            ColorTitleView title = new ColorChangeTextView(context);
            title.setNormalColor(ContextCompat.getColor(context, R.color.color_4a4a4a));
            title.setSelectedColor(ContextCompat.getColor(context, R.color.colorPrimary));
            title.setText(titles.get(index));
            title.setOnClickListener(v -> {
                viewPager.setCurrentItem(index);
                if (listener != null) {
                    listener.onIndexChanged(index);
                }
            });
            return title;
        }

        @Override
        public NavigatorIndicator getIndicator(Context context) {
            LineIndicator line = new LineIndicator(context);
            line.setMode(LineIndicator.MODE_EXACTLY);
            line.setColors(ContextCompat.getColor(context, R.color.colorPrimary));
            line.setLineHeight(DensityUtils.dp2px(context, 2f));
            line.setLineWidth(DensityUtils.dp2px(context, 16f));
            line.setRoundRadius(DensityUtils.dp2px(context, 1f));
            return line;
        }
    }
}
