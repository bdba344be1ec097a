/*
 * Adapts Android's click callback to a shared Listener. Each instance stores a source id and
 * passes it on every click, so one Listener can serve many views and tell them apart by id.
 */
package com.brirolor.diadoc.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    public final Listener mListener;
    /**
     * Id handed back to the listener so it can branch on which bound view fired.
     */
    public final int mSourceId;

    public OnClickListener(com.brirolor.diadoc.generated.callback.OnClickListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    public interface Listener {
        void _internalCallbackOnClick(int p0);
    }

    /**
     * The clicked View is not forwarded. Only mSourceId reaches the listener.
     */
    public final void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId);
    }
}
