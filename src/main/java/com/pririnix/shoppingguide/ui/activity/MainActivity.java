/*
 * Builds the three-page home pager and keeps the bottom tab buttons in step with it. Both ways of
 * switching end in the same state: a tap moves the pager, and every page change marks the matching
 * button through onPageSelected. The order of TAB_BUTTONS must match the page order given to the
 * adapter, because index i is used for both.
 */
package com.pririnix.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.pririnix.shoppingguide.ui.fragment.base.BaseFragment;
import com.pririnix.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.pririnix.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.pririnix.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import java.util.Arrays;

/**
 * 首页：今日上新、9.9、个人中心三个标签页，底部栏切换
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
    private static final int[] TAB_BUTTONS = {R.id.btn_tab_today, R.id.btn_tab_nine_nine, R.id.btn_tab_personal};
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (ViewPager) findViewById(R.id.viewpager_main);
        BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setData(Arrays.asList(getString(R.string.tab_today), getString(R.string.tab_nine_nine),
                getString(R.string.tab_personal)), Arrays.<BaseFragment>asList(
                IndexTodayNewsFragment.newInstance("tab_today"),
                IndexNineNineFragment.newInstance("tab_nine"),
                IndexPersonalFragment.newInstance("tab_personal")));
        // A limit of 2 keeps all three pages alive, so switching tabs does not rebuild the other
        // pages.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
        for (int id : TAB_BUTTONS) {
            findViewById(id).setOnClickListener(this);
        }
        // The first page shows at start without onPageSelected firing for it, so button 0 is
        // marked by hand.
        markTab(0);
    }

    private void markTab(int position) {
        for (int i = 0; i < TAB_BUTTONS.length; i++) {
            // Only the button at position is selected; all the others are cleared.
            findViewById(TAB_BUTTONS[i]).setSelected(i == position);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_BUTTONS.length; i++) {
            if (TAB_BUTTONS[i] == v.getId()) {
                // false switches without the scroll animation; onPageSelected then marks the
                // button.
                viewPager.setCurrentItem(i, false);
            }
        }
    }

    /**
     * BACK goes to the shown tab first: Today closes its category pop; otherwise the normal back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // The shown tab's fragment is asked through a static method with the key and event. A true
        // answer consumes the key here, and false passes it on to FragmentActivity's own handling.
        switch (viewPager.getCurrentItem()) {
            case 0:
                handled = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                handled = IndexNineNineFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
        }
        return handled || super.onKeyDown(keyCode, event);
    }
}
