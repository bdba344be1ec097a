/*
 * Base binding for a document details action row; item and parent are typed as Object, and the
 * observable-field count comes from the subclass.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDocumentDetailsActionBinding extends ViewDataBinding {
    public Object mItem;
    public Object mParent;

    public ItemDocumentDetailsActionBinding(final Object _bindingComponent, final View _root, final int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }
}
