/*
 * Declares the typed views for an employee list screen — a list, a refresh layout and a toolbar —
 * together with two bindable variables: the screen view model and the item binding for the list
 * rows. The setters are abstract so the implementation can mark dirty state and request a rebind,
 * while the getters return the stored fields.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.diadoc.presentation.common.FancyRefreshLayout;
import com.brirolor.diadoc.presentation.screen.employee.EmployeeListEntityViewModel;
import com.brirolor.diadoc.presentation.screen.employee.EmployeeListViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class FragmentEmployeeListBinding extends ViewDataBinding {

    public ItemBinding<EmployeeListEntityViewModel> mBinding;
    public EmployeeListViewModel mVm;
    public final RecyclerView rvEmployees;
    public final FancyRefreshLayout srlRefresh;
    public final Toolbar toolbar;

    public FragmentEmployeeListBinding(Object _bindingComponent, View _root, RecyclerView rvEmployees, FancyRefreshLayout srlRefresh, Toolbar toolbar) {
        // The 4 is the number of observable slots the implementation can register listeners in.
        super(_bindingComponent, _root, 4);
        this.rvEmployees = rvEmployees;
        this.srlRefresh = srlRefresh;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the view model and schedule a rebind. getVm only returns what the
     * setter stored.
     */
    public abstract void setVm(EmployeeListViewModel mVm);

    public abstract void setBinding(ItemBinding<EmployeeListEntityViewModel> mBinding);

    public EmployeeListViewModel getVm() {
        return mVm;
    }

    public ItemBinding<EmployeeListEntityViewModel> getBinding() {
        return mBinding;
    }
}
