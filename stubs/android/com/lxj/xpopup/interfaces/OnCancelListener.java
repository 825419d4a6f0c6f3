/* Stand-in for XPopup (com.lxj.xpopup), not served by any registry reachable here: the input popup's cancel callback. */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
