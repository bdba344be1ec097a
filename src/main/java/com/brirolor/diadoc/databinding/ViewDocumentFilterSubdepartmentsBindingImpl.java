/*
 * Binds a clickable frame that holds a switch to a DocumentFilterDepartmentField. The frame's
 * hidden state follows whether the field's id value is null, and the switch's checked state
 * mirrors includeSubDepartmentsField. A change to either observable, or a new vm from setVm, sets
 * a bit in mDirtyFlags; requestRebind later runs executeBindings, which takes and clears those
 * bits and refreshes only the views whose masks overlap them. A click on the frame goes through
 * mCallback4 to _internalCallbackOnClick, which runs the setting's toggle handler and then writes
 * the inverted include flag back to the vm.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.brirolor.diadoc2.R;

public final class ViewDocumentFilterSubdepartmentsBindingImpl extends ViewDocumentFilterSubdepartmentsBinding implements com.brirolor.diadoc.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views that are kept only by id, so
     * mapBindings collects just the two bound views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat mboundView1;
    // listeners
    public final com.brirolor.diadoc.generated.callback.OnClickListener mCallback4;

    public ViewDocumentFilterSubdepartmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 2 views: index 0 is the FrameLayout and
        // index 1 is the SwitchCompat, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewDocumentFilterSubdepartmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The binding tags on the views are cleared, and root then carries this binding under
        // R.id.dataBinding so that it can be looked up from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.SwitchCompat) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback4 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 1);
        // This must come last. It overwrites the all-ones initial mDirtyFlags with 0x8, which
        // overlaps every mask in executeBindings (0xd, 0xe and 0x8), so the first pass sets the
        // listener and both view states.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 on its own already selects every
                // branch of executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 full-refresh bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted, and it is routed to setVm. Any other id returns false
        // and leaves the binding unchanged.
        if (13 == variableId) {
            setVm((com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterDepartmentField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterDepartmentField Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new vm makes executeBindings re-read and
            // re-register both of its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is idField
        // and 1 is includeSubDepartmentsField.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIdField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIncludeSubDepartmentsField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIdField(androidx.databinding.ObservableField<java.lang.String> VmIdField, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1. Any other property id returns false, so no rebind
            // follows from it.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmIncludeSubDepartmentsField(androidx.databinding.ObservableBoolean VmIncludeSubDepartmentsField, int fieldId) {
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
        // Reading and zeroing mDirtyFlags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingObservableFieldGetIdField = null;
        androidx.databinding.ObservableField<java.lang.String> VmIdField = null;
        boolean androidxDatabindingObservableFieldGetVmIncludeSubDepartments = false;
        androidx.databinding.ObservableBoolean VmIncludeSubDepartmentsField = null;
        boolean androidxDatabindingObservableFieldGetIdFieldNull = false;
        com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterDepartmentField Vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is idField 0x1, vm 0x4 and full refresh 0x8 combined.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Vm != null) {
                        // read vm.idField
                        VmIdField = Vm.getIdField();
                    }
                    // Slot 0 is registered even when VmIdField is null. This replaces any observer
                    // left on a previous vm's field, so a stale field stops triggering rebinds.
                    updateRegistration(0, VmIdField);


                // If the vm or its field is null, the value stays null and the null test gives
                // true. An idField holding "42" gives false, and false is passed to setIsGone.
                if (VmIdField != null) {
                    // read vm.idField.get()
                    androidxDatabindingObservableFieldGetIdField = VmIdField.get();
                }


                // read vm.idField.get() == null
                androidxDatabindingObservableFieldGetIdFieldNull = (androidxDatabindingObservableFieldGetIdField) == (null);
            }
            // Mask 0xe is includeSubDepartmentsField 0x2, vm 0x4 and full refresh 0x8 combined. A
            // null vm or a null field leaves the switch unchecked.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Vm != null) {
                        // read vm.includeSubDepartmentsField
                        VmIncludeSubDepartmentsField = Vm.getIncludeSubDepartmentsField();
                    }
                    updateRegistration(1, VmIncludeSubDepartmentsField);


                if (VmIncludeSubDepartmentsField != null) {
                    // read vm.includeSubDepartmentsField.get()
                    androidxDatabindingObservableFieldGetVmIncludeSubDepartments = VmIncludeSubDepartmentsField.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full refresh, since mCallback4 never changes.
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdaptersKt.setIsGone(this.mboundView0, androidxDatabindingObservableFieldGetIdFieldNull);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, androidxDatabindingObservableFieldGetVmIncludeSubDepartments);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // localize variables for thread safety
        // vm.includeSubDepartmentsField.get()
        boolean androidxDatabindingObservableFieldGetVmIncludeSubDepartments = false;
        // vm.includeSubDepartmentsField
        androidx.databinding.ObservableBoolean VmIncludeSubDepartmentsField = null;
        // vm
        com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterDepartmentField Vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A null vm makes the click do nothing.
        vmJavaLangObjectNull = (Vm) != (null);
        // For example, if includeSubDepartmentsField holds true, the click computes false, runs
        // the setting's toggle handler first, and then calls setIncludeSubDepartments(false). The
        // switch itself changes only through executeBindings, once includeSubDepartmentsField
        // reports a change on slot 1.
        if (vmJavaLangObjectNull) {


            // read vm.includeSubDepartmentsField
            VmIncludeSubDepartmentsField = Vm.getIncludeSubDepartmentsField();


            // read vm.includeSubDepartmentsField.get()
            androidxDatabindingObservableFieldGetVmIncludeSubDepartments = VmIncludeSubDepartmentsField.get();


            // read !vm.includeSubDepartmentsField.get()
            androidxDatabindingObservableFieldGetVmIncludeSubDepartments = !androidxDatabindingObservableFieldGetVmIncludeSubDepartments;

            // read vm.setting.toggleHandler::invoke
            Vm.getSetting().getToggleHandler().invoke();
            // read vm.setIncludeSubDepartments(!vm.includeSubDepartmentsField.get())
            Vm.setIncludeSubDepartments(androidxDatabindingObservableFieldGetVmIncludeSubDepartments);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.idField
        flag 1 (0x2L): vm.includeSubDepartmentsField
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
