/*
 * Declares the binding contract for a document-type filter screen. It exposes the entity
 * RecyclerView and the Toolbar and holds two bindable variables: a type view model and an item
 * binding for entity rows. Implementations store them through setVm and setBinding, and the
 * getters return the stored values.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaEntityViewModel;
import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentTypeViewModel;

public abstract class FragmentDocumentsFilterDocumentTypeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEntities;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @Bindable
    public DocumentFilterDocumentTypeViewModel mVm;

    /**
     * Maps each entity view model in the list to its row layout.
     */
    @Bindable
    public me.tatarka.bindingcollectionadapter2.ItemBinding<DocumentFilterDocumentMetaEntityViewModel> mBinding;

    public FragmentDocumentsFilterDocumentTypeBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView rvEntities
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // 4 is the number of observable slots the implementation registers, numbered 0 to 3.
        super(_bindingComponent, _root, 4);
        this.rvEntities = rvEntities;
        this.toolbar = toolbar;
    }

    public abstract void setVm(@Nullable DocumentFilterDocumentTypeViewModel vm);

    public abstract void setBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding<DocumentFilterDocumentMetaEntityViewModel> binding);

    public DocumentFilterDocumentTypeViewModel getVm() {
        return mVm;
    }

    public me.tatarka.bindingcollectionadapter2.ItemBinding<DocumentFilterDocumentMetaEntityViewModel> getBinding() {
        return mBinding;
    }
}
