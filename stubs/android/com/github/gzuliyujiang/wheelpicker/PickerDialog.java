/*
 * Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker), not served by any
 * registry reachable here. The pickers' shared dialog: a title, one list per column, and OK/cancel;
 * OK closes the dialog and reports what the columns show as picked.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

abstract class PickerDialog extends Dialog {
    private final TextView titleView;
    private final LinearLayout columns;

    PickerDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancelView = new Button(activity);
        cancelView.setText("取消");
        cancelView.setOnClickListener(v -> dismiss());
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        Button okView = new Button(activity);
        okView.setText("确定");
        okView.setOnClickListener(v -> {
            dismiss();
            onOk();
        });
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(okView);
        root.addView(bar);
        columns = new LinearLayout(activity);
        int height = (int) (240 * activity.getResources().getDisplayMetrics().density);
        root.addView(columns, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        setContentView(root);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** A single-choice list; a tap on a row picks it and calls onPicked with its position. */
    ListView addColumn(OnPicked onPicked) {
        ListView column = new ListView(getContext());
        column.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        column.setOnItemClickListener((parent, view, position, id) -> onPicked.onPicked(position));
        columns.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        return column;
    }

    /** Shows items (by toString) with the row at position checked; returns position within range. */
    static int fill(ListView column, List<?> items, int position) {
        List<Object> rows = new ArrayList<>(items == null ? new ArrayList<>() : items);
        column.setAdapter(new ArrayAdapter<>(column.getContext(), android.R.layout.simple_list_item_single_choice, rows));
        int checked = Math.max(0, Math.min(position, rows.size() - 1));
        if (!rows.isEmpty()) {
            column.setItemChecked(checked, true);
            column.setSelection(checked);
        }
        column.setVisibility(View.VISIBLE);
        return rows.isEmpty() ? 0 : checked;
    }

    static Object itemAt(List<?> items, int position) {
        return items != null && position >= 0 && position < items.size() ? items.get(position) : null;
    }

    abstract void onOk();

    interface OnPicked {
        void onPicked(int position);
    }
}
