/*
 * Rebuilds one tab per entity on every setViewPager call and links the tabs and the pager both
 * ways. A tab tap sets the pager's current item, and a shared page listener marks the tab of the
 * selected page. The mark shows through setSelected and the text color selector.
 */
package com.pririnix.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app739444.R;

import java.util.List;

/**
 * A row of text tabs bound to a ViewPager: a tab per entity, a tap on a tab selects its page, and
 * the pager's page marks its tab.
 */
public class CustomTabLayout extends HorizontalScrollView {
    /**
     * Holds the tabs, since a HorizontalScrollView takes a single child; it is the only view the
     * constructor adds.
     */
    private final LinearLayout tabsContainer;
    /**
     * One instance for the life of the layout, so setViewPager can remove it before adding it
     * again and repeated calls on the same pager do not stack listeners.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            markTab(position);
        }
    };

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(final ViewPager viewPager, List<TabEntity> tabEntities) {
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabEntities.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            // Padding is in raw pixels, not dp.
            tab.setPadding(24, 0, 24, 0);
            tab.setTextColor(getResources().getColorStateList(R.color.selector_tab_text));
            final int page = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT));
        }
        viewPager.removeOnPageChangeListener(pageListener);
        viewPager.addOnPageChangeListener(pageListener);
        // The listener fires only on later page changes, so the current page is marked here; with
        // page 0 current, the first tab starts selected.
        markTab(viewPager.getCurrentItem());
    }

    /**
     * A position outside the tabs leaves none of them selected.
     */
    private void markTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
    }
}
