/*
 * Test helpers that share one static server. startServer replaces any running server, so a test
 * can swap data mid-run, and stopServer clears it. startApp brings MainActivity to resume. waitFor
 * alternates idling the main looper with real sleeps so background fetches can post back. shown
 * and shownTexts search the fragment tree and the view tree.
 */
package com.pririnix.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import api.ApiServer;
import com.pririnix.shoppingguide.ui.activity.MainActivity;
import com.pririnix.shoppingguide.util.http.ApiClient;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the API stand-in and the app, and waits for what the app fetches. */
public class AppTestSupport {
    /**
     * Null while no server runs; every start and stop goes through this one field.
     */
    public static HttpServer server;

    public static void startServer(File dataDir) throws Exception {
        stopServer();
        // Listening on the port of api_base_url means the app's requests reach this server.
        server = ApiServer.start(Uri.parse(api("")).getPort(), dataDir);
    }

    /** An address of the app's server, from its setting api_base_url. */
    public static String api(String path) {
        return ApiClient.url(RuntimeEnvironment.getApplication(), path);
    }

    public static void startServer() throws Exception {
        // The path is relative to the working directory.
        startServer(new File("stubs/api"));
    }

    public static void stopServer() {
        if (server != null) {
            // A delay of 0 stops at once, without waiting for open exchanges to finish.
            server.stop(0);
            server = null;
        }
    }

    /** A copy of the stand-in's data whose file name has the text from replaced by to. */
    public static File editedData(String name, String from, String to) throws Exception {
        // Each call makes a new folder, so copies never share edits.
        File dir = Files.createTempDirectory("api").toFile();
        for (File file : new File("stubs/api").listFiles()) {
            Files.copy(file.toPath(), new File(dir, file.getName()).toPath());
        }
        Path edited = new File(dir, name).toPath();
        // Every occurrence is replaced; with from and to both empty, the copy stays unchanged.
        Files.write(edited, new String(Files.readAllBytes(edited), StandardCharsets.UTF_8).replace(from, to)
                .getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    /** The shown fragment of the type below the manager. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        // getFragments may return null, which counts here as no fragments.
        for (Fragment fragment : manager.getFragments() == null ? new ArrayList<Fragment>() : manager.getFragments()) {
            // The user-visible hint picks out the current page when a pager keeps several
            // fragments added.
            if (fragment != null && type.isInstance(fragment) && fragment.getUserVisibleHint()) {
                return (T) fragment;
            }
            // The search is depth-first, goes only into added fragments, and returns the first
            // match.
            T child = fragment == null || !fragment.isAdded() ? null : shown(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static MainActivity startApp() {
        // setup runs create, start and resume and makes the activity visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper, animations included, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            // Each round idles 50 ms of main-looper time so delayed posts and animations advance,
            // then sleeps 20 ms of real time for other threads. The 10 s limit is measured in real
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    /** The texts of the TextViews on screen below a view, in layout order. */
    public static void shownTexts(View view, List<String> texts) {
        // A hidden or fully clipped view ends the walk for its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
