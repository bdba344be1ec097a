/*
 * Abstract binding for a document-category list screen that exposes the list, the refresh layout
 * and the toolbar, with setters the subclass fills in. The 2 passed to ViewDataBinding reserves
 * two observable-field slots, used for the loading flag and the document list.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.common.FancyRefreshLayout;
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryEntityViewModel;
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class FragmentDocumentsCategoryBinding extends ViewDataBinding {

    /**
     * Item layout description handed to the list's adapter for each
     * DocumentCategoryEntityViewModel.
     */
    public ItemBinding<DocumentCategoryEntityViewModel> mBinding;

    public DocumentCategoryViewModel mVm;

    public final androidx.recyclerview.widget.RecyclerView rvDocuments;

    public final FancyRefreshLayout srlRefresh;

    public final androidx.appcompat.widget.Toolbar toolbar;

    public FragmentDocumentsCategoryBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView rvDocuments, FancyRefreshLayout srlRefresh, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, 2);

        this.rvDocuments = rvDocuments;
        this.srlRefresh = srlRefresh;
        this.toolbar = toolbar;
    }
    public abstract void setVm(DocumentCategoryViewModel vm);

    public abstract void setBinding(ItemBinding<DocumentCategoryEntityViewModel> binding);
}
