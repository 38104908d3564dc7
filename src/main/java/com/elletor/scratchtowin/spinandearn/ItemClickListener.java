/*
 * Tap handler for one app tile that runs a timed sequence. The icon zooms out at once; after 500
 * ms ShowAnimatedRunnable shows the spinning progress image; after 2500 ms
 * HideAndOpenStoreRunnable hides it and opens the store page.
 */
package com.elletor.scratchtowin.spinandearn;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

final class ItemClickListener implements View.OnClickListener {
    final backactivity.AppListAdapter adapter;
    final backactivity.AppListAdapter.AppViewHolder holder;
    /**
     * Adapter position captured at bind time; both delayed runnables read the list entry at this
     * index.
     */
    final int position;

    ItemClickListener(backactivity.AppListAdapter adapter, backactivity.AppListAdapter.AppViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Animation animation = AnimationUtils.loadAnimation(adapter.activity, R.anim.zoom_out);
        animation.setFillAfter(false);
        holder.iconView.startAnimation(animation);
        (new Handler()).postDelayed(new ShowAnimatedRunnable(this), 500);
        (new Handler()).postDelayed(new HideAndOpenStoreRunnable(this), 2500);
    }
}
