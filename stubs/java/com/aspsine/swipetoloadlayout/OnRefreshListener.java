// Stand-in for the pull-to-refresh library's listener (stubs/: its maker's library is not served here).
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
