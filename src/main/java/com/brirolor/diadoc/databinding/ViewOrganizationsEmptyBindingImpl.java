/*
 * Drives the empty-organizations view from an OrganizationListViewModel: the root scroll view is
 * hidden or shown from the loading flag and the organization list's isEmpty flag, and two text
 * views send clicks to the view model's router. setVm and the onFieldChange handlers set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * points the observer slots at the current observables, and recomputes the gone flag. Click
 * listeners are attached only when bit 0x10 is set, which invalidateAll sets and the starting
 * all-ones value includes, and each click is routed through _internalCallbackOnClick by its source
 * id.
 */
package com.brirolor.diadoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.brirolor.diadoc.generated.callback.OnClickListener;
import com.brirolor.diadoc.presentation.screen.organization.OrganizationListViewModel;
import com.brirolor.diadoc.presentation.screen.organization.OrganizationObservableList;
import com.brirolor.diadoc2.R;

public final class ViewOrganizationsEmptyBindingImpl extends ViewOrganizationsEmptyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The six instruction views have no bindings but still get slots 3 to 8, so mapBindings
        // allocates 9: slot 0 for the root, 1 and 2 for the clickable texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvInstructionStep1Num, 3);
        sViewsWithIds.put(R.id.tvInstructionStep1, 4);
        sViewsWithIds.put(R.id.tvInstructionStep2Num, 5);
        sViewsWithIds.put(R.id.tvInstructionStep2, 6);
        sViewsWithIds.put(R.id.tvInstructionStep3Num, 7);
        sViewsWithIds.put(R.id.tvInstructionStep3, 8);
    }
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @Nullable
    public final OnClickListener mCallback54;
    @Nullable
    public final OnClickListener mCallback53;

    public ViewOrganizationsEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings are mapped before the private constructor runs so its super call can
        // receive slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // the bindings are mapped first because the base constructor needs the root scroll view
    private ViewOrganizationsEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so it becomes nsvScroll in the base class.
        super(bindingComponent, root
            , (NestedScrollView) bindings[0]);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nsvScroll.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The source ids line up with _internalCallbackOnClick: id 1 (mCallback53, on mboundView1)
        // opens the chat and id 2 (mCallback54, on mboundView2) opens the support phone.
        mCallback54 = new OnClickListener(this, 2);
        mCallback53 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside the 0x1f mask, so a full invalidate recomputes the visibility as
                // well as reattaching the click listeners.
                mDirtyFlags = 0x10L;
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
        // 13 is the id of the "vm" variable
        if (13 == variableId) {
            // Delegating to setVm keeps one path for setting the dirty bit and notifying; any
            // other id returns false.
            setVm((OrganizationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(@Nullable OrganizationListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 records that the view model object itself was replaced.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0 is
        // vm.isLoading, 1 is vm.organizations, 2 is its isEmpty flag.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmOrganizations((OrganizationObservableList) object, fieldId);
            case 2 :
                return onChangeVmOrganizationsIsEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(ObservableBoolean VmIsLoading, int fieldId) {
        // Only fieldId 0, a change of the observable as a whole, is acted on; other ids return
        // false and set no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOrganizations(OrganizationObservableList VmOrganizations, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 marks the organization list as changed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOrganizationsIsEmpty(ObservableBoolean VmOrganizationsIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 marks the list's isEmpty flag as changed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so that changes arriving mid-pass set new bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        OrganizationListViewModel vm = mVm;
        // vm.organizations
        OrganizationObservableList vmOrganizations = null;
        boolean vmOrganizationsIsEmpty = false;
        // vm.organizations.isEmpty
        ObservableBoolean vmOrganizationsIsEmptyGet = null;
        // vm.isLoading
        ObservableBoolean vmIsLoading = null;
        boolean vmIsLoadingGet = false;
        boolean vmIsLoadingBool = false;
        boolean isVmOrganizationsIsEmpty = false;

        // Mask 0x1f covers bits 0 to 4, so a change to any observable, a new vm or a full
        // invalidate all reread the loading flag.
        if ((dirtyFlags & 0x1fL) != 0) {


                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading;
                }
            // Slot 0 is re-pointed at the current vm.isLoading each pass, so after setVm the new
            // view model's flag is the one observed.
            updateRegistration(0, vmIsLoading);

                if (vmIsLoading != null) {
                    // read vm.isLoading.get()
                    vmIsLoadingGet = vmIsLoading.get();
                }
            vmIsLoadingBool = vmIsLoadingGet;
            // Bits 0x40 and 0x20 exist only in the local copy and pick a branch of the ternary:
            // 0x40 when loading, 0x20 otherwise.
            if((dirtyFlags & 0x1fL) != 0) {
                if(vmIsLoadingBool) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }


        // Only the not-loading branch reads the organization list, so while loading, slots 1 and 2
        // are not re-pointed and isEmpty is not read.
        if ((dirtyFlags & 0x20L) != 0) {


                if (vm != null) {
                    // read vm.organizations
                    vmOrganizations = vm.organizations;
                }
            updateRegistration(1, vmOrganizations);


                if (vmOrganizations != null) {
                    // read vm.organizations.isEmpty
                    vmOrganizationsIsEmptyGet = vmOrganizations.isEmpty;
                }
            updateRegistration(2, vmOrganizationsIsEmptyGet);


                if (vmOrganizationsIsEmptyGet != null) {
                    // read vm.organizations.isEmpty.get()
                    vmOrganizationsIsEmpty = vmOrganizationsIsEmptyGet.get();
                }


                // read !(vm.organizations.isEmpty.get())
                isVmOrganizationsIsEmpty = !vmOrganizationsIsEmpty;
        }


                // read vm.isLoading.get() ? true : !(vm.organizations.isEmpty.get())
            isVmOrganizationsIsEmpty = ((vmIsLoadingBool) ? (true) : (isVmOrganizationsIsEmpty));
        if ((dirtyFlags & 0x10L) != 0) {

            // The listeners never change, so they are attached only on a full invalidate.
            this.mboundView1.setOnClickListener(mCallback53);
            this.mboundView2.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // The flag is true when loading or when organizations exist, and false only when not
            // loading and the list is empty. Loading gives true; not loading with isEmpty true
            // gives !true = false; not loading with isEmpty false gives true.
            BindingAdaptersKt.setIsGone(this.nsvScroll, isVmOrganizationsIsEmpty);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // sourceId is the id each OnClickListener was created with in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                OrganizationListViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // mVm is read once into a local, and a click before any view model is set does
                // nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Opens the chat through the router, handing over the view model's
                    // chatManager.
                    vm.globalRouter.navigateToChat(vm.chatManager);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                OrganizationListViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Opens the support phone through the view model's router.
                    vm.globalRouter.navigateToSupportPhone();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isLoading
        flag 1 (0x2L): vm.organizations
        flag 2 (0x4L): vm.organizations.isEmpty
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.isLoading.get() ? true : !(vm.organizations.isEmpty.get())
        flag 6 (0x40L): vm.isLoading.get() ? true : !(vm.organizations.isEmpty.get())
    flag mapping end*/
}
