// Stand-in for SwipyRefreshLayout's SwipyRefreshLayoutDirection (see SwipyRefreshLayout).
package com.orangegangsters.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP,
    /**
     * The library's enum also has BOTH, which this stub lacks; a pull from either edge works here
     * without it.
     */
    BOTTOM
}
