/* Stand-in for XPopup (com.lxj.xpopup), not served by any registry reachable here: the input popup's confirm callback. */
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
