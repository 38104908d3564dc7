/*
 * Self-repeating banner rotator for Start_Activity's five banner lists. Each tick scrolls every
 * list to its own static index on Start_Activity, wrapping to 0 once the index reaches the URL
 * list size, then advances all five indices and posts itself again on the given handler. Because
 * the indices are static, every Start_Activity instance shares them and they keep their values
 * between ticks.
 */
package com.elletor.scratchtowin.spinandearn;

import android.os.Handler;

final class SliderRunnable implements Runnable {
    final Start_Activity activity;
    final Handler handler;

    SliderRunnable(Start_Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // The shared index wraps to 0 when it reaches or passes the list size; with 3 banners
            // it goes 0, 1, 2, 0. Each list has its own catch, so a failing list does not stop
            // the others.
            if (Start_Activity.adIndexA >= activity.bannerUrls0.size()) {
                Start_Activity.adIndexA = 0;
                activity.bannerList0.smoothScrollToPosition(Start_Activity.adIndexA);
            } else {
                activity.bannerList0.smoothScrollToPosition(Start_Activity.adIndexA);
            }
        } catch (Exception e) {
        }
        try {
            if (Start_Activity.adIndexB >= activity.bannerUrls1.size()) {
                Start_Activity.adIndexB = 0;
                activity.bannerList1.smoothScrollToPosition(Start_Activity.adIndexB);
            } else {
                activity.bannerList1.smoothScrollToPosition(Start_Activity.adIndexB);
            }
        } catch (Exception e) {
        }
        try {
            if (Start_Activity.adIndexC >= activity.bannerUrls2.size()) {
                Start_Activity.adIndexC = 0;
                activity.bannerList2.smoothScrollToPosition(Start_Activity.adIndexC);
            } else {
                activity.bannerList2.smoothScrollToPosition(Start_Activity.adIndexC);
            }
        } catch (Exception e) {
        }
        try {
            if (Start_Activity.adIndexD >= activity.bannerUrls3.size()) {
                Start_Activity.adIndexD = 0;
                activity.bannerList3.smoothScrollToPosition(Start_Activity.adIndexD);
            } else {
                activity.bannerList3.smoothScrollToPosition(Start_Activity.adIndexD);
            }
        } catch (Exception e) {
        }
        try {
            if (Start_Activity.adIndexE >= activity.bannerUrls4.size()) {
                Start_Activity.adIndexE = 0;
                activity.bannerList4.smoothScrollToPosition(Start_Activity.adIndexE);
            } else {
                activity.bannerList4.smoothScrollToPosition(Start_Activity.adIndexE);
            }
        } catch (Exception e) {
        }
        // Indices advance only after all five scrolls, so each tick shows the position computed on
        // the previous tick; an empty list is reset to 0 on every tick and reaches 1 here.
        Start_Activity.adIndexA += 1;
        Start_Activity.adIndexB += 1;
        Start_Activity.adIndexC += 1;
        Start_Activity.adIndexD += 1;
        Start_Activity.adIndexE += 1;

        // Because it re-posts itself, one initial post yields a tick every 4000 ms on the
        // handler's thread for as long as that thread's looper runs.
        handler.postDelayed(this, 4000);
    }
}
