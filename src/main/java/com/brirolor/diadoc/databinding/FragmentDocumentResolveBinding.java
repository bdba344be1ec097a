/*
 * Declares the binding for the resolve-document fragment. It keeps the scroll view and toolbar a
 * subclass passes in, and holds a DocumentResolveViewModel in mVm, which getVm returns and
 * subclasses assign through setVm.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDocumentResolveBinding extends ViewDataBinding {

    public com.brirolor.diadoc.presentation.screen.document.resolve.DocumentResolveViewModel mVm;


   public FragmentDocumentResolveBinding(Object _bindingComponent, View _root
        , androidx.core.widget.NestedScrollView nsvScroll
        , androidx.appcompat.widget.Toolbar toolbar
        ) {
        // The third argument reserves six observable-field slots in the base class for the
        // subclass to track.
        super(_bindingComponent, _root, 6);
            this.nsvScroll = nsvScroll;
            this.toolbar = toolbar;
    }
    public final androidx.core.widget.NestedScrollView nsvScroll;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public abstract void setVm(com.brirolor.diadoc.presentation.screen.document.resolve.DocumentResolveViewModel Vm);

    public com.brirolor.diadoc.presentation.screen.document.resolve.DocumentResolveViewModel getVm() {
        return mVm;
    }
}
