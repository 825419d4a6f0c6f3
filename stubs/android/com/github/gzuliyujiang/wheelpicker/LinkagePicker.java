/*
 * Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker), not served by any
 * registry reachable here: linked columns from a LinkageProvider (picking in one column reloads the
 * next); OK reports the item picked in each column (null for a column the provider doesn't have).
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkagePickedListener;

import java.util.List;

public class LinkagePicker extends PickerDialog {
    private final ListView firstWheel;
    private final ListView secondWheel;
    private final ListView thirdWheel;
    private LinkageProvider provider;
    private int first;
    private int second;
    private int third;
    private OnLinkagePickedListener listener;

    public LinkagePicker(Activity activity) {
        super(activity);
        firstWheel = addColumn(picked -> {
            first = picked;
            second = 0;
            third = 0;
            refresh();
        });
        secondWheel = addColumn(picked -> {
            second = picked;
            third = 0;
            refresh();
        });
        thirdWheel = addColumn(picked -> third = picked);
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        refresh();
    }

    /** Values the provider finds no index for leave that column at its first row. */
    public void setDefaultValue(Object firstValue, Object secondValue, Object thirdValue) {
        if (provider == null) {
            return;
        }
        first = Math.max(0, provider.findFirstIndex(firstValue));
        second = Math.max(0, provider.findSecondIndex(first, secondValue));
        third = Math.max(0, provider.findThirdIndex(first, second, thirdValue));
        refresh();
    }

    public void setOnLinkagePickedListener(OnLinkagePickedListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        if (provider == null) {
            return;
        }
        first = fill(firstWheel, provider.provideFirstData(), first);
        second = fill(secondWheel, provider.linkageSecondData(first), second);
        if (provider.columnCount() > 2) {
            third = fill(thirdWheel, provider.linkageThirdData(first, second), third);
        } else {
            thirdWheel.setVisibility(View.GONE);
        }
    }

    @Override
    void onOk() {
        if (listener == null || provider == null) {
            return;
        }
        List<?> thirdData = provider.columnCount() > 2 ? provider.linkageThirdData(first, second) : null;
        listener.onLinkagePicked(itemAt(provider.provideFirstData(), first),
                itemAt(provider.linkageSecondData(first), second), itemAt(thirdData, third));
    }
}
