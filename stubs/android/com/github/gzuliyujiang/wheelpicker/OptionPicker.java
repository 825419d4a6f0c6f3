/*
 * Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker), not served by any
 * registry reachable here: a one-column picker that reports the picked position and item.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.widget.ListView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.List;

public class OptionPicker extends PickerDialog {
    private final ListView wheel;
    private List<?> data;
    private int position;
    private OnOptionPickedListener listener;

    public OptionPicker(Activity activity) {
        super(activity);
        wheel = addColumn(picked -> position = picked);
    }

    public void setData(List<?> data) {
        this.data = data;
        position = fill(wheel, data, position);
    }

    /** A negative position is ignored. */
    public void setDefaultPosition(int position) {
        if (position >= 0) {
            this.position = fill(wheel, data, position);
        }
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }

    @Override
    void onOk() {
        Object item = itemAt(data, position);
        if (listener != null && item != null) {
            listener.onOptionPicked(position, item);
        }
    }
}
