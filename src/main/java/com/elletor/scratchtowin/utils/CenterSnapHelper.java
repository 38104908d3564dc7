package com.elletor.scratchtowin.utils;

import android.support.v7.widget.Ca;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ta;
import android.view.View;

/**
 * Snap helper that gives LinearLayoutManager its own target choice. Every other layout manager
 * falls back to the superclass.
 */
public class CenterSnapHelper extends ta {

    /**
     * Each helper is built once from the first layoutManager passed in and reused after that.
     */
    private Ca verticalHelper;
    private Ca horizontalHelper;


    private int distanceToCenter(View targetView, Ca helper) {
        return helper.d(targetView) - helper.f();
    }

    private View findCenterView(RecyclerView.i layoutManager, Ca helper) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.c(layoutManager);
        }
        final int firstChild = ((LinearLayoutManager) layoutManager).G();
        final boolean isLastItemVisible = ((LinearLayoutManager)
                layoutManager).H() == layoutManager.j() - 1;

        // No snap target is returned when G() is -1 or when H() equals j() - 1.
        if (firstChild == -1 || isLastItemVisible) {
            return null;
        }

        final View child = layoutManager.c(firstChild);
        // The first child is kept when a(child) is positive and at least half of b(child). For
        // example, with b = 200, a = 120 keeps it, while a = 80 moves the target to the next
        // position.
        if (helper.a(child) >= helper.b(child) / 2 && helper
                .a(child) > 0) {
            return child;
        }
        if (((LinearLayoutManager) layoutManager).H() == layoutManager
                .j() - 1) {
            return null;
        }
        return layoutManager.c(firstChild + 1);
    }

    private Ca getHorizontalHelper(
            RecyclerView.i layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = Ca
                    .a(layoutManager);
        }
        return horizontalHelper;
    }

    private Ca getVerticalHelper(RecyclerView.i layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = Ca
                    .b(layoutManager);
        }
        return verticalHelper;
    }

    @Override
    public void a(RecyclerView recyclerView) {
        super.a(recyclerView);
    }

    @Override
    public int[] a(
            RecyclerView.i layoutManager, View targetView) {
        int[] out = new int[2];
        // Each axis gets an offset only when its check is true; otherwise that entry stays 0.
        if (layoutManager.a()) {
            out[0] = distanceToCenter(targetView,
                    getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.b()) {
            out[1] = distanceToCenter(targetView,
                    getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View c(RecyclerView.i layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            final Ca helper;
            // The horizontal helper is used whenever a() is true, and the vertical one otherwise.
            if (layoutManager.a()) {
                helper = getHorizontalHelper(
                        layoutManager);
            } else {
                helper = getVerticalHelper(layoutManager);
            }
            return findCenterView(layoutManager, helper);
        } else {
            return super.c(layoutManager);
        }
    }
}
