/*
 * Stand-in for XPopup (com.lxj.xpopup), not served by any registry reachable here: the attach and
 * bottom list popups, a title and a list; a tap reports position and text and closes the popup.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class ListPopupView extends BasePopupView {
    public final ListView listView;

    public ListPopupView(Context context, CharSequence title, String[] data, OnSelectListener listener) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            column.addView(titleView);
        }
        listView = new ListView(context);
        String[] items = data == null ? new String[0] : data;
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (listener != null) {
                listener.onSelect(position, items[position]);
            }
        });
        column.addView(listView);
        addView(column);
    }
}
