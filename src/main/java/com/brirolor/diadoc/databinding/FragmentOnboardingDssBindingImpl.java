/*
 * Binds the DSS onboarding layout to a DssOnboardingViewModel by feeding its items list into a
 * RecyclerView adapter. The constructor keeps the close icon and the list view from a three-slot
 * view array and calls invalidateAll for the first pass. Each setter and each change to the
 * observed list ORs a bit into mDirtyFlags under the object lock and schedules a rebind.
 * executeBindings clears the bits, re-registers on vm.items and resets the adapter.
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

import com.brirolor.diadoc.presentation.screen.onboarding.dss.DssOnboardingItem;
import com.brirolor.diadoc.presentation.screen.onboarding.dss.DssOnboardingViewModel;
import com.brirolor.diadoc2.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class FragmentOnboardingDssBindingImpl extends FragmentOnboardingDssBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The close icon goes to slot 2. The RecyclerView at slot 1 and the root at slot 0 have no
        // ids mapped here.
        sViewsWithIds.put(R.id.ivClose, 2);
    }
    public final RecyclerView mboundView1;

    public FragmentOnboardingDssBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are requested, matching indexes 0 to 2 used by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentOnboardingDssBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit with no variable. Setting it alone still triggers every step,
                // since each step tests 0xf.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 13 is the view model and id 2 is the item binding. An unknown id reports
        // false.
        if (13 == variableId) {
            setVm((DssOnboardingViewModel) variable);
        }
        else if (2 == variableId) {
            setBinding((ItemBinding<DssOnboardingItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(DssOnboardingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The new model is stored before the bit is set. A pass that follows then reads the
            // new items list.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setBinding(ItemBinding<DssOnboardingItem> Binding) {
        this.mBinding = Binding;
        synchronized(this) {
            // Bit 0x4 marks the item binding as replaced, so the adapter is rebuilt with it.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, the vm.items list.
                return onChangeVmItems((ObservableArrayList<DssOnboardingItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItems(ObservableArrayList<DssOnboardingItem> VmItems, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the list dirty. Other field ids return false and cause no
            // rebind.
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
            // Bits are taken and cleared together under the lock. Changes made while binding runs
            // wait for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<DssOnboardingItem> vmItems = null;
        DssOnboardingViewModel vm = mVm;
        ItemBinding<DssOnboardingItem> binding = mBinding;

        // Any of the four bits re-reads the list. For example, a list change sets 0x1, and 0x1 &
        // 0xf is nonzero.
        if ((dirtyFlags & 0xfL) != 0) {
                if (vm != null) {
                    // read vm.items
                    vmItems = vm.items;
                }
                // With no model this registers null, which stops listening to the old list.
                updateRegistration(0, vmItems);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The adapter receives the current item binding and list. Either one can be null
            // before the fragment supplies it.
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
