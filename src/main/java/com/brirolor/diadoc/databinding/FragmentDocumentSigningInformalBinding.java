/*
 * Abstract binding for the informal signing screen that holds its store in mVm and passes zero to
 * ViewDataBinding, so no observable field is tracked.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.base.AppBaseStore;

public abstract class FragmentDocumentSigningInformalBinding extends ViewDataBinding {

    public AppBaseStore mVm;

    public FragmentDocumentSigningInformalBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
