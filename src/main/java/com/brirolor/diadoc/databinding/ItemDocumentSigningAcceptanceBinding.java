/*
 * Abstract data-binding base for an acceptance row. Its arguments pass unchanged to
 * ViewDataBinding, which sizes its local-field observer table from _localFieldCount.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of an acceptance row: mItem holds the row model (variable item), mParent the signing store
 * (variable parent). The subclass gives the number of observed local fields.
 */
public abstract class ItemDocumentSigningAcceptanceBinding extends ViewDataBinding {
    /**
     * Both variables are typed as Object, so the compiler does not enforce the kinds named above.
     */
    @Bindable
    public Object mItem;
    @Bindable
    public Object mParent;

    public ItemDocumentSigningAcceptanceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
