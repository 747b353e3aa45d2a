/*
 * Stand-in for the SwipeToLoadLayout library (not served by Maven Central): the callback that
 * SwipeToLoadLayout calls when a pull starts a refresh.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
