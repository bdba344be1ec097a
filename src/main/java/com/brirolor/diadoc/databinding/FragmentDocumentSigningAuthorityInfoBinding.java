/*
 * Declares the binding for the signing-authority-info fragment around its toolbar. The
 * DocumentSigningAuthorityInfoViewModel is held in mVm; getVm reads that field and subclasses
 * assign it through setVm.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDocumentSigningAuthorityInfoBinding extends ViewDataBinding {

    public com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningAuthorityInfoViewModel mVm;


   public FragmentDocumentSigningAuthorityInfoBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // No observable-field slots are reserved for this layout.
        super(_bindingComponent, _root, 0);
            this.toolbar = toolbar;
    }
    public final androidx.appcompat.widget.Toolbar toolbar;
    public abstract void setVm(com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningAuthorityInfoViewModel Vm);

    public com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningAuthorityInfoViewModel getVm() {
        return mVm;
    }
}
