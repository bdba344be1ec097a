/*
 * Connects a help screen layout to a HelpViewModel and a list item binding. The constructor
 * gathers the layout's views into a three-slot array, keeps the close icon and the RecyclerView,
 * and schedules a first full bind. setVm, setBinding and changes reported by the observed items
 * list each set a bit in mDirtyFlags, and every flag access is guarded by synchronized(this).
 * executeBindings takes and clears the bits, moves the list listener to the current vm.items, and
 * gives that list and the item binding to the RecyclerView adapter.
 */
package com.brirolor.diadoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.diadoc.presentation.screen.help.HelpItem;
import com.brirolor.diadoc.presentation.screen.help.HelpViewModel;
import com.brirolor.diadoc2.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class FragmentHelpBindingImpl extends FragmentHelpBinding {

    /**
     * Maps the close icon's id to slot 2 of the bindings array, so the private constructor can
     * cast bindings[2] to ImageView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 2);
    }
    public final RecyclerView mboundView1;

    public FragmentHelpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has three slots: 0 is the root ConstraintLayout, 1 is the RecyclerView and 2
        // is the close icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be found again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, which belongs to no variable. It still forces a complete pass
                // because executeBindings tests against 0xf.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 13 routes to setVm and id 2 routes to setBinding. Any other id returns false, so the
        // caller can tell the variable was not taken.
        if (13 == variableId) {
            setVm((HelpViewModel) variable);
        }
        else if (2 == variableId) {
            setBinding((ItemBinding<HelpItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(HelpViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced. The next pass then reads items from the
            // new model.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setBinding(ItemBinding<HelpItem> Binding) {
        this.mBinding = Binding;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the vm.items list registered in executeBindings, and no other slot
                // is used.
                return onChangeVmItems((ObservableArrayList<HelpItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItems(ObservableArrayList<HelpItem> VmItems, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts as a change. Returning true tells the base class that a rebind
            // is needed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed in one locked step. A change that arrives during
            // binding then sets fresh bits and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelpViewModel vm = mVm;
        ObservableArrayList<HelpItem> vmItems = null;
        ItemBinding<HelpItem> binding = mBinding;

        // 0xf covers all four bits, so any change re-reads the items. For example, setBinding sets
        // only 0x4, and 0x4 & 0xf = 4 is nonzero.
        if ((dirtyFlags & 0xfL) != 0) {
                if (vm != null) {
                    // read vm.items
                    vmItems = vm.items;
                }
                // Moves the slot 0 listener onto the current list. With a null vm this passes null
                // and drops the old listener.
                updateRegistration(0, vmItems);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The adapter receives the item binding and the list. It may receive a null list when
            // no view model is set.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, binding, vmItems, null, null, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.items
        flag 1 (0x2L): vm
        flag 2 (0x4L): binding
        flag 3 (0x8L): null
    flag mapping end*/
}
