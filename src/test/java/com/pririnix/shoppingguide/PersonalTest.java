/*
 * Exercises the personal tab: its cache size and clear rows, the share row, the update check
 * against the served version, and the rows that open served pages. Each test starts the app and
 * switches to this tab. Only the tests that need answers start the server, and tearDown always
 * stops it, so the share test runs with no server started.
 */
package com.pririnix.shoppingguide;

import static com.pririnix.shoppingguide.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.ui.activity.MainActivity;
import com.pririnix.shoppingguide.util.http.ApiClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    @After
    public void tearDown() {
        stopServer();
    }

    /**
     * Clicks the personal bottom button and returns at once; callers that need served data wait
     * for it themselves.
     */
    private static MainActivity startOnPersonal() throws Exception {
        MainActivity activity = startApp();
        activity.findViewById(R.id.btn_tab_personal).performClick();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCacheOfPicturesAndClearsIt() throws Exception {
        startServer();
        MainActivity activity = startApp();
        // Waits until loading has put at least five files in the cache directory, so the size
        // shown on the tab is more than zero.
        waitFor(() -> activity.getCacheDir().listFiles().length >= 5);
        activity.findViewById(R.id.btn_tab_personal).performClick();
        assertEquals("1.0.0", text(activity, R.id.tv_personal_version_name));
        // 0.0KB is the text for an empty cache, as the check after clearing shows, so any other KB
        // value means the files were counted.
        assertNotEquals("0.0KB", text(activity, R.id.tv_personal_cache_size));
        assertTrue(text(activity, R.id.tv_personal_cache_size).endsWith("KB"));
        activity.findViewById(R.id.linear_personal_clear_cache).performClick();
        assertEquals("0.0KB", text(activity, R.id.tv_personal_cache_size));
        assertEquals(0, activity.getCacheDir().listFiles().length);
    }

    @Test
    public void shareSendsTheNameAndDownloadAddress() throws Exception {
        MainActivity activity = startOnPersonal();
        activity.findViewById(R.id.linear_personal_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is a fixed sentence followed by the download address. This test starts no
        // server, so the app must build that address without asking it.
        assertEquals("我在用购物指南，下载地址：" + api("download"), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aNewerVersionOpensItsDownload() throws Exception {
        startServer();
        MainActivity activity = startOnPersonal();
        activity.findViewById(R.id.linear_personal_update).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The served settings give version code 2, which the app counts as newer than its own
        // 1.0.0, so the dialog offers 1.1.0. Its positive button then opens the served download
        // address.
        assertEquals("发现新版本 1.1.0", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(api("download"), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theNewestOrAFailureSaySo() throws Exception {
        // Lowering the served version_code from 2 to 1 makes the app's own version the newest, so
        // only a toast appears.
        startServer(editedData("settings.properties", "version_code=2", "version_code=1"));
        MainActivity activity = startOnPersonal();
        activity.findViewById(R.id.linear_personal_update).performClick();
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // With the server stopped, the same click ends in the failure toast, and neither of the
        // two checks opens a dialog.
        stopServer();
        activity.findViewById(R.id.linear_personal_update).performClick();
        waitFor(() -> "检查更新失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void pageAndTradeRowsOpenTheirServedPages() throws Exception {
        startServer();
        MainActivity activity = startOnPersonal();
        activity.findViewById(R.id.linear_personal_about_us).performClick();
        String page = shadowOf(activity).getNextStartedActivity().getDataString();
        assertEquals(api("page/20008"), page);
        activity.findViewById(R.id.linear_to_myorder).performClick();
        Intent trade = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, trade.getAction());
        assertEquals(api("page/30002"), trade.getDataString());
        // Both pages are fetched and carry their titles, which proves the rows point at the right
        // codes: 30002 for my orders and 20008 for about us.
        assertTrue(new String(ApiClient.read(trade.getDataString()), "UTF-8").contains("我的订单"));
        assertTrue(new String(ApiClient.read(page), "UTF-8").contains("关于我们"));
    }
}
