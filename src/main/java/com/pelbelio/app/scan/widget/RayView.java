/*
 * Sweeps a green bar down the view. startAnimation creates a repeating 0-to-1 animator whose value
 * is stored in position and triggers a redraw. onDraw paints the bar only while an animator
 * exists. stopAnimation and detaching from the window cancel and drop the animator, and the redraw
 * that follows clears the bar.
 */
package com.pelbelio.app.scan.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A scan ray: while animated, a line sweeps down over the view's height every two seconds.
 */
public class RayView extends View {
    private final Paint paint = new Paint();
    private final float thickness;
    private ValueAnimator animator;
    private float position;

    public RayView(Context context) {
        this(context, null);
    }

    public RayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        // The bar is 2 dp tall in pixels, for example 6 px at density 3.
        thickness = 2 * getResources().getDisplayMetrics().density;
    }

    public void startAnimation() {
        // Cancelling any running animator first means a repeated start does not leave two
        // animators driving the same position.
        stopAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            position = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator != null) {
            // Scaling by the height minus the thickness keeps the bar inside the view at position
            // 1: with a 600 px view and a 6 px bar, y runs from 0 to 594.
            float y = position * (getHeight() - thickness);
            canvas.drawRect(0, y, getWidth(), y + thickness, paint);
        }
    }
}
