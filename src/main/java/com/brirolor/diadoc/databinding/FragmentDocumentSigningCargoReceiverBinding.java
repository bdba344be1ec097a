/*
 * Declares the binding for the cargo-receiver signing fragment around its container view. It holds
 * the store in mVm and the field-item layout binding in mBinding; no setters are declared here, so
 * the subclass assigns both.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDocumentSigningCargoReceiverBinding extends ViewDataBinding {

    public com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverStore mVm;
    public me.tatarka.bindingcollectionadapter2.ItemBinding<com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverFieldItemViewModel> mBinding;


   public FragmentDocumentSigningCargoReceiverBinding(Object _bindingComponent, View _root
        , androidx.coordinatorlayout.widget.CoordinatorLayout clContainer
        ) {
        super(_bindingComponent, _root, 0);
            this.clContainer = clContainer;
    }
    public final androidx.coordinatorlayout.widget.CoordinatorLayout clContainer;

}
