package com.brirolor.diadoc.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A callback class that requires the implementation of the
 * `_internalCallbackOnRefresh` method.
 */
public final class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Listener mListener;

    /**
     * The listener is not checked here; a null one fails only when a refresh arrives.
     */
    public OnRefreshListener(Listener listener) {
        // Store a reference to the listener.
        mListener = listener;
    }

    public interface Listener {
        /**
         * Unlike the click callback, no source id is passed, so one listener cannot tell refresh
         * sources apart.
         */
        void _internalCallbackOnRefresh();
    }

    @Override
    public final void onRefresh() {
        // Forward the callback to the listener.
        mListener._internalCallbackOnRefresh();
    }
}
