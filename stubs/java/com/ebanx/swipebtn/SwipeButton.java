// Stand-in for the swipe-button library's SwipeButton (a replacement written from how the app calls
// it): a bar with a label (android:text, default "Swipe") and a thumb at its left. Dragging the
// thumb from the left across at least 80% of the free width and letting go reports active=true
// through OnStateChangeListener.onStateChange(boolean); the thumb then goes back to the start,
// ready for the next swipe.
package com.ebanx.swipebtn;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SwipeButton extends FrameLayout {
    private final TextView thumb;
    private OnStateChangeListener listener;
    private float grabOffset;
    private boolean dragging;

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        if (getBackground() == null) {
            setBackgroundColor(Color.DKGRAY);
        }
        float dp = context.getResources().getDisplayMetrics().density;
        TextView label = new TextView(context);
        label.setText(text != null ? text : "Swipe");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        int pad = (int) (16 * dp);
        label.setPadding(4 * pad, pad, pad, pad);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        thumb = new TextView(context);
        thumb.setText(">>");
        thumb.setTextColor(Color.DKGRAY);
        thumb.setGravity(Gravity.CENTER);
        thumb.setBackgroundColor(Color.WHITE);
        addView(thumb, new LayoutParams((int) (56 * dp), LayoutParams.MATCH_PARENT));
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float free = getWidth() - thumb.getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = event.getX() <= thumb.getRight();
                grabOffset = event.getX() - thumb.getTranslationX();
                if (dragging) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    thumb.setTranslationX(Math.max(0, Math.min(free, event.getX() - grabOffset)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean done = dragging && event.getActionMasked() == MotionEvent.ACTION_UP
                        && thumb.getTranslationX() >= 0.8f * free;
                dragging = false;
                thumb.animate().translationX(0).start();
                if (done && listener != null) {
                    listener.onStateChange(true);
                }
                return true;
        }
        return false;
    }
}
