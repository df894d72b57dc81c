// Stand-in for the analytics service's event agent (stubs/: an outside service, not rebuilt): it logs.
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

public class StatAgent {
    public static void onEvent(Context context, String eventId, String label) {
        Log.i("StatAgent", "onEvent " + eventId + " " + label);
    }
}
