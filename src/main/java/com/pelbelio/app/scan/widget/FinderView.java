/*
 * Draws the scan frame. Each size change computes a centred square window, and onDraw dims the
 * four strips around that window and paints green corner brackets on it. The window rect is the
 * state shared by onSizeChanged, onDraw and getScanWindow. getScanWindow hands out a copy, so
 * callers cannot move the window that is drawn.
 */
package com.pelbelio.app.scan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.pelbelio.app.R;

/**
 * The scan window: a centred square of 70% of the shorter side, the area around it dimmed with
 * scan_shadowColor and its corners marked.
 */
public class FinderView extends View {
    private final Paint shadowPaint = new Paint();
    private final Paint cornerPaint = new Paint();
    private final int cornerWidth;
    private final Rect window = new Rect();

    public FinderView(Context context) {
        this(context, null);
    }

    public FinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray is recycled right after its one read, so it is not touched again.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.scan);
        shadowPaint.setColor(a.getColor(R.styleable.scan_shadowColor, 0x99000000));
        a.recycle();
        cornerPaint.setColor(Color.GREEN);
        // Corner thickness comes from a dimension resource; the length of each corner bar is
        // derived from the window size in onDraw.
        cornerWidth = getResources().getDimensionPixelSize(R.dimen.my_scan_window_corner_width);
    }

    /** The window in this view's coordinates; empty before layout. */
    public Rect getScanWindow() {
        return new Rect(window);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Multiplying before dividing keeps precision. Example: a 1080x1920 view gives side
        // 1080*7/10 = 756, left (1080-756)/2 = 162 and top (1920-756)/2 = 582, so the window is
        // (162,582)-(918,1338). Integer division rounds down.
        int side = Math.min(w, h) * 7 / 10;
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        window.set(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        Rect r = window;
        // The four strips cover everything outside the window. The bands above and below span the
        // full width, and the side bands run only between top and bottom, so no area is painted
        // twice. Before the first size change the window is empty at the origin, so the bottom
        // strip dims the whole view.
        canvas.drawRect(0, 0, w, r.top, shadowPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, shadowPaint);
        canvas.drawRect(r.right, r.top, w, r.bottom, shadowPaint);
        canvas.drawRect(0, r.bottom, w, getHeight(), shadowPaint);
        // Each corner is two bars, one along the horizontal edge and one along the vertical edge,
        // both inside the window. Each bar is a tenth of the side long; with the 756 side above,
        // that is 75 px.
        int len = r.width() / 10;
        int cw = cornerWidth;
        canvas.drawRect(r.left, r.top, r.left + len, r.top + cw, cornerPaint);
        canvas.drawRect(r.left, r.top, r.left + cw, r.top + len, cornerPaint);
        canvas.drawRect(r.right - len, r.top, r.right, r.top + cw, cornerPaint);
        canvas.drawRect(r.right - cw, r.top, r.right, r.top + len, cornerPaint);
        canvas.drawRect(r.left, r.bottom - cw, r.left + len, r.bottom, cornerPaint);
        canvas.drawRect(r.left, r.bottom - len, r.left + cw, r.bottom, cornerPaint);
        canvas.drawRect(r.right - len, r.bottom - cw, r.right, r.bottom, cornerPaint);
        canvas.drawRect(r.right - cw, r.bottom - len, r.right, r.bottom, cornerPaint);
    }
}
