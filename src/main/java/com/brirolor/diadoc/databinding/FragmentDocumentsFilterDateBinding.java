/*
 * Abstract binding for the date-filter screen that holds the view-model and the item binding for
 * the date-option list, and exposes that list and the toolbar. The 2 passed to ViewDataBinding
 * reserves two observable-field slots; the subclass supplies both setters, and the getters return
 * whatever the fields hold.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateItemViewModel;
import com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class FragmentDocumentsFilterDateBinding extends ViewDataBinding {

    /**
     * Describes how each DocumentFilterDateItemViewModel row of rvDateOptions is laid out.
     */
    public ItemBinding<DocumentFilterDateItemViewModel> mBinding;

    public DocumentFilterDateViewModel mVm;

    public final androidx.recyclerview.widget.RecyclerView rvDateOptions;

    public final androidx.appcompat.widget.Toolbar toolbar;

    public FragmentDocumentsFilterDateBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView rvDateOptions, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, 2);

        this.rvDateOptions = rvDateOptions;
        this.toolbar = toolbar;
    }
    public abstract void setVm(DocumentFilterDateViewModel vm);

    public abstract void setBinding(me.tatarka.bindingcollectionadapter2.ItemBinding<DocumentFilterDateItemViewModel> binding);

    public DocumentFilterDateViewModel getVm() {
        return mVm;
    }

    public me.tatarka.bindingcollectionadapter2.ItemBinding<DocumentFilterDateItemViewModel> getBinding() {
        return mBinding;
    }
}
