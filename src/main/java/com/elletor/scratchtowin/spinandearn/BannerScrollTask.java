/*
 * Runnable that steps five banner lists forward in turn, each through the URLs in its own
 * bannerUrls list, using five static index fields on Start_Activity as the shared cursor. Each run
 * scrolls every list to its current index, then increments all five indexes and reposts itself on
 * the activity's handler. Once started it keeps rescheduling itself every 4000 ms. Because the
 * indexes are static, every instance and every run reads and advances the same counters.
 */
package com.elletor.scratchtowin.spinandearn;

class BannerScrollTask implements Runnable {
    final StartAppListResponseListener owner;

    BannerScrollTask(StartAppListResponseListener owner) {
        this.owner = owner;
    }

    public void run() {
        try {
            // An index at or past its list's size wraps to 0. With 3 URLs the positions shown go 0,
            // 1, 2, 0, 1. Each list has its own try block, so a failure in one doesn't stop the
            // others.
            if (Start_Activity.adIndexA >= owner.activity.bannerUrls0.size()) {
                // The index is reset before the scroll, so the list is sent back to its first
                // position rather than to an index that has no URL behind it.
                Start_Activity.adIndexA = 0;
                owner.activity.bannerList0.smoothScrollToPosition(Start_Activity.adIndexA);
            } else {
                owner.activity.bannerList0.smoothScrollToPosition(Start_Activity.adIndexA);
            }
        } catch (Exception e) {

        }

        // An empty bannerUrls1 makes this reset on every run, since an index of 0 is already >= a
        // size of 0.
        try {
            if (Start_Activity.adIndexB >= owner.activity.bannerUrls1.size()) {
                Start_Activity.adIndexB = 0;
                owner.activity.bannerList1.smoothScrollToPosition(Start_Activity.adIndexB);
            } else {
                owner.activity.bannerList1.smoothScrollToPosition(Start_Activity.adIndexB);

            }
        } catch (Exception e) {

        }

        try {
            if (Start_Activity.adIndexC >= owner.activity.bannerUrls2.size()) {
                Start_Activity.adIndexC = 0;
                owner.activity.bannerList2.smoothScrollToPosition(Start_Activity.adIndexC);
            } else {
                owner.activity.bannerList2.smoothScrollToPosition(Start_Activity.adIndexC);

            }
        } catch (Exception e) {

        }

        try {
            if (Start_Activity.adIndexD >= owner.activity.bannerUrls3.size()) {
                Start_Activity.adIndexD = 0;
                owner.activity.bannerList3.smoothScrollToPosition(Start_Activity.adIndexD);
            } else {
                owner.activity.bannerList3.smoothScrollToPosition(Start_Activity.adIndexD);

            }
        } catch (Exception e) {

        }

        try {
            if (Start_Activity.adIndexE >= owner.activity.bannerUrls4.size()) {
                Start_Activity.adIndexE = 0;
                owner.activity.bannerList4.smoothScrollToPosition(Start_Activity.adIndexE);
            } else {
                owner.activity.bannerList4.smoothScrollToPosition(Start_Activity.adIndexE);

            }
        } catch (Exception e) {

        }

        // The increments come after all five scrolls, so one run shows index n and the next shows
        // n + 1. Example: with 2 URLs, the runs show 0, 1, 0, because the index reaches 2 and is
        // reset.
        Start_Activity.adIndexA++;
        Start_Activity.adIndexB++;
        Start_Activity.adIndexC++;
        Start_Activity.adIndexD++;
        Start_Activity.adIndexE++;
        // The same instance is posted again for 4000 ms later. This happens outside the try
        // blocks, so a failed scroll in one list does not break the cycle.
        owner.activity.handler.postDelayed(this, 4000);
    }
}
