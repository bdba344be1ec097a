/*
 * Abstract data-binding base for a date-filter row. Its arguments pass unchanged to
 * ViewDataBinding, which sizes its local-field observer table from _localFieldCount.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a date-filter option row: mItem holds the option (variable item), mParent the filter's
 * view model (variable parent). The subclass gives the number of observed local fields.
 */
public abstract class ItemDocumentFilterDateBinding extends ViewDataBinding {
    /**
     * Both variables are typed as Object, so the compiler does not enforce the kinds named above.
     */
    @Bindable
    public Object mItem;
    @Bindable
    public Object mParent;

    public ItemDocumentFilterDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
