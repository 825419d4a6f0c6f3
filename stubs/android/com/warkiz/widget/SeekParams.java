/*
 * Stand-in for IndicatorSeekBar (com.warkiz.widget), not served by any registry reachable here:
 * what one change of the bar reports.
 */
package com.warkiz.widget;

public class SeekParams {
    public final IndicatorSeekBar seekBar;
    /** The value rounded to a whole number. */
    public int progress;
    public float progressFloat;
    /** True when the user moved the bar, false when code set it. */
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
