/*
 * Middle step of an app-tile click: makes the tile's progress image visible and starts the rotate
 * animation on it. Because fillAfter is false, the view drops the animated transform when the
 * animation ends.
 */
package com.elletor.scratchtowin.spinandearn;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

final class ShowAnimatedRunnable implements Runnable {
    final ItemClickListener parent;

    ShowAnimatedRunnable(ItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.holder.progressView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(parent.adapter.activity, R.anim.rotate);
        animation.setFillAfter(false);
        parent.holder.progressView.startAnimation(animation);
    }
}
