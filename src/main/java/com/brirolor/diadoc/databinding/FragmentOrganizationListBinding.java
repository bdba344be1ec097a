/*
 * Holds the organization list screen's RecyclerView, custom refresh layout and toolbar, and stores
 * the list item binding and the OrganizationListViewModel. The setters for both are abstract. The
 * 2 passed to the superclass sizes the observable slots the subclass registers.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.diadoc.presentation.common.FancyRefreshLayout;
import com.brirolor.diadoc.presentation.screen.organization.OrganizationListItemViewModel;
import com.brirolor.diadoc.presentation.screen.organization.OrganizationListViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class FragmentOrganizationListBinding extends ViewDataBinding {

    public final RecyclerView rvOrganizations;
    public final FancyRefreshLayout srlRefresh;
    public final Toolbar toolbar;
    public ItemBinding<OrganizationListItemViewModel> mBinding;
    public OrganizationListViewModel mVm;

    public FragmentOrganizationListBinding(Object _bindingComponent, View _root
        , RecyclerView rvOrganizations, FancyRefreshLayout srlRefresh, Toolbar toolbar
    ) {
        // Two slots are reserved, one for each field the subclass watches for changes.
        super(_bindingComponent, _root, 2);
        this.rvOrganizations = rvOrganizations;
        this.srlRefresh = srlRefresh;
        this.toolbar = toolbar;
    }
    /**
     * Implementations are expected to mark the binding dirty and request a rebind, so the list
     * adapter picks up the new item binding.
     */
    public abstract void setBinding(ItemBinding<OrganizationListItemViewModel> binding);
    public abstract void setVm(OrganizationListViewModel vm);

    public OrganizationListViewModel getVm() {
        return mVm;
    }

    public ItemBinding<OrganizationListItemViewModel> getBinding() {
        return mBinding;
    }
}
