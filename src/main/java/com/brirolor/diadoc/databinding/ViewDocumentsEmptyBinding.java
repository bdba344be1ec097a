/*
 * Base binding for the empty-state panel. It holds the bindable DocumentCategoryViewModel in mVm
 * and declares setVm, and the super call reserves 5 local observable slots, one for each field the
 * implementation observes.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryViewModel;

public abstract class ViewDocumentsEmptyBinding extends ViewDataBinding {


    // bindable
    @Bindable
    public DocumentCategoryViewModel mVm;

    public ViewDocumentsEmptyBinding(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 5);
    }
    public abstract void setVm(@Nullable DocumentCategoryViewModel Vm);

}
