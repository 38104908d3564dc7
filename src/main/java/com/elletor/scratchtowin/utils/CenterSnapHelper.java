package com.elletor.scratchtowin.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snap helper that gives LinearLayoutManager its own target choice. Every other layout manager
 * falls back to the superclass.
 */
public class CenterSnapHelper extends LinearSnapHelper {

    /**
     * Each helper is built once from the first layoutManager passed in and reused after that.
     */
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;


    private int distanceToCenter(View targetView, OrientationHelper helper) {
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        final int firstChild = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        final boolean isLastItemVisible = ((LinearLayoutManager)
                layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;

        // No snap target is returned when no item is visible or the last item is fully visible.
        if (firstChild == -1 || isLastItemVisible) {
            return null;
        }

        final View child = layoutManager.findViewByPosition(firstChild);
        // The first child is kept when its decorated end is positive and at least half of its
        // decorated measurement. For example, with a measurement of 200, an end of 120 keeps it,
        // while an end of 80 moves the target to the next position.
        if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper
                .getDecoratedEnd(child) > 0) {
            return child;
        }
        if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager
                .getItemCount() - 1) {
            return null;
        }
        return layoutManager.findViewByPosition(firstChild + 1);
    }

    private OrientationHelper getHorizontalHelper(
            RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper
                    .createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper
                    .createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(
            RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        // Each axis gets an offset only when its check is true; otherwise that entry stays 0.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView,
                    getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView,
                    getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            final OrientationHelper helper;
            // The horizontal helper is used whenever the layout scrolls horizontally, the vertical
            // one otherwise.
            if (layoutManager.canScrollHorizontally()) {
                helper = getHorizontalHelper(
                        layoutManager);
            } else {
                helper = getVerticalHelper(layoutManager);
            }
            return findCenterView(layoutManager, helper);
        } else {
            return super.findSnapView(layoutManager);
        }
    }
}
