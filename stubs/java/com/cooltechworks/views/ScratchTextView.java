// Stand-in for the ScratchView library's ScratchTextView (a replacement written from how the app
// calls it): a TextView under a grey cover that touches scratch away. The scratched share is kept
// on a grid of cells; at the end of each stroke a changed share is reported through
// onRevealPercentChangedListener(view, percent) (0..100), and once half is scratched the cover goes
// and onRevealed(view) is called once.
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ScratchTextView extends TextView {
    public interface IRevealListener {
        void onRevealed(ScratchTextView view);

        void onRevealPercentChangedListener(ScratchTextView view, float percent);
    }

    private static final int COLS = 20, ROWS = 10;
    private static final float REVEAL_AT = 50f;

    private final boolean[] cells = new boolean[COLS * ROWS];
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private Bitmap cover;
    private Canvas coverCanvas;
    private int cleared;
    private float lastX, lastY, reported;
    private boolean revealed;
    private IRevealListener listener;

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 20 * context.getResources().getDisplayMetrics().density;
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStrokeWidth(2 * radius);
        eraser.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setRevealListener(IRevealListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && !revealed) {
            cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            cover.eraseColor(Color.GRAY);
            coverCanvas = new Canvas(cover);
            java.util.Arrays.fill(cells, false);
            cleared = 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!revealed && cover != null) {
            canvas.drawBitmap(cover, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || cover == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                scratch(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                scratch(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endStroke();
                break;
        }
        return true;
    }

    /** Clears the cover along the segment from the last point and marks the cells it covers. */
    private void scratch(float x, float y) {
        coverCanvas.drawLine(lastX, lastY, x, y, eraser);
        coverCanvas.drawCircle(x, y, radius, eraser);
        float cw = (float) getWidth() / COLS, ch = (float) getHeight() / ROWS;
        int steps = Math.max(1, (int) Math.ceil(Math.hypot(x - lastX, y - lastY) / (radius / 2)));
        for (int s = 0; s <= steps; s++) {
            float px = lastX + (x - lastX) * s / steps, py = lastY + (y - lastY) * s / steps;
            for (int i = 0; i < cells.length; i++) {
                float dx = (i % COLS + 0.5f) * cw - px, dy = (i / COLS + 0.5f) * ch - py;
                if (!cells[i] && dx * dx + dy * dy <= radius * radius) {
                    cells[i] = true;
                    cleared++;
                }
            }
        }
        lastX = x;
        lastY = y;
        invalidate();
    }

    private void endStroke() {
        float percent = 100f * cleared / cells.length;
        if (percent != reported) {
            reported = percent;
            if (listener != null) {
                listener.onRevealPercentChangedListener(this, percent);
            }
        }
        if (percent >= REVEAL_AT && !revealed) {
            revealed = true;
            invalidate();
            if (listener != null) {
                listener.onRevealed(this);
            }
        }
    }
}
