/*
 * Drives MainActivity through its bottom bar and the back key, with the test server running in
 * every test. The main ViewPager holds three tabs and the bottom buttons switch between them. Back
 * first closes the today tab's category pop, and otherwise it finishes the activity.
 */
package com.pririnix.shoppingguide;

import static com.pririnix.shoppingguide.AppTestSupport.*;
import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    /**
     * Sends both halves of a back press, down then up, so the activity sees a whole key press
     * whichever of the two events it acts on.
     */
    private static void pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void startShowsTodayAndTheBottomBarSwitchesTabs() throws Exception {
        MainActivity activity = startApp();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager_main);
        // Three pages: today at 0, nine-nine at 1 and personal at 2, as the clicks below confirm.
        assertEquals(3, pager.getAdapter().getCount());
        waitFor(() -> activity.findViewById(R.id.tv_title_today_hot_search_desc).isShown());
        // The personal tab loads its data only once it is shown.
        TextView cacheSize = (TextView) activity.findViewById(R.id.tv_personal_cache_size);
        assertEquals("", cacheSize.getText().toString());
        activity.findViewById(R.id.btn_tab_personal).performClick();
        waitFor(() -> cacheSize.isShown());
        assertEquals(2, pager.getCurrentItem());
        // Once the tab is shown, the size carries a unit that ends in B, such as KB.
        assertTrue(cacheSize.getText().toString().endsWith("B"));
        activity.findViewById(R.id.btn_tab_nine_nine).performClick();
        assertEquals(1, pager.getCurrentItem());
        // The bottom button of the current tab is marked selected.
        assertTrue(activity.findViewById(R.id.btn_tab_nine_nine).isSelected());
    }

    @Test
    public void backClosesTheCategoryPopBeforeLeaving() throws Exception {
        MainActivity activity = startApp();
        waitFor(() -> activity.findViewById(R.id.swipe_target) != null);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(activity.findViewById(R.id.layout_today_pop).isShown());
        pressBack(activity);
        waitFor(() -> !activity.findViewById(R.id.layout_today_pop).isShown());
        // The first back only closes the pop; the activity finishes on the second.
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnTheOtherTabsLeaves() throws Exception {
        // Each tab gets a fresh activity, because the back press finishes the previous one.
        for (int tab : new int[]{R.id.btn_tab_nine_nine, R.id.btn_tab_personal}) {
            MainActivity activity = startApp();
            activity.findViewById(tab).performClick();
            pressBack(activity);
            assertTrue(activity.isFinishing());
        }
    }
}
