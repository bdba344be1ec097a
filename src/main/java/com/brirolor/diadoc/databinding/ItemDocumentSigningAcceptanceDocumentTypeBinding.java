/*
 * Abstract data-binding base for a document-type row on the acceptance screen. It passes a fixed
 * count of one to ViewDataBinding.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a document-type row on the acceptance screen: mItem holds the row model (variable item),
 * mParent the acceptance store (variable parent). One local field is observed.
 */
public abstract class ItemDocumentSigningAcceptanceDocumentTypeBinding extends ViewDataBinding {
    /**
     * Both variables are typed as Object, so the compiler does not enforce the kinds named above.
     */
    @Bindable
    public Object mItem;
    @Bindable
    public Object mParent;

    public ItemDocumentSigningAcceptanceDocumentTypeBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }
}
