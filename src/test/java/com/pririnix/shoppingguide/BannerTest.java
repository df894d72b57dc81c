/*
 * Checks the banner holders against pictures the local server serves. setUp puts an
 * item_xbtj_header into the activity's content, builds XbtjHeaderVH on it, and then takes the
 * banner from XbtjHeaderVH's static field, so the holder must be built first. Both tests read the
 * pager as the banner's first child; the second test reads the dots as its second child.
 */
package com.pririnix.shoppingguide;

import static com.pririnix.shoppingguide.AppTestSupport.*;
import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.adapter.holder.DdqBannerHolder;
import com.pririnix.shoppingguide.adapter.holder.NewAdBannerHolder;
import com.pririnix.shoppingguide.adapter.holder.TodayNewBannerHolder;
import com.pririnix.shoppingguide.adapter.holder.XbtjBannerHolder;
import com.pririnix.shoppingguide.adapter.holder.XbtjFooterVH;
import com.pririnix.shoppingguide.adapter.holder.XbtjHeaderVH;
import com.pririnix.shoppingguide.model.DdqBannerBean;
import com.pririnix.shoppingguide.model.TodayNewBannerBean;
import com.pririnix.shoppingguide.model.db.Ad_Popularize_Data;
import com.pririnix.shoppingguide.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private String red;
    private String blue;
    /**
     * Static and reset to -1 before each show, so a missing tap fails the assertion.
     */
    private static int tapped;
    private MainActivity activity;
    private ConvenientBanner banner;

    @Before
    public void setUp() throws Exception {
        startServer();
        red = api("img/ff0000.png");
        blue = api("img/0000ff.png");
        activity = startApp();
        // Attached to the content view so the header is measured and laid out with the activity.
        View header = LayoutInflater.from(activity).inflate(R.layout.item_xbtj_header, null);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(header);
        new XbtjHeaderVH(header, activity);
        banner = XbtjHeaderVH.banner;
    }

    @After
    public void tearDown() {
        stopServer();
    }

    private void showAndTapSecondPage(CBViewHolderCreator creator, List<?> pages) throws Exception {
        tapped = -1;
        banner.setPages(creator, pages);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Both pages must exist and the second must hold its picture, which arrives only after the
        // download.
        waitFor(() -> pager.getChildCount() == 2 && ((ImageView) pager.getChildAt(1)).getDrawable() != null);
        pager.getChildAt(1).performClick();
        // The listener must get the position of the tapped page, which is 1 for the second.
        assertEquals(1, tapped);
    }

    @Test
    public void eachHolderShowsItsPictureAndReportsItsTappedPosition() throws Exception {
        // Each holder type is fed its own kind of item; the last one takes bare address strings.
        showAndTapSecondPage(() -> {
            TodayNewBannerHolder holder = new TodayNewBannerHolder();
            holder.setListener((v, pos) -> tapped = pos);
            return holder;
        }, Arrays.asList(new TodayNewBannerBean(red), new TodayNewBannerBean(blue)));
        showAndTapSecondPage(() -> {
            NewAdBannerHolder holder = new NewAdBannerHolder();
            holder.setListener((v, pos) -> tapped = pos);
            return holder;
        }, Arrays.asList(new Ad_Popularize_Data(red), new Ad_Popularize_Data(blue)));
        showAndTapSecondPage(() -> {
            DdqBannerHolder holder = new DdqBannerHolder();
            holder.setListener((v, pos) -> tapped = pos);
            return holder;
        }, Arrays.asList(new DdqBannerBean(red), new DdqBannerBean(blue)));
        showAndTapSecondPage(() -> {
            XbtjBannerHolder holder = new XbtjBannerHolder();
            holder.setListener((v, pos) -> tapped = pos);
            return holder;
        }, Arrays.asList(red, blue));
    }

    @Test
    public void headerLoopsFromTwoPicturesAndTheFooterLoadsYesterday() throws Exception {
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        ViewGroup dots = (ViewGroup) banner.getChildAt(1);
        // A second holder, built on the banner view itself, so bindImages can be called directly.
        XbtjHeaderVH header = new XbtjHeaderVH(banner, activity);
        header.bindImages(Arrays.asList(red));
        // One picture gives a single page and no dots.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, dots.getChildCount());
        header.bindImages(Arrays.asList(red, blue));
        // Two pictures give more pages than pictures, and one dot for each picture.
        assertTrue(pager.getAdapter().getCount() > 2);
        assertEquals(2, dots.getChildCount());
        XbtjFooterVH footer = new XbtjFooterVH(LayoutInflater.from(activity).inflate(R.layout.item_xbtj_footer, null), activity);
        footer.bindLoadButton();
        // The footer's button fetches yesterday's pictures; three dots show that the same banner
        // now holds three.
        footer.loadYesterdayButton.performClick();
        waitFor(() -> dots.getChildCount() == 3);
        // The first page's picture must load as well.
        waitFor(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null);
    }
}
