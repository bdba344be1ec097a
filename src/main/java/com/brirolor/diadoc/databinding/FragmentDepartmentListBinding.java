/*
 * Declares the binding contract for the department list screen. It exposes the department
 * RecyclerView, a FancyRefreshLayout and the toolbar, together with the view model and the per-row
 * item binding. The setters are left abstract for a concrete subclass, while the getters return
 * the stored fields.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.diadoc.presentation.common.FancyRefreshLayout;
import com.brirolor.diadoc.presentation.screen.department.DepartmentListEntityViewModel;
import com.brirolor.diadoc.presentation.screen.department.DepartmentListViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

@SuppressWarnings("unchecked")
public abstract class FragmentDepartmentListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvDepartments;

    @NonNull
    public final FancyRefreshLayout srlRefresh;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public DepartmentListViewModel mVm;

    @Bindable
    public ItemBinding<DepartmentListEntityViewModel> mBinding;

    public FragmentDepartmentListBinding(
            Object _bindingComponent, View _root, RecyclerView rvDepartments,
            FancyRefreshLayout srlRefresh, Toolbar toolbar) {
        // Reserves five observable slots for the implementation's registrations, one more than the
        // contractor and details contracts.
        super(_bindingComponent, _root, 5);
        this.rvDepartments = rvDepartments;
        this.srlRefresh = srlRefresh;
        this.toolbar = toolbar;
    }

    /**
     * Callers supply both the model and the item binding through these setters. The getters below
     * return whatever was last stored, which may be null.
     */
    public abstract void setVm(@Nullable DepartmentListViewModel vm);

    public abstract void setBinding(@Nullable ItemBinding<DepartmentListEntityViewModel> binding);

    public DepartmentListViewModel getVm() {
        return mVm;
    }

    public ItemBinding<DepartmentListEntityViewModel> getBinding() {
        return mBinding;
    }
}
