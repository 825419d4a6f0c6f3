package com.pelbelio.app.scan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Camera preview surface. Once a content size is set, the view takes that size whatever room its
 * parent gives, so the preview keeps its shape and what overflows the parent is cut off.
 */
public class APTextureView extends TextureView {
    private int contentWidth;
    private int contentHeight;

    public APTextureView(Context context) {
        super(context);
    }

    public APTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentSize(int width, int height) {
        contentWidth = width;
        contentHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (contentWidth > 0 && contentHeight > 0) {
            setMeasuredDimension(contentWidth, contentHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
