/*
 * Abstract data-binding base for the creation-actions sheet. The constructor forwards its
 * arguments unchanged to ViewDataBinding, which sizes its local-field observer table from
 * _localFieldCount.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the creation-actions sheet: mItem holds the view model (variable vm), mParent the
 * ItemBinding of the action list (variable binding). The subclass gives the number of observed local fields.
 */
public abstract class FragmentDocumentCreationActionBinding extends ViewDataBinding {
    /**
     * Both variables are typed as Object, so the compiler does not enforce the kinds named above.
     */
    @Bindable
    public Object mItem;
    @Bindable
    public Object mParent;

    public FragmentDocumentCreationActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
