/*
 * Binds the document creation screen, which nests two included layouts, a contractor selector and
 * a department selector, inside a container, and drives a RecyclerView from an ItemBinding.
 * invalidateAll, setLifecycleOwner and hasPendingBindings are each forwarded to both included
 * bindings, and executeBindings updates this binding's own views before running theirs. No
 * observable fields are registered, so changes arrive only through setVm, setBinding and
 * invalidateAll, each of which sets a bit in mDirtyFlags.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore;
import com.brirolor.diadoc2.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

@SuppressWarnings("unchecked")
public final class FragmentDocumentCreationBindingImpl extends FragmentDocumentCreationBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The included layouts sit inside the view in slot 1 and fill slots 3 and 4 of the
        // 10-entry bindings array with their own binding objects.
        sIncludes.setIncludes(1,
                new String[]{"view_contractor_selection", "view_department_selection"},
                new int[]{3, 4},
                new int[]{R.layout.view_contractor_selection, R.layout.view_department_selection});
        // Slots 5 to 9 hold views found by id; slots 7 and 8 are handed to the superclass as the
        // attach button and the progress bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.nsvScroll, 6);
        sViewsWithIds.put(R.id.btnAttachFile, 7);
        sViewsWithIds.put(R.id.pb, 8);
        sViewsWithIds.put(R.id.tv, 9);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ViewContractorSelectionBinding mboundView11;
    @NonNull
    public final ViewDepartmentSelectionBinding mboundView12;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView2;

    public FragmentDocumentCreationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentDocumentCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[7], (ProgressBar) bindings[8]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mboundView11 = (ViewContractorSelectionBinding) bindings[3];
        // Marks the included binding as contained, so its rebinds run through this binding's
        // executeBindings.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (ViewDepartmentSelectionBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the initial-bind bit; 0x1 marks the view model and 0x2 the ItemBinding.
            mDirtyFlags = 0x4L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending for this binding.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setVm((DocumentCreationStore) variable);
        } else if (2 == variableId) {
            setBinding((ItemBinding) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private void setVm(@Nullable DocumentCreationStore Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    private void setBinding(@Nullable ItemBinding Binding) {
        this.mBinding = Binding;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocumentCreationStore vm = (DocumentCreationStore) mVm;
        // Mask 0x5: a new view model or the initial bind refreshes both selectors.
        if ((dirtyFlags & 0x5L) != 0) {

            mboundView11.setContractorSelector();
            mboundView12.setOrganizationSelector();
        }
        if ((dirtyFlags & 0x4L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {

            this.mboundView2.setNestedScrollingEnabled(false);
        }
        // Mask 0x6: a new ItemBinding or the initial bind rebuilds the adapter, always with null
        // items.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, mBinding, null, null, null, null, null);
        }
        // The included bindings run after this binding's own views, so their pending work is
        // flushed in the same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
}
