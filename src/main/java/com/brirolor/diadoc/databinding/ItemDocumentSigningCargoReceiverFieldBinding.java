/*
 * Abstract data-binding base for a cargo-receiver input field, with a single variable. The
 * observed-field count passes unchanged to ViewDataBinding.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a cargo-receiver input field: mItem holds the field model (variable item). The subclass gives the number of observed local fields.
 */
public abstract class ItemDocumentSigningCargoReceiverFieldBinding extends ViewDataBinding {
    /**
     * Typed as Object, so the field model's kind is not checked at compile time.
     */
    @Bindable
    public Object mItem;

    public ItemDocumentSigningCargoReceiverFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
