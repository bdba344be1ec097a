/*
 * Abstract data-binding base for the approving-signing screen. It passes a fixed count of zero
 * observed fields to ViewDataBinding.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the approving-signing screen: mVm holds the store (variable vm). No fields are observed.
 */
public abstract class FragmentDocumentSigningApprovinglyBinding extends ViewDataBinding {

    /**
     * Typed as Object, so any store fits here without a compile-time check.
     */
    @Bindable
    public Object mVm;

    public FragmentDocumentSigningApprovinglyBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
