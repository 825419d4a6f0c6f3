/*
 * Adapts a View click into a call on a shared Listener tagged with a fixed integer source id, so
 * one listener can serve many views and tell them apart by that id.
 */
package com.pelbelio.editor.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }

    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // The clicked view is forwarded with the id; a null mListener makes every click throw
        // NullPointerException.
        this.mListener._internalCallbackOnClick(this.mSourceId , arg0);
    }
}
