/*
 * Declares the binding contract for the contractor list screen. It holds the list and toolbar
 * views, the screen's view model and the per-row item binding. The setters are left to a subclass,
 * which records each change and schedules a rebind.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.diadoc.presentation.screen.contractor.ContractorListEntityViewModel;
import com.brirolor.diadoc.presentation.screen.contractor.ContractorListViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

@SuppressWarnings("unchecked")
public abstract class FragmentContractorListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvContractors;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public ContractorListViewModel mVm;

    @Bindable
    public ItemBinding<ContractorListEntityViewModel> mBinding;

    public FragmentContractorListBinding(
            Object _bindingComponent, View _root, RecyclerView rvContractors,
            Toolbar toolbar) {
        // The last argument reserves four observable slots. They match the four local field ids
        // that the implementation registers: loading, search-empty, scroll position and contractor
        // list.
        super(_bindingComponent, _root, 4);
        this.rvContractors = rvContractors;
        this.toolbar = toolbar;
    }

    public abstract void setVm(@Nullable ContractorListViewModel vm);

    public abstract void setBinding(@Nullable ItemBinding<ContractorListEntityViewModel> binding);

    /**
     * Returns whatever the last setVm stored, which may be null; reading it triggers no rebind.
     */
    public ContractorListViewModel getVm() {
        return mVm;
    }

    public ItemBinding<ContractorListEntityViewModel> getBinding() {
        return mBinding;
    }
}
