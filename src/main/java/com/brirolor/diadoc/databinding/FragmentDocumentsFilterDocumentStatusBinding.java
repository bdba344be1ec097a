/*
 * Declares the contract for a document-status filter screen's binding: the RecyclerView and
 * Toolbar it exposes, plus the two bindable variables, a status view model and an item binding for
 * entity rows. Subclasses store these variables through setVm and setBinding, and getVm and
 * getBinding return them.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.documents.filter.status.DocumentFilterDocumentStatusViewModel;
import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaEntityViewModel;

public abstract class FragmentDocumentsFilterDocumentStatusBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDateOptions;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @Bindable
    public DocumentFilterDocumentStatusViewModel mVm;

    /**
     * Describes how each entity view model in the list is turned into a row layout.
     */
    @Bindable
    public me.tatarka.bindingcollectionadapter2.ItemBinding<DocumentFilterDocumentMetaEntityViewModel> mBinding;

    public FragmentDocumentsFilterDocumentStatusBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView rvDateOptions
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // The 4 passed up is the number of observable slots that the implementation registers (0
        // through 3).
        super(_bindingComponent, _root, 4);
        this.rvDateOptions = rvDateOptions;
        this.toolbar = toolbar;
    }

    public abstract void setVm(@Nullable DocumentFilterDocumentStatusViewModel vm);

    public abstract void setBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding<DocumentFilterDocumentMetaEntityViewModel> binding);

    public DocumentFilterDocumentStatusViewModel getVm() {
        return mVm;
    }

    public me.tatarka.bindingcollectionadapter2.ItemBinding<DocumentFilterDocumentMetaEntityViewModel> getBinding() {
        return mBinding;
    }
}
