/*
 * Drives the category list and the 9.9 list of the running app against the local server.
 * goodsCount takes the two headers off the category list's item count, so its goods start at
 * adapter position 2, while the 9.9 list has no headers. Several tests change the served data
 * while the app runs, by restarting the server on an edited copy, to show that a view reflects a
 * fresh fetch.
 */
package com.pririnix.shoppingguide;

import static com.pririnix.shoppingguide.AppTestSupport.*;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.pririnix.shoppingguide.model.GoodsNormalBean;
import com.pririnix.shoppingguide.ui.activity.MainActivity;
import com.pririnix.shoppingguide.ui.fragment.NineNineListFragment;
import com.pririnix.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.pririnix.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {
    @After
    public void tearDown() {
        stopServer();
    }

    private static TodayCategoryFragment categoryList(MainActivity activity) throws Exception {
        // Waits until the shown category fragment has goods, then looks it up again, since it may
        // be null while the app starts.
        waitFor(() -> goodsCount(shown(activity.getSupportFragmentManager(), TodayCategoryFragment.class)) > 0);
        return shown(activity.getSupportFragmentManager(), TodayCategoryFragment.class);
    }

    private static int goodsCount(TodayCategoryFragment list) {
        // A missing fragment or adapter counts as 0, so waitFor keeps polling instead of throwing.
        return list == null || list.getRecyclerView().getAdapter() == null ? 0 : list.getRecyclerView().getAdapter().getItemCount() - 2;
    }

    private static String text(RecyclerView list, int position, int id) {
        // The position must be laid out; otherwise findViewHolderForAdapterPosition returns null
        // and this line throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryShowsItsGoodsUnderItsPicture() throws Exception {
        startServer();
        MainActivity activity = startApp();
        RecyclerView list = categoryList(activity).getRecyclerView();
        assertEquals(4, goodsCount(categoryList(activity)));
        // Position 2 is the first goods, after the two headers.
        View goods = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("1", text(list, 2, R.id.item_snap_recycler_rank));
        assertEquals("碎花连衣裙", text(list, 2, R.id.item_snap_recycler_tv_goods_name));
        assertEquals("9.9", text(list, 2, R.id.item_snap_recycler_tv_goods_price));
        assertEquals("5", text(list, 2, R.id.item_snap_recycler_tv_goods_coupon));
        assertEquals("1200", text(list, 2, R.id.item_snap_recycler_tv_sale_num));
        assertEquals(View.VISIBLE, goods.findViewById(R.id.item_snap_recycler_linear_new_flag).getVisibility());
        assertEquals(View.GONE, goods.findViewById(R.id.item_snap_recycler_linear_video_tag).getVisibility());
        // Position 1 is the second header.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.getVisibility());
        // Header 1 of the first category must show its picture once it has downloaded.
        waitFor(() -> list.findViewById(R.id.image_category_list_header1).isShown()
                && ((android.widget.ImageView) list.findViewById(R.id.image_category_list_header1)).getDrawable() != null);
        // The third category has no picture: its header 1 hides.
        IndexTodayNewsFragment.viewPager.setCurrentItem(2);
        // Switching the static pager directly changes the shown fragment; the wait ends when that
        // fragment lists two goods.
        waitFor(() -> goodsCount(shown(activity.getSupportFragmentManager(), TodayCategoryFragment.class)) == 2);
        assertEquals(View.GONE, categoryList(activity).getRecyclerView().findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.image_category_list_header1).getVisibility());
    }

    @Test
    public void linearHolderBindsItsGoods() throws Exception {
        MainActivity activity = startApp();
        // No server runs here: the holder is bound directly from JSON.
        SnapUpGoodsListLinearVH holder = new SnapUpGoodsListLinearVH(LayoutInflater.from(activity).inflate(R.layout.item_goods_grid, null), activity);
        holder.bindData(new GoodsNormalBean(new JSONObject("{\"title\":\"碎花连衣裙\",\"price\":9.9,\"coupon_value\":5,\"sell_num\":\"1200\"}")), 0);
        // The title is expected after two ideographic spaces and a tab.
        assertEquals("　　\t碎花连衣裙", ((TextView) holder.itemView.findViewById(R.id.item_snap_recycler_tv_goods_name)).getText().toString());
        assertEquals("9.9", ((TextView) holder.itemView.findViewById(R.id.item_snap_recycler_tv_goods_price)).getText().toString());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.item_snap_recycler_linear_new_flag).getVisibility());
    }

    @Test
    public void nineNineListShowsTheGoodsOfItsTag() throws Exception {
        startServer();
        MainActivity activity = startApp();
        activity.findViewById(R.id.btn_tab_nine_nine).performClick();
        waitFor(() -> shown(activity.getSupportFragmentManager(), NineNineListFragment.class).getRecyclerView().getChildCount() > 0);
        RecyclerView list = shown(activity.getSupportFragmentManager(), NineNineListFragment.class).getRecyclerView();
        // Three items and no headers, so positions 0 to 2 are all goods.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("碎花连衣裙", text(list, 0, R.id.item_snap_recycler_tv_goods_name));
        assertEquals("坚果礼盒", text(list, 1, R.id.item_snap_recycler_tv_goods_name));
        assertEquals("厨房抹布", text(list, 2, R.id.item_snap_recycler_tv_goods_name));
    }

    @Test
    public void pullRefreshesAndAnOrderReorders() throws Exception {
        // The edit changes every occurrence of that text in goods.tsv, so the first category
        // serves three goods instead of four.
        java.io.File data = editedData("goods.tsv", "10\t1\t", "10\t9\t");
        startServer(data);
        MainActivity activity = startApp();
        TodayCategoryFragment category = categoryList(activity);
        assertEquals(3, goodsCount(category));
        // Empty from and to make an unchanged copy, so the refresh must bring the fourth goods
        // back.
        startServer(editedData("goods.tsv", "", ""));
        // The refresh is started in code rather than by a pull gesture.
        category.getSwipeToLoadLayout().setRefreshing(true);
        waitFor(() -> goodsCount(category) == 4);
        RecyclerView list = category.getRecyclerView();
        // The header's order view: price, then sales.
        ((ViewGroup) list.findViewById(R.id.item_order_view_today_category)).getChildAt(2).performClick();
        // After the header's order is tapped, the goods at positions 2 and 3 must change to these
        // titles.
        waitFor(() -> text(list, 2, R.id.item_snap_recycler_tv_goods_name).equals("碎花连衣裙")
                && text(list, 3, R.id.item_snap_recycler_tv_goods_name).equals("高腰半身裙"));
        // The choice made in the list header must also show as selected on the view getOrderView
        // returns.
        assertTrue(((ViewGroup) category.getOrderView()).getChildAt(2).isSelected());
        ((ViewGroup) category.getOrderView()).getChildAt(1).performClick();
        // Tapping child 1 of getOrderView must reorder the list again and bring these two titles
        // to the top.
        waitFor(() -> text(list, 2, R.id.item_snap_recycler_tv_goods_name).equals("雪纺衬衫")
                && text(list, 3, R.id.item_snap_recycler_tv_goods_name).equals("碎花连衣裙"));
    }

    @Test
    public void failureShowsTheErrorViewAndItsButtonLoadsAgain() throws Exception {
        startServer();
        MainActivity activity = startApp();
        TodayCategoryFragment category = categoryList(activity);
        // With the server gone, the refresh fails.
        stopServer();
        category.getSwipeToLoadLayout().setRefreshing(true);
        waitFor(() -> category.getErrorReloadLayout().isShown());
        // The edited data serves three goods instead of four, so the count proves the reload
        // fetched again.
        startServer(editedData("goods.tsv", "10\t1\t", "10\t9\t"));
        category.getErrorReloadButton().performClick();
        // The error layout must hide once goods arrive.
        waitFor(() -> goodsCount(category) == 3 && !category.getErrorReloadLayout().isShown());
    }

    @Test
    public void floatGroupCountsWhileAwayFromTheTopAndTakesTheListBack() throws Exception {
        startServer();
        MainActivity activity = startApp();
        RecyclerView list = categoryList(activity).getRecyclerView();
        View floatGroup = activity.findViewById(R.id.relative_float_btn);
        View titleBar = IndexTodayNewsFragment.getHeaderView();
        // The float group stays hidden while the list is at its top.
        assertFalse(floatGroup.isShown());
        // Scrolling 2000 px down must show the float group, hide the title bar, and set both
        // counters to 4.
        list.scrollBy(0, 2000);
        waitFor(() -> floatGroup.isShown());
        assertFalse(titleBar.isShown());
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        // Scrolling back a little brings the title bar back before the list reaches its top.
        list.scrollBy(0, -10);
        waitFor(() -> titleBar.isShown());
        // The to-top button must return the list to its start and hide the float group again.
        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        waitFor(() -> !list.canScrollVertically(-1));
        assertFalse(floatGroup.isShown());
    }
}
