/*
 * Base binding for a row with an untyped item and parent, passing a local field count of 1 to the
 * superclass.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDssCryptoReferenceBinding extends ViewDataBinding {
    public Object mItem;
    public Object mParent;

    public ItemDssCryptoReferenceBinding(Object _bindingComponent, View _root     ) {
        super(_bindingComponent, _root, 1);
    }
}
