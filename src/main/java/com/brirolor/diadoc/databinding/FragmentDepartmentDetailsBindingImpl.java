/*
 * Binds a department-details view model to its screen. The name label, requisites and address fill
 * three text views; the department list fills a RecyclerView through the item binding; a button
 * click dispatches a navigation push built from the model. Setters and observable callbacks set
 * bits in mDirtyFlags under the lock and request a rebind, and executeBindings snapshots and
 * clears those bits, then updates only the views whose masks match. The invalidate-all bit also
 * performs setup that runs only in that case: disabling nested scrolling on the list and attaching
 * the click callback.
 */
package com.brirolor.diadoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.google.android.material.button.MaterialButton;
import com.brirolor.diadoc.generated.callback.OnClickListener;
import com.brirolor.diadoc.presentation.screen.department.DepartmentDetailsContext;
import com.brirolor.diadoc.presentation.screen.department.DepartmentDetailsItemViewModel;
import com.brirolor.diadoc.presentation.screen.department.DepartmentDetailsViewModel;
import com.brirolor.diadoc.presentation.screen.department.DepartmentDispatcher;
import com.brirolor.diadoc2.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import ru.brirolor.livedata.ObservableCompoundField;
import ru.brirolor.livedata.ObservableString;

public final class FragmentDepartmentDetailsBindingImpl extends FragmentDepartmentDetailsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar takes slot 6, after the six bound views in slots 0 to 5, so the mapping
        // array needs seven entries.
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final RecyclerView mboundView4;
    @NonNull
    public final MaterialButton mboundView5;
    // listeners
    @NonNull
    public final OnClickListener mCallback31;

    public FragmentDepartmentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are collected: root, three text views, list, button and toolbar, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDepartmentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Toolbar) bindings[6]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        // Registers this binding on the root so the view can be resolved back to it.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback31 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask, so this alone refreshes all text, visibility and adapter
                // steps. It also re-runs the setup block that is gated on 0x40 alone.
                mDirtyFlags = 0x40L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 goes to setVm and id 2 goes to setBinding. Any other id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (13 == variableId) {
            setVm((DepartmentDetailsViewModel) variable);
        }
        else if (2 == variableId) {
            setBinding((ItemBinding<DepartmentDetailsItemViewModel>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setVm(@Nullable DepartmentDetailsViewModel Vm) {
        // 0x10 appears in every mask except the setup check on 0x40 alone. A new model therefore
        // refreshes all texts, visibilities and the list, but does not reattach the click
        // listener.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setBinding(@Nullable ItemBinding<DepartmentDetailsItemViewModel> Binding) {
        // 0x20 reaches only the adapter step (mask 0x74); the text views are left untouched.
        this.mBinding = Binding;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots are 0 requisites, 1 address, 2 department list and 3 the name's label. Each
        // handler marks its own bit only for field id 0 and otherwise returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRequisites((ObservableString) object, fieldId);
            case 1 :
                return onChangeVmAddress((ObservableString) object, fieldId);
            case 2 :
                return onChangeVmDepartments((ObservableArrayList<DepartmentDetailsItemViewModel>) object, fieldId);
            case 3 :
                return onChangeVmNameLabel((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRequisites(ObservableString VmRequisites, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddress(ObservableString VmAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDepartments(ObservableArrayList<DepartmentDetailsItemViewModel> VmDepartments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNameLabel(ObservableField VmNameLabel, int fieldId) {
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
            // Snapshot and clear happen under the lock, so a change that arrives mid-pass sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmRequisitesIsNotEmpty = false;
        DepartmentDetailsViewModel vm = mVm;
        boolean vmAddressIsNotEmpty = false;
        CharSequence vmNameLabelGet = null;
        String vmAddressGet = null;
        ObservableArrayList<DepartmentDetailsItemViewModel> vmDepartments = null;
        ObservableCompoundField compVmName = null;
        ItemBinding<DepartmentDetailsItemViewModel> binding = mBinding;
        ObservableField vmNameLabel = null;
        String vmRequisitesGet = null;
        ObservableString vmRequisites = null;
        ObservableString vmAddress = null;

        // 0x7f is the union of all seven flags, so a pass with no bits set touches nothing.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x51 covers invalidate-all, vm and requisites. Visibility comes from the text
                // length: null and "" both give 0 and hide the view, while "1234" gives 4 and
                // shows it.
                if ((dirtyFlags & 0x51L) != 0) {
                        // read vm.requisites
                        vmRequisites = (((vm) != null) ? (vm.requisites) : (null));
                        updateRegistration(0, vmRequisites);

                        // read vm.requisites.get()
                        if (vmRequisites != null) {
                                vmRequisitesGet = vmRequisites.get();
                        }

                        // requisites are shown only when not empty
                        vmRequisitesIsNotEmpty = (vmRequisitesGet != null ? vmRequisitesGet.length() : 0) > 0;
                }
                // 0x52 follows the same length rule for the address in slot 1.
                if ((dirtyFlags & 0x52L) != 0) {
                        // read vm.address
                        vmAddress = (((vm) != null) ? (vm.address) : (null));
                        updateRegistration(1, vmAddress);

                        // read vm.address.get()
                        if (vmAddress != null) {
                                vmAddressGet = vmAddress.get();
                        }

                        // address is shown only when not empty
                        vmAddressIsNotEmpty = (vmAddressGet != null ? vmAddressGet.length() : 0) > 0;
                }
                // 0x74 adds the binding bit to the list's bits, because the adapter step below
                // needs both values.
                if ((dirtyFlags & 0x74L) != 0) {
                        // read vm.departments
                        vmDepartments = (((vm) != null) ? (vm.departments) : (null));
                        updateRegistration(2, vmDepartments);
                }
                // Only the label observable is registered, in slot 3. The name object itself is
                // read through vm on each pass and has no listener of its own.
                if ((dirtyFlags & 0x58L) != 0) {
                        // read vm.name
                        compVmName = (((vm) != null) ? (vm.name) : (null));
                        // read vm.name.label
                        vmNameLabel = (((compVmName) != null) ? (compVmName.label) : (null));
                        updateRegistration(3, vmNameLabel);

                        // read vm.name.label.get()
                        if (vmNameLabel != null) {
                                // The label is an untyped ObservableField and is cast to
                                // CharSequence; a value of another type throws ClassCastException.
                                vmNameLabelGet = (CharSequence) vmNameLabel.get();
                        }
                }
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmNameLabelGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmRequisitesGet);
            // Text and visibility come from the same read, so a value of "" is written as empty
            // text and hidden in the same step.
            BindingAdaptersKt.setIsVisible(this.mboundView2, vmRequisitesIsNotEmpty);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, vmAddressGet);
            BindingAdaptersKt.setIsVisible(this.mboundView3, vmAddressIsNotEmpty);
        }
        // This runs for 0x40 alone, which is set only by invalidateAll; setVm and setBinding never
        // enter this block.
        if ((dirtyFlags & 0x40L) != 0) {
            // View.setNestedScrollingEnabled exists only from API 21, so older builds skip the
            // call.
            if (getBuildSdkInt() >= 21) {

                this.mboundView4.setNestedScrollingEnabled(false);
            }
            this.mboundView5.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            // The department list and the item binding go to the adapter helper together, and
            // either may be null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView4, binding, vmDepartments, null, null, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // vm
        DepartmentDetailsViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        vmJavaLangObjectNull = (vm) != (null);
        // The click uses whichever vm is current when the button is pressed; with no vm, the click
        // does nothing.
        if (vmJavaLangObjectNull) {
            DepartmentDispatcher departmentDispatcher = vm.departmentDispatcher;
            DepartmentDetailsContext context = vm.context;
            // The push uses the name's value observable, not the label shown in the first text
            // view. A null value becomes "": for example, null gives push(id, "", payload,
            // filterKey).
            String name = (String) vm.name.value.get();
            // The department id, payload and filter key are read from vm.context at click time, so
            // a changed context takes effect on the next click without any rebind.
            departmentDispatcher.push(context.getDepartmentId(), name == null ? "" : name, context.getPayload(), context.getFilterKey());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.requisites
        flag 1 (0x2L): vm.address
        flag 2 (0x4L): vm.departments
        flag 3 (0x8L): vm.name.label
        flag 4 (0x10L): vm
        flag 5 (0x20L): binding
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
