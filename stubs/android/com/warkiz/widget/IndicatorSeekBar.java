/*
 * Stand-in for IndicatorSeekBar (com.warkiz.widget), not served by any registry reachable here.
 * Only the members the app calls: a SeekBar whose value is a float between the layout's isb_min and
 * isb_max (0 and 100 without them), in steps of 0.1, reported through OnSeekChangeListener.
 */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Maps a float value between min and max onto SeekBar's integer progress at ten steps per unit,
 * and passes SeekBar's callbacks on to one OnSeekChangeListener.
 */
public class IndicatorSeekBar extends SeekBar {
    private static final float STEPS_PER_UNIT = 10f;
    private float min = 0f;
    private float max = 100f;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float value = min;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("isb_min".equals(name)) {
                min = attrs.getAttributeFloatValue(i, min);
            } else if ("isb_max".equals(name)) {
                max = attrs.getAttributeFloatValue(i, max);
            } else if ("isb_progress".equals(name)) {
                value = attrs.getAttributeFloatValue(i, value);
            }
        }
        setMax(Math.round((max - min) * STEPS_PER_UNIT));
        setProgress(value);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    SeekParams params = new SeekParams(IndicatorSeekBar.this);
                    params.progressFloat = getProgressFloat();
                    params.progress = Math.round(params.progressFloat);
                    params.fromUser = fromUser;
                    listener.onSeeking(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** Values outside min..max are clamped; a change made here reports fromUser false. */
    public synchronized void setProgress(float progress) {
        // Unlike the library class, which extends View, this stub is a SeekBar: setProgress(5)
        // picks SeekBar's setProgress(int) and sets raw step 5, which is the value min + 0.5,
        // where the library would treat it as 5.0.
        float clamped = Math.max(min, Math.min(max, progress));
        super.setProgress(Math.round((clamped - min) * STEPS_PER_UNIT));
    }

    public float getProgressFloat() {
        return min + getProgress() / STEPS_PER_UNIT;
    }
}
