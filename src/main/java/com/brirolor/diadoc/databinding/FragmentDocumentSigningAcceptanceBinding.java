/*
 * Declares the binding for the signing-acceptance fragment. It holds the container and the
 * RecyclerView, plus two variables: the store in mVm and the per-item layout binding in mBinding.
 * No setters are declared here, so the subclass's setVariable assigns both.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDocumentSigningAcceptanceBinding extends ViewDataBinding {

    public com.brirolor.diadoc.presentation.screen.document.signing.acceptance.DocumentSigningAcceptanceStore mVm;
    public me.tatarka.bindingcollectionadapter2.ItemBinding<com.brirolor.diadoc.presentation.screen.document.signing.acceptance.DocumentTypeItemVM> mBinding;


   public FragmentDocumentSigningAcceptanceBinding(Object _bindingComponent, View _root
        , androidx.coordinatorlayout.widget.CoordinatorLayout clContainer
        , androidx.recyclerview.widget.RecyclerView rvDocumentSigningAcceptances
        ) {
        // No observable-field slots are reserved, so no field of these variables is watched for
        // changes.
        super(_bindingComponent, _root, 0);
            this.clContainer = clContainer;
            this.rvDocumentSigningAcceptances = rvDocumentSigningAcceptances;
    }
    public final androidx.coordinatorlayout.widget.CoordinatorLayout clContainer;
    public final androidx.recyclerview.widget.RecyclerView rvDocumentSigningAcceptances;

}
