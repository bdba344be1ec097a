/*
 * Declares the binding contract for the document action error screen: a toolbar and a single view
 * model, with the setter left to a subclass. Unlike the list screens, it has no item binding and
 * no getter.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionErrorViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentDocumentActionErrorBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public DocumentActionErrorViewModel mVm;

    public FragmentDocumentActionErrorBinding(
            Object _bindingComponent, View _root, Toolbar toolbar) {
        // Reserves five observable slots for the implementation's registrations.
        super(_bindingComponent, _root, 5);
        this.toolbar = toolbar;
    }

    public abstract void setVm(@Nullable DocumentActionErrorViewModel vm);
}
