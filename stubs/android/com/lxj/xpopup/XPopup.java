/*
 * Stand-in for XPopup (com.lxj.xpopup), not served by any registry reachable here.
 * Only the builder members the app calls; the look options are kept but not drawn.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.InputConfirmPopupView;
import com.lxj.xpopup.core.ListPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hasStatusBarShadow(boolean value) { return this; }
        public Builder isCoverSoftInput(boolean value) { return this; }
        public Builder popupWidth(int width) { return this; }
        public Builder hasShadowBg(boolean value) { return this; }
        public Builder atView(View view) { return this; }
        public Builder isViewMode(boolean value) { return this; }
        public Builder isDestroyOnDismiss(boolean value) { return this; }
        public Builder autoOpenSoftInput(boolean value) { return this; }
        public Builder autoFocusEditText(boolean value) { return this; }
        public Builder moveUpToKeyboard(boolean value) { return this; }

        public ListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener,
                                          int bindLayoutId, int bindItemLayoutId, int contentGravity) {
            return new ListPopupView(context, null, data, listener);
        }

        public ListPopupView asBottomList(CharSequence title, String[] data, OnSelectListener listener) {
            return new ListPopupView(context, title, data, listener);
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content,
                                                    CharSequence inputContent, CharSequence hint,
                                                    OnInputConfirmListener confirmListener,
                                                    OnCancelListener cancelListener, int bindLayoutId) {
            return new InputConfirmPopupView(context, title, content, inputContent, hint,
                    confirmListener, cancelListener, bindLayoutId);
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
