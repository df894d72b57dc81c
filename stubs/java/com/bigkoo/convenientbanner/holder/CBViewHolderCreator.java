// Stand-in for the banner library's holder factory (stubs/: its maker's library is not served here).
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
    Object createHolder();
}
