// Stand-in for the swipe-button library's state-change listener, under the name the app implements
// (c_2): a(true) when a swipe across the SwipeButton completes.
package com.ebanx.swipebtn;

public interface c_2 {
    void a(boolean active);
}
