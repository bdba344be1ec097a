/*
 * Abstract binding for the document-filter screen that exposes the toolbar and the view-model; the
 * 4 passed to ViewDataBinding reserves four observable-field slots for the subclass to register.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterViewModel;

public abstract class FragmentDocumentsFilterBinding extends ViewDataBinding {

    public DocumentFilterViewModel mVm;
    public final androidx.appcompat.widget.Toolbar toolbar;

    public FragmentDocumentsFilterBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, 4);
        this.toolbar = toolbar;
    }
    public abstract void setVm(DocumentFilterViewModel vm);

    public DocumentFilterViewModel getVm() {
        return mVm;
    }
}
