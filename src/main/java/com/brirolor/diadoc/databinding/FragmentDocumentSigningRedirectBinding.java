/*
 * Abstract binding for the signing-redirect screen that exposes the toolbar and the view-model;
 * the 1 passed to ViewDataBinding reserves one observable-field slot, which the subclass uses for
 * isLoading.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningRedirectViewModel;

public abstract class FragmentDocumentSigningRedirectBinding extends ViewDataBinding {

    public DocumentSigningRedirectViewModel mVm;
    public final androidx.appcompat.widget.Toolbar toolbar;

    public FragmentDocumentSigningRedirectBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
    }
    /**
     * Implementations store the view-model and schedule a rebind.
     */
    public abstract void setVm(DocumentSigningRedirectViewModel vm);

    public DocumentSigningRedirectViewModel getVm() {
        return mVm;
    }
}
