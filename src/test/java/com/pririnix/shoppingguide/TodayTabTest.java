/*
 * Covers the today tab and the nine-nine tab once their categories arrive from the test server.
 * The today pager and its custom_smart_text_tab strip hold one page and one tab per entry, and the
 * pop grid, the search row and the floating ad act on that same state.
 * IndexTodayNewsFragment.viewPager is a static field, so the tests reach the pager through the
 * class. They wait on its adapter count rather than on views.
 */
package com.pririnix.shoppingguide;

import static com.pririnix.shoppingguide.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.ui.activity.MainActivity;
import com.pririnix.shoppingguide.ui.fragment.NineNineListFragment;
import com.pririnix.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TodayTabTest {
    @After
    public void tearDown() {
        stopServer();
    }

    /**
     * Starts the app and waits until the today pager has pages, that is, until the categories have
     * been served.
     */
    private static MainActivity startWithCategories() throws Exception {
        MainActivity activity = startApp();
        waitFor(() -> IndexTodayNewsFragment.viewPager.getAdapter().getCount() > 0);
        return activity;
    }

    /**
     * The strip's first child is the row that holds one view per tab, so child i is the tab of
     * page i.
     */
    private static ViewGroup tabs(MainActivity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab).findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
    }

    @Test
    public void titleAndCategoriesBecomeTabsAndPages() throws Exception {
        startServer();
        MainActivity activity = startWithCategories();
        assertEquals(4, IndexTodayNewsFragment.viewPager.getAdapter().getCount());
        assertEquals(4, tabs(activity).getChildCount());
        assertEquals("男装", ((TextView) tabs(activity).getChildAt(1)).getText().toString());
        // Clicking a tab moves the pager to its page and moves the selected mark from tab 0 to
        // that tab.
        tabs(activity).getChildAt(3).performClick();
        assertEquals(3, IndexTodayNewsFragment.viewPager.getCurrentItem());
        assertTrue(tabs(activity).getChildAt(3).isSelected());
        assertFalse(tabs(activity).getChildAt(0).isSelected());
        // The title row fills in from its own request, with the served hot words joined by spaces
        // and the logo picture.
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc)).getText().toString().equals("连衣裙 防晒衣 凉鞋")
                && ((ImageView) activity.findViewById(R.id.image_title_today_logo)).getDrawable() != null);
    }

    @Test
    public void popGridSwitchesThePageAndCloses() throws Exception {
        startServer();
        MainActivity activity = startWithCategories();
        View pop = activity.findViewById(R.id.layout_today_pop);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        assertTrue(pop.isShown());
        // Grid item i matches pager page i, so picking item 2 turns the pager to page 2 and closes
        // the pop.
        assertEquals("美食", grid.getAdapter().getItem(2));
        grid.performItemClick(null, 2, 2);
        waitFor(() -> !pop.isShown());
        assertEquals(2, IndexTodayNewsFragment.viewPager.getCurrentItem());
        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(pop.isShown());
        activity.findViewById(R.id.view_pop_close).performClick();
        waitFor(() -> !pop.isShown());
    }

    @Test
    public void searchLogsAndOpensTheSearchPage() throws Exception {
        startServer();
        MainActivity activity = startWithCategories();
        activity.findViewById(R.id.linear_title_search_rec).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(api("search"), intent.getDataString());
        // Besides opening the search page, the click leaves log lines under each of the three stat
        // tags.
        assertFalse(ShadowLog.getLogsForTag("StatAgent").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("PageStatAgent").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("StatLogger").isEmpty());
    }

    @Test
    public void floatAdShowsIsDraggedAndOpensItsLink() throws Exception {
        startServer();
        MainActivity activity = startWithCategories();
        View floatAd = activity.findViewById(R.id.drag_float_view_index_ad);
        ImageView picture = (ImageView) activity.findViewById(R.id.image_float_index_ad);
        // A width above zero means the view has been laid out, so the getX read below is its real
        // place.
        waitFor(() -> floatAd.isShown() && picture.getDrawable() != null && floatAd.getWidth() > 0);
        float x = floatAd.getX();
        long now = SystemClock.uptimeMillis();
        // While the finger is down its x goes 10, -60, -90, which is 100 pixels to the left, and
        // the view is expected to follow by the same amount, to within one pixel.
        floatAd.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        floatAd.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, -60, 10, 0));
        floatAd.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, -90, 10, 0));
        floatAd.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, -90, 10, 0));
        assertEquals(x - 100, floatAd.getX(), 1);
        // A released drag counts as no click, so nothing has opened yet; a plain click on the
        // picture then opens page/10001.
        assertNull(shadowOf(activity).getNextStartedActivity());
        picture.performClick();
        assertEquals(api("page/10001"), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutAFloatAdTheViewStaysHidden() throws Exception {
        // With float_ad_image emptied, the ad answer has no picture. Once the title row is filled,
        // the served answers have been handled, and the ad view must still be hidden.
        startServer(editedData("settings.properties", "float_ad_image=ffd966", "float_ad_image="));
        MainActivity activity = startWithCategories();
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc)).length() > 0);
        assertFalse(activity.findViewById(R.id.drag_float_view_index_ad).isShown());
    }

    @Test
    public void failureShowsTheErrorViewThenReloadAndRefreshLoadAgain() throws Exception {
        // No server is running yet, so the first load fails and shows the error view.
        MainActivity activity = startApp();
        View error = activity.findViewById(R.id.linear_error_reload);
        waitFor(() -> error.isShown());
        startServer();
        error.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> IndexTodayNewsFragment.viewPager.getAdapter().getCount() == 4);
        assertFalse(error.isShown());
        // The edited categories add a row 5 数码 with no picture, and calling the static
        // refreshAllSections straight from the test grows the pager and the tab strip from 4 to 5.
        startServer(editedData("categories.tsv", "4\t居家\t93c47d\n", "4\t居家\t93c47d\n5\t数码\t\n"));
        IndexTodayNewsFragment.refreshAllSections();
        waitFor(() -> IndexTodayNewsFragment.viewPager.getAdapter().getCount() == 5);
        assertEquals(5, tabs(activity).getChildCount());
    }

    @Test
    public void nineNineTabsSwitchTheirLists() throws Exception {
        startServer();
        MainActivity activity = startApp();
        activity.findViewById(R.id.btn_tab_nine_nine).performClick();
        // The nine-nine strip is looked up inside page 1 of the main pager, because the today page
        // has a strip with the same id.
        ViewGroup nineTabs = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.btn_tab_nine_nine).getRootView()
                .findViewById(R.id.viewpager_main)).getChildAt(1).findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals("19.9包邮", ((TextView) nineTabs.getChildAt(1)).getText().toString());
        nineTabs.getChildAt(1).performClick();
        // The wait ends when the list fragment returned by shown carries the 19.9包邮 tag and its
        // RecyclerView holds two rows.
        waitFor(() -> shown(activity.getSupportFragmentManager(), NineNineListFragment.class).getCategoryTag().equals("19.9包邮")
                && shown(activity.getSupportFragmentManager(), NineNineListFragment.class).getRecyclerView().getChildCount() == 2);
    }

    @Test
    public void nineNineViewMadeAgainKeepsItsTwoTabsAndPages() throws Exception {
        startServer();
        MainActivity activity = startApp();
        activity.findViewById(R.id.btn_tab_nine_nine).performClick();
        // Fragment 1 of the activity's manager is taken to be the nine-nine fragment. Detaching
        // and attaching it with commitNow destroys its view and builds it again at once.
        Fragment nine = activity.getSupportFragmentManager().getFragments().get(1);
        activity.getSupportFragmentManager().beginTransaction().detach(nine).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(nine).commitNow();
        ViewGroup nineTabs = (ViewGroup) ((ViewGroup) nine.getView().findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        // The rebuilt view must still have exactly two tabs and two pages.
        assertEquals(2, nineTabs.getChildCount());
        assertEquals(2, ((ViewPager) nine.getView().findViewById(R.id.viewpager)).getAdapter().getCount());
        nineTabs.getChildAt(1).performClick();
        waitFor(() -> shown(nine.getChildFragmentManager(), NineNineListFragment.class).getCategoryTag().equals("19.9包邮")
                && shown(nine.getChildFragmentManager(), NineNineListFragment.class).getRecyclerView().getChildCount() == 2);
    }
}
