// Stand-in for the analytics service's page agent (stubs/: an outside service, not rebuilt): it logs.
package com.xckj.stat.sdk.page;

import android.util.Log;

public class PageStatAgent {
    public static void onPageStart(String pageName) {
        Log.i("PageStatAgent", "onPageStart " + pageName);
    }

    public static void onPageEnd() {
        Log.i("PageStatAgent", "onPageEnd");
    }
}
