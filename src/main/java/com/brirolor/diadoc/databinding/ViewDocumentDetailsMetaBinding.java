/*
 * Base binding for the document details meta view, holding the DocumentDetailsStore set through
 * the abstract setVm, with no observable local fields.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsStore;

public abstract class ViewDocumentDetailsMetaBinding extends ViewDataBinding {
    public DocumentDetailsStore mVm;

    public ViewDocumentDetailsMetaBinding(Object _bindingComponent, View _root     ) {
        super(_bindingComponent, _root, 0);
    }
    public abstract void setVm(DocumentDetailsStore vm);
}
