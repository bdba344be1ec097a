/*
 * Shows or hides the redirect screen's progress bar from the view-model's isLoading flag. setVm
 * stores the view-model and marks it dirty. executeBindings then re-reads the flag and subscribes
 * to it, so a later isLoading.set arrives through onFieldChange, marks the flag dirty and causes
 * another pass.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningRedirectViewModel;
import com.brirolor.diadoc2.R;

/**
 * Passes vm.isLoading for mboundView1 to BindingAdaptersKt.setIsVisible. Dirty bits are 0x1 for an
 * isLoading change, 0x2 for mVm and 0x4 for a full rebind.
 */
public final class FragmentDocumentSigningRedirectBindingImpl extends FragmentDocumentSigningRedirectBinding {

    public long mDirtyFlags = -1;
    public final ProgressBar mboundView1;

    public FragmentDocumentSigningRedirectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the container at 0, the progress bar at 1 and the toolbar, found by id, at
        // 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentDocumentSigningRedirectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.appcompat.widget.Toolbar) bindings[2]);

        androidx.coordinatorlayout.widget.CoordinatorLayout docCreationContainer = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        docCreationContainer.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 13 goes through setVm, so both paths set the same dirty bit and notify the
        // same property.
        if (13 == variableId) {
            setVm((com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningRedirectViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setVm(DocumentSigningRedirectViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isLoading observable registered in executeBindings; any other id is
        // not tracked and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object notification an ObservableBoolean sends when its
            // value changes; returning true tells ViewDataBinding to schedule a rebind.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a change that lands during this pass for the next one.
            mDirtyFlags = 0;
        }
        com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningRedirectViewModel vm = mVm;
        boolean vmIsLoading = false;
        androidx.databinding.ObservableBoolean vmIsLoading1 = null;

        // Every dirty bit falls in 0x7, so any change re-reads the flag; example: isLoading set to
        // true gives flags 0x1, which passes the mask, reads true and makes the bar visible.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading1 = vm.isLoading;
                }
                // Pointing slot 0 at the current observable drops the old view-model's flag; with
                // a null view-model the slot is left empty and vmIsLoading stays false, hiding the
                // bar.
                updateRegistration(0, vmIsLoading1);


                if (vmIsLoading1 != null) {
                    // read vm.isLoading.get()
                    vmIsLoading = vmIsLoading1.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                    BindingAdaptersKt.setIsVisible(this.mboundView1, vmIsLoading);
        }
    }
}
