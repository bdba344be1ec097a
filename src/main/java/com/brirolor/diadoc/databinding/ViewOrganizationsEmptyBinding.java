/*
 * Declares the binding for the empty organizations list layout: it holds the root NestedScrollView
 * and a bindable OrganizationListViewModel that subclasses must accept through setVm.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.organization.OrganizationListViewModel;

public abstract class ViewOrganizationsEmptyBinding extends ViewDataBinding {

    @NonNull
    public final NestedScrollView nsvScroll;


    @Bindable
    public OrganizationListViewModel mVm;

    public ViewOrganizationsEmptyBinding(Object _bindingComponent, View _root, NestedScrollView nsvScroll) {
        // The 3 matches the three observable slots, ids 0 to 2, that the implementation registers
        // with updateRegistration.
        super(_bindingComponent, _root, 3);
        this.nsvScroll = nsvScroll;
    }

    public abstract void setVm(@Nullable OrganizationListViewModel vm);
}
