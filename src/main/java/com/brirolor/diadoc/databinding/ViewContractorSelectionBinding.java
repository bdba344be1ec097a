/*
 * Base binding for a contractor selection view with no local fields; subclasses supply the
 * argument-less setContractorSelector.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewContractorSelectionBinding extends ViewDataBinding {
    public ViewContractorSelectionBinding(Object _bindingComponent, View _root     ) {
        super(_bindingComponent, _root, 0);
    }
    public abstract void setContractorSelector();
}
