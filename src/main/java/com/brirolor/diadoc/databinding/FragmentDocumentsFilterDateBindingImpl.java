/*
 * Keeps a date-filter screen's toolbar title and its list of date options in step with a view
 * model. The setters and the observable-change callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock and reads only
 * the view-model members whose bits are set. It then re-registers listeners on the objects it read
 * and pushes the values into the toolbar and the RecyclerView. The constructor marks everything
 * dirty, so the first pass fills both views.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc2.R;

public final class FragmentDocumentsFilterDateBindingImpl extends FragmentDocumentsFilterDateBinding {

    public FragmentDocumentsFilterDateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The view tree is scanned into three slots: 0 is the root CoordinatorLayout, 1 the
        // toolbar and 2 the RecyclerView. No included layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
                , (ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null));
    }

    private FragmentDocumentsFilterDateBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Tags are cleared on the bound views, and the root is tagged with this instance so the
        // binding can be found again from its root view.
        this.rvDateOptions.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Every view is scheduled for its first bind before any variable is set, so a view model
        // assigned later starts from a known state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the flag kept only for full invalidation; both view masks in
                // executeBindings (0x15 and 0x1e) include it, so every view refreshes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 13 routes to setVm and id 2 to setBinding, the same ids those setters
        // announce through notifyPropertyChanged. Any other id returns false to tell the caller it
        // was not handled.
        if (13 == variableId) {
            setVm((com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateViewModel) variable);
        }
        else if (2 == variableId) {
            setBinding((me.tatarka.bindingcollectionadapter2.ItemBinding<com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateItemViewModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 marks the view model itself. It is part of both the title mask 0x15 and the
            // options mask 0x1e, so swapping the view model re-reads both members.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding<com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateItemViewModel> Binding) {
        this.mBinding = Binding;
        synchronized(this) {
            // 0x8 appears only in mask 0x1e, so a new item binding re-sets the adapter but leaves
            // the toolbar title alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 for the title observable,
        // 1 for the options list.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((ru.brirolor.livedata.ObservableString) object, fieldId);
            case 1 :
                return onChangeVmOptions((androidx.databinding.ObservableArrayList<com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(ru.brirolor.livedata.ObservableString VmTitle, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-value change the observable reports, marks the title
            // dirty. Any other id returns false, so no rebind is scheduled.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmOptions(androidx.databinding.ObservableArrayList<com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateItemViewModel> VmOptions, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step. A change that arrives while views
            // are being updated then sets fresh bits for the next pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleJavaLangString = null;
        androidx.databinding.ObservableArrayList<com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateItemViewModel> vmOptions = null;
        ObservableField<java.lang.String> vmTitle = null;
        com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateViewModel vm = mVm;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.brirolor.diadoc.presentation.screen.documents.filter.date.DocumentFilterDateItemViewModel> binding = mBinding;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is title (0x1), view model (0x4) or full invalidation (0x10). For example, a
            // title change alone gives flags 0x1, which reaches this block but not the options
            // block.
            if ((dirtyFlags & 0x15L) != 0) {
                    // read vm.title
                    vmTitle = vm != null ? vm.title : null;
                    // Registering slot 0 with the current title object moves the listener to it.
                    // Passing null when there is no view model drops the listener.
                    updateRegistration(0, vmTitle);

                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleJavaLangString = vmTitle.get();
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                    // read vm.options
                    vmOptions = vm != null ? vm.options : null;
                    updateRegistration(1, vmOptions);
            }
        }
        if ((0x15L & dirtyFlags) != 0) {

            // With no view model or no title, the string stays null and null is passed as the
            // title.
            this.toolbar.setTitle(vmTitleJavaLangString);
        }
        if ((0x1eL & dirtyFlags) != 0) {

            // The adapter is given the current item binding and the options list. The list is null
            // when there is no view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvDateOptions, binding, vmOptions, null, null, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.options
        flag 2 (0x4L): vm
        flag 3 (0x8L): binding
        flag 4 (0x10L): null
    flag mapping end*/
}
