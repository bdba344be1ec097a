/*
 * Abstract data-binding base for a creation-action row. Its arguments pass unchanged to
 * ViewDataBinding, which sizes its local-field observer table from _localFieldCount.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a creation-action row: mItem holds the action (variable item), mParent the sheet's
 * view model (variable parent). The subclass gives the number of observed local fields.
 */
public abstract class ItemDocumentCreationActionBinding extends ViewDataBinding {
    /**
     * Both variables are typed as Object, so the compiler does not enforce the kinds named above.
     */
    @Bindable
    public Object mItem;
    @Bindable
    public Object mParent;

    public ItemDocumentCreationActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
