// Stand-in for the swipe-button library's state-change listener: onStateChange(true) when a swipe
// across the SwipeButton completes.
package com.ebanx.swipebtn;

public interface OnStateChangeListener {
    void onStateChange(boolean active);
}
