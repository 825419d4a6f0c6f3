/* Stand-in for XPopup (com.lxj.xpopup), not served by any registry reachable here: a popup whose content is getImplLayoutId(). */
package com.lxj.xpopup.core;

import android.content.Context;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }
}
