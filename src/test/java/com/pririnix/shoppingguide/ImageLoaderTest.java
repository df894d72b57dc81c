/*
 * Checks ImageLoader against the test server: a served picture fills the ImageView and leaves one
 * file in the cache directory, while a failing address leaves both the view and the cache as they
 * were.
 */
package com.pririnix.shoppingguide;

import static com.pririnix.shoppingguide.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.util.picload.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        startServer();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    @Test
    public void aServedPictureShowsAndItsFileServesTheNextLoad() throws Exception {
        ImageView view = new ImageView(context);
        ImageLoader.load(context, api("img/ff0000.png"), view);
        waitFor(() -> view.getDrawable() != null);
        // Exactly one file, the picture just loaded, so the cache directory is expected to start
        // empty.
        assertEquals(1, context.getCacheDir().listFiles().length);
        // With the server gone, only what the first load saved can supply the picture, and
        // getDrawable is read without waiting, so the second load must set it before it returns.
        stopServer();
        ImageView again = new ImageView(context);
        ImageLoader.load(context, api("img/ff0000.png"), again);
        assertNotNull(again.getDrawable());
    }

    @Test
    public void aFailingAddressChangesNothing() throws Exception {
        ImageView view = new ImageView(context);
        view.setImageResource(R.drawable.ic_logo);
        Drawable before = view.getDrawable();
        // Served pictures are named by six hex digits, which none.png is not, so this address gets
        // no picture.
        ImageLoader.load(context, api("img/none.png"), view);
        // A failure gives nothing to wait for, so the test allows it half a second and one pass of
        // waitFor before checking.
        Thread.sleep(500);
        waitFor(() -> true);
        assertSame(before, view.getDrawable());
        assertEquals(0, context.getCacheDir().listFiles().length);
    }
}
