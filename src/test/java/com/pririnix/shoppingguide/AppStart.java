/*
 * Visits the three tabs by clicking their buttons. For each, it waits for content, lets pending
 * work settle, draws the whole window into a bitmap, writes it as PNG and prints every visible
 * text. The fixed qualifiers give every run the same screen size.
 */
package com.pririnix.shoppingguide;

import static com.pririnix.shoppingguide.AppTestSupport.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start: the API stand-in, then the app; each tab in turn once its data is in, its
 * screen saved as target/screens/tab-N.png and its texts printed. Not a test of the suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        startServer();
        MainActivity activity = startApp();
        // Index 2 is the personal tab, which has no goods list, so its wait watches the cache-size
        // text instead.
        int[] buttons = {R.id.btn_tab_today, R.id.btn_tab_nine_nine, R.id.btn_tab_personal};
        for (int tab = 0; tab < buttons.length; tab++) {
            activity.findViewById(buttons[tab]).performClick();
            final int shown = tab;
            waitFor(() -> shown == 2 ? activity.findViewById(R.id.tv_personal_cache_size).isShown() : hasGoods(activity.getWindow().getDecorView()));
            // Half a second of real time lets background threads finish. The single idle that
            // follows runs what they posted, such as pictures, before the screen is drawn.
            Thread.sleep(500);
            waitFor(() -> true);
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/tab-" + (tab + 1) + ".png");
            // Folders are created as needed, relative to the working directory.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            List<String> texts = new ArrayList<>();
            shownTexts(root, texts);
            System.out.println("Tab " + (tab + 1) + " (" + file + "): " + String.join(" | ", texts));
        }
        // Reached only when every tab has passed, since a timeout throws before it.
        stopServer();
    }

    /** Whether a shown goods list below the view has goods. */
    private static boolean hasGoods(View view) {
        // Needs more than two items because the category list counts its two headers among them.
        // The search goes depth-first through ViewGroups and stops at the first match.
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null) {
            return ((RecyclerView) view).getAdapter().getItemCount() > 2;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (hasGoods(((android.view.ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
