package com.google.android.material.appbar;

/**
 * Stand-in for material's AppBarLayout.OnOffsetChangedListener, which is not in this build.
 * SmartRefreshLayout's DesignUtil implements it; the desktop JVM's verifier must load it, or every
 * SmartRefreshLayout attach fails with NoClassDefFoundError.
 */
public interface AppBarLayout$OnOffsetChangedListener {
}
