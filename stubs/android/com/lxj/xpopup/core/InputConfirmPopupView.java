/*
 * Stand-in for XPopup (com.lxj.xpopup), not served by any registry reachable here: the input popup.
 * A given layout must hold the ids tv_title, tv_content, et_input, tv_cancel and tv_confirm, as
 * XPopup asks of custom layouts; without one a plain field and two buttons are built.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * Builds the views from a layout with named ids or, without one, a plain column, then makes each
 * button dismiss the popup before it calls its listener.
 */
public class InputConfirmPopupView extends BasePopupView {
    public final EditText editText;

    public InputConfirmPopupView(Context context, CharSequence title, CharSequence content,
                                 CharSequence inputContent, CharSequence hint,
                                 OnInputConfirmListener confirmListener, OnCancelListener cancelListener,
                                 int bindLayoutId) {
        super(context);
        View cancel;
        View confirm;
        if (bindLayoutId != 0) {
            LayoutInflater.from(context).inflate(bindLayoutId, this, true);
            setText(find("tv_title"), title);
            setText(find("tv_content"), content);
            editText = find("et_input");
            cancel = find("tv_cancel");
            confirm = find("tv_confirm");
        } else {
            // Without a layout this stub shows no content text, unlike XPopup, whose default input
            // layout shows it under the title.
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            column.addView(titleView);
            editText = new EditText(context);
            column.addView(editText);
            Button cancelButton = new Button(context);
            cancelButton.setText("取消");
            Button confirmButton = new Button(context);
            confirmButton.setText("确定");
            column.addView(cancelButton);
            column.addView(confirmButton);
            addView(column);
            cancel = cancelButton;
            confirm = confirmButton;
        }
        editText.setHint(hint);
        if (inputContent != null) {
            editText.setText(inputContent);
        }
        cancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm(editText.getText().toString());
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name) {
        return (T) findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
    }

    private static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
    }
}
