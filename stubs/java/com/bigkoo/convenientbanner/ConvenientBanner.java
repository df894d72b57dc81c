// Stand-in for the banner library's ConvenientBanner (stubs/: its maker's library is not served here).
// A ViewPager of the pages that the holders create and fill, looping when asked, over a row of dots.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.List;

public class ConvenientBanner extends FrameLayout {
    /** Pages of a looping banner: the data, repeated this many times. */
    private static final int LOOP_TIMES = 100;

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private boolean canLoop;
    private int[] indicatorIds;
    private List<?> data;

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager);
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markIndicator(position);
            }
        });
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicator.requestLayout();
        return this;
    }

    /**
     * In this stub, setPageIndicator only stores the ids, and the dots are made in setPages, so
     * ids set after the pages show no dots. The library's setPageIndicator builds the dots at once
     * from any pages already set.
     */
    public ConvenientBanner setPageIndicator(int[] ids) {
        indicatorIds = ids;
        return this;
    }

    public ConvenientBanner setPages(final CBViewHolderCreator creator, final List<?> pages) {
        data = pages;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return canLoop ? pages.size() * LOOP_TIMES : pages.size();
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int position) {
                Holder<Object> holder = (Holder<Object>) creator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position % pages.size(), pages.get(position % pages.size()));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        indicator.removeAllViews();
        for (int i = 0; indicatorIds != null && i < pages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(4, 4, 4, 4);
            indicator.addView(dot);
        }
        viewPager.setCurrentItem(canLoop ? pages.size() * LOOP_TIMES / 2 : 0, false);
        markIndicator(viewPager.getCurrentItem());
        return this;
    }

    private void markIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(
                    indicatorIds[i == position % data.size() ? 1 : 0]);
        }
    }
}
