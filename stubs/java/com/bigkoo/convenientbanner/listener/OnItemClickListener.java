// Stand-in for the banner library's item click listener (stubs/: its maker's library is not served here).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
