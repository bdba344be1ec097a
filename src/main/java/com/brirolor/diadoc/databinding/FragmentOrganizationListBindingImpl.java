/*
 * Binds the organization list layout to an OrganizationListViewModel. The refresh spinner follows
 * vm.isLoading, the RecyclerView shows vm.organizations, and the empty-state layout included
 * inside a FrameLayout gets the same vm. Pull-to-refresh calls back into the model to reload from
 * the remote source. Each dirty bit in mDirtyFlags is checked against its own mask, so a change
 * refreshes only the views that depend on it. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings all pass the call on to the included child binding.
 */
package com.brirolor.diadoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.diadoc.domain.interactor.RequestStrategy;
import com.brirolor.diadoc.generated.callback.OnRefreshListener;
import com.brirolor.diadoc.presentation.common.FancyRefreshLayout;
import com.brirolor.diadoc.presentation.screen.organization.OrganizationListItemViewModel;
import com.brirolor.diadoc.presentation.screen.organization.OrganizationListViewModel;
import com.brirolor.diadoc.presentation.screen.organization.OrganizationObservableList;
import com.brirolor.diadoc2.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class FragmentOrganizationListBindingImpl extends FragmentOrganizationListBinding implements OnRefreshListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts is sized to the six-slot array. setIncludes says the FrameLayout in
        // slot 2 contains view_organizations_empty, and that its binding goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"view_organizations_empty"},
            new int[] {4},
            new int[] {R.layout.view_organizations_empty});
        sViewsWithIds = new SparseIntArray();
        // The toolbar takes slot 5. The list (3), refresh layout (1) and root (0) are found
        // without ids here.
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    public final ViewOrganizationsEmptyBinding mboundView21;
    public final OnRefreshListener mCallback32;

    public FragmentOrganizationListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOrganizationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            , (FancyRefreshLayout) bindings[1]
            , (Toolbar) bindings[5]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[2]).setTag(null);
        this.mboundView21 = (ViewOrganizationsEmptyBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView21);
        this.rvOrganizations.setTag(null);
        this.srlRefresh.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The refresh callback reads mVm only when it fires, so it is created once.
        mCallback32 = new OnRefreshListener(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 belongs to no variable and enables every step, including the one-time
                // refresh listener.
                mDirtyFlags = 16L;
        }
        // The included layout is invalidated together with this binding, so both do a full pass.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the child count as pending for this binding too.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setVm((OrganizationListViewModel) variable);
        }
        else if (2 == variableId) {
            setBinding((ItemBinding<OrganizationListItemViewModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(OrganizationListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // In this binding the vm bit is 0x4, because 0x1 and 0x2 are used by the two observed
            // fields.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setBinding(ItemBinding<OrganizationListItemViewModel> Binding) {
        this.mBinding = Binding;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is isLoading and slot 1 is organizations, matching the updateRegistration
                // calls.
                return onChangeVmIsLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmOrganizations((OrganizationObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(ObservableBoolean VmIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmOrganizations(OrganizationObservableList VmOrganizations, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so its LiveData-backed bindings follow the same
        // lifecycle.
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrganizationListViewModel vm = mVm;
        boolean vmIsLoadingGet = false;
        ObservableBoolean vmIsLoading = null;
        ItemBinding<OrganizationListItemViewModel> binding = mBinding;
        OrganizationObservableList vmOrganizations = null;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x15 is 0x10, 0x4 and 0x1. Only full invalidation, a new vm or a loading change
            // re-reads isLoading.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.isLoading;
                    }
                    updateRegistration(0, vmIsLoading);

                    if (vmIsLoading != null) {
                        // read vm.isLoading.get()
                        vmIsLoadingGet = vmIsLoading.get();
                    }
            }

            // 0x1e covers every bit except isLoading. When only loading flips, the flags are 0x1
            // and 0x1 & 0x1e = 0, so the adapter is left alone.
            if ((dirtyFlags & 0x1eL) != 0) {
                    if (vm != null) {
                        // read vm.organizations
                        vmOrganizations = vm.organizations;
                    }
                updateRegistration(1, vmOrganizations);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // 0x14 limits this to full invalidation or a new vm. The child receives the same,
            // possibly null, model.
            this.mboundView21.setVm(vm);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.rvOrganizations, binding, vmOrganizations, null, null, null, null);
        }
        // Runs for the same bits that read isLoading, so vmIsLoadingGet is always current here. A
        // null field leaves it false, which stops the spinner.
        if ((dirtyFlags & 0x15L) != 0) {
            this.srlRefresh.setRefreshing(vmIsLoadingGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only during full invalidation. The callback reads the current vm when it
            // fires.
            this.srlRefresh.setOnRefreshListener(mCallback32);
        }
        // Runs the child's pending bindings after this binding has passed it the vm.
        executeBindingsOn(mboundView21);
    }

    @Override
    public final void _internalCallbackOnRefresh()
    {
        OrganizationListViewModel vm = mVm;
        if (vm != null) {
            // A pull-to-refresh asks the model to load with the REMOTE strategy. With no model
            // set, it does nothing.
            vm.loadContent(RequestStrategy.REMOTE);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.isLoading
        flag 1 (0x2L): vm.organizations
        flag 2 (0x4L): vm
        flag 3 (0x8L): binding
        flag 4 (0x10L): null
    flag mapping end*/
}
