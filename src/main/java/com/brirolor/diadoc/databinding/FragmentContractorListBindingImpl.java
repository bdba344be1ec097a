/*
 * Binds a contractor-list view model to its screen. Setters and observable callbacks set bits in
 * mDirtyFlags under the instance lock and request a rebind; executeBindings later snapshots and
 * clears those bits and refreshes only the views whose masks intersect them. The model's loading
 * and empty-search flags drive the visibility of a progress bar and a text view, its contractor
 * list feeds the RecyclerView adapter, and the list's position observable scrolls the list. Each
 * observable that is read is re-registered through updateRegistration, so later changes come back
 * through onFieldChange.
 */
package com.brirolor.diadoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.brirolor.diadoc.presentation.screen.contractor.ContractorListEntityViewModel;
import com.brirolor.diadoc.presentation.screen.contractor.ContractorListViewModel;
import com.brirolor.diadoc.presentation.widget.AsyncDiffScrollableList;
import com.brirolor.diadoc2.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class FragmentContractorListBindingImpl extends FragmentContractorListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no bound expression but still gets slot 4, so mapBindings places it in
        // bindings[4] for the base constructor.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final ProgressBar mboundView3;

    public FragmentContractorListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, are collected: root layout, list, text view, progress bar
        // and toolbar, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentContractorListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[1]
            , (Toolbar) bindings[4]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.rvContractors.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets the inflated view be
        // resolved back to this binding object later.
        root.setTag(R.id.dataBinding, this);
        // Runs only after every view field is assigned, because the rebind it schedules reads
        // them. It also replaces the field initializer's all-ones value with just the
        // invalidate-all bit.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is part of every mask in executeBindings, so this
                // one bit alone forces every read and every view update on the next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including bits set by observable callbacks; there are no
            // included child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setVm((ContractorListViewModel) variable);
        }
        else if (2 == variableId) {
            setBinding((ItemBinding<ContractorListEntityViewModel>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setVm(@Nullable ContractorListViewModel Vm) {
        // The field is written before the flag is raised, so a rebind that sees 0x10 also sees the
        // new model. Notifying id 13 lets listeners on this binding observe the swap.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setBinding(@Nullable ItemBinding<ContractorListEntityViewModel> Binding) {
        // Flag 0x20 reaches only the contractor read and the adapter step (masks 0x7c and 0x78),
        // not the visibility or scroll steps.
        this.mBinding = Binding;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the slots passed to updateRegistration in executeBindings.
        // Returning true tells the base class to schedule a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmIsSearchEmpty((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmContractorsPosition((ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmContractors((AsyncDiffScrollableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(ObservableBoolean VmIsLoading, int fieldId) {
        // Only field id 0, a change of the observable's whole value, marks the bit. Any other id
        // returns false and causes no rebind. The three handlers below follow the same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSearchEmpty(ObservableBoolean VmIsSearchEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContractorsPosition(ObservableInt VmContractorsPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContractors(AsyncDiffScrollableList VmContractors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives while views are
            // being updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsSearchEmptyGet = false;
        boolean vmIsLoadingGet = false;
        int vmContractorsPositionGet = 0;
        ContractorListViewModel vm = mVm;
        ItemBinding<ContractorListEntityViewModel> binding = mBinding;
        ObservableBoolean vmIsLoading = null;
        ObservableBoolean vmIsSearchEmpty = null;
        AsyncDiffScrollableList vmContractors = null;
        ObservableInt vmContractorsPosition = null;

        // 0x7f is the union of all seven flags. With no bits set, nothing is read and every view
        // step below is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x51 covers invalidate-all, vm and vm.isLoading. With a null vm the observable
                // is null, updateRegistration clears slot 0, and the flag stays false.
                if ((dirtyFlags & 0x51L) != 0) {
                        // read vm.isLoading
                        vmIsLoading = (((vm) != null) ? (vm.isLoading) : (null));
                        updateRegistration(0, vmIsLoading);

                        // read vm.isLoading.get()
                        if (vmIsLoading != null) {
                                vmIsLoadingGet = vmIsLoading.get();
                        }
                }
                // 0x52 is the same pattern for the empty-search flag, in slot 1. A null vm leaves
                // the flag false.
                if ((dirtyFlags & 0x52L) != 0) {
                        // read vm.isSearchEmpty
                        vmIsSearchEmpty = (((vm) != null) ? (vm.isSearchEmpty) : (null));
                        updateRegistration(1, vmIsSearchEmpty);

                        // read vm.isSearchEmpty.get()
                        if (vmIsSearchEmpty != null) {
                                vmIsSearchEmptyGet = vmIsSearchEmpty.get();
                        }
                }
                // 0x7c adds the binding bit 0x20 to the list's own bits, because the adapter call
                // needs the list even when only the item binding changed. For example, dirty 0x20
                // reads the list here but skips the nested position read, since 0x5c lacks 0x20.
                if ((dirtyFlags & 0x7cL) != 0) {
                        // read vm.contractors
                        vmContractors = (((vm) != null) ? (vm.contractors) : (null));
                        updateRegistration(3, vmContractors);

                        if ((dirtyFlags & 0x5cL) != 0) {
                                // read vm.contractors.position
                                vmContractorsPosition = ((vmContractors) != null) ? (vmContractors.getPosition()) : (null);
                                updateRegistration(2, vmContractorsPosition);

                                // read vm.contractors.position.get()
                                if (vmContractorsPosition != null) {
                                        vmContractorsPositionGet = vmContractorsPosition.get();
                                }
                        }
                }
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // The text view's visibility follows the empty-search flag, and the progress bar's
            // below follows the loading flag. With a null vm, both receive false.
            BindingAdaptersKt.setIsVisible(this.mboundView2, vmIsSearchEmptyGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            BindingAdaptersKt.setIsVisible(this.mboundView3, vmIsLoadingGet);
        }
        if ((dirtyFlags & 0x5cL) != 0) {
            // With a null vm, list or position, the value stays 0, so this scrolls to the top.
            this.rvContractors.scrollToPosition(vmContractorsPositionGet);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            // Runs for the list, vm, binding or invalidate-all bits. A null binding or null list
            // is passed straight through to the adapter helper.
            BindingRecyclerViewAdapters.setAdapter(this.rvContractors, binding, vmContractors, null, null, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isLoading
        flag 1 (0x2L): vm.isSearchEmpty
        flag 2 (0x4L): vm.contractors.position
        flag 3 (0x8L): vm.contractors
        flag 4 (0x10L): vm
        flag 5 (0x20L): binding
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
