/*
 * Declares the binding contract for the department details screen. It exposes the toolbar, the
 * screen's view model and the item binding for its nested department list. The setters are left to
 * a subclass that flags the change and schedules a rebind.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.department.DepartmentDetailsItemViewModel;
import com.brirolor.diadoc.presentation.screen.department.DepartmentDetailsViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

@SuppressWarnings("unchecked")
public abstract class FragmentDepartmentDetailsBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public DepartmentDetailsViewModel mVm;

    @Bindable
    public ItemBinding<DepartmentDetailsItemViewModel> mBinding;

    public FragmentDepartmentDetailsBinding(
            Object _bindingComponent, View _root, Toolbar toolbar) {
        // Reserves four observable slots, matching the requisites, address, department list and
        // name-label registrations in the implementation.
        super(_bindingComponent, _root, 4);
        this.toolbar = toolbar;
    }

    public abstract void setVm(@Nullable DepartmentDetailsViewModel vm);

    public abstract void setBinding(@Nullable ItemBinding<DepartmentDetailsItemViewModel> binding);

    /**
     * Returns the model from the last setVm, which may be null.
     */
    public DepartmentDetailsViewModel getVm() {
        return mVm;
    }

    public ItemBinding<DepartmentDetailsItemViewModel> getBinding() {
        return mBinding;
    }
}
