/*
 * Binds a document-action error screen. An icon, a title, a description, an action button and an
 * optional footer are filled from the observable fields of a DocumentActionErrorViewModel. A click
 * on the button runs the view model's actionHandler function. Changes reach the views through bits
 * in mDirtyFlags: setVm, invalidateAll and the onChangeVm* handlers set bits, and executeBindings
 * takes and clears them under the object lock, then refreshes only the views whose bits are set.
 * Each observable is registered in a numbered slot, and onFieldChange routes a change in slots 0
 * to 4 to the handler that sets the matching bit.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.diadoc2.R;

@SuppressWarnings("unchecked")
public final class FragmentDocumentActionErrorBindingImpl extends FragmentDocumentActionErrorBinding implements com.brirolor.diadoc.generated.callback.OnClickListener.Listener {

    /**
     * Maps the toolbar and scroll-view ids to slots 7 and 8 of the array that mapBindings fills.
     * The toolbar in slot 7 is passed to the superclass, while slot 8 is filled but not kept in a
     * field of this class.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.nsvScroll, 8);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * narrows the value to 0x40. The meaning of each bit is listed in the flag mapping at the end
     * of the class.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView4;
    @NonNull
    public final android.widget.FrameLayout mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    public final com.brirolor.diadoc.generated.callback.OnClickListener mCallback48;

    public FragmentDocumentActionErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 9-entry array: slots 0 to 6 hold the
        // tagged views, and slots 7 and 8 hold the views found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentDocumentActionErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Each view's tag is cleared once the view has been taken from the array, since
        // mapBindings has already used the tag to find it.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the binding be found again
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback48 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 1);
        // Sets the initial-bind bit 0x40 and schedules the first executeBindings, which also
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. The 0x40 bit alone matches every mask in
                // executeBindings, so one pass re-reads all fields and attaches the click
                // listener.
                mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 13 is the only id this binding accepts. Any other id leaves the binding
        // unchanged and returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (13 == variableId) {
            setVm((com.brirolor.diadoc.presentation.screen.document.action.DocumentActionErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brirolor.diadoc.presentation.screen.document.action.DocumentActionErrorViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is part of every field mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new view
            // model makes the next pass re-read and re-register all five fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is title, 1
        // description, 2 footer, 3 action and 4 icon. An unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((ru.brirolor.livedata.ObservableString) object, fieldId);
            case 1 :
                return onChangeVmDescription((ru.brirolor.livedata.ObservableString) object, fieldId);
            case 2 :
                return onChangeVmFooter((ru.brirolor.livedata.ObservableString) object, fieldId);
            case 3 :
                return onChangeVmAction((ru.brirolor.livedata.ObservableString) object, fieldId);
            case 4 :
                return onChangeVmIcon((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(ru.brirolor.livedata.ObservableString VmTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty and returns true. Any other id returns false, so no
        // rebind follows; the four handlers below follow the same rule for their own bits.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmDescription(ru.brirolor.livedata.ObservableString VmDescription, int fieldId) {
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
    private boolean onChangeVmFooter(ru.brirolor.livedata.ObservableString VmFooter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmAction(ru.brirolor.livedata.ObservableString VmAction, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmIcon(androidx.databinding.ObservableInt VmIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while the views are being updated sets fresh bits and gets its own pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmFooterGet = null;
        androidx.databinding.ObservableField vmFooter = null;
        com.brirolor.diadoc.presentation.screen.document.action.DocumentActionErrorViewModel Vm = mVm;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField vmTitle = null;
        androidx.databinding.ObservableInt vmIcon = null;
        boolean vmFooterGetLength = false;
        java.lang.String vmDescriptionGet = null;
        androidx.databinding.ObservableField vmDescription = null;
        java.lang.String vmActionGet = null;
        androidx.databinding.ObservableField vmAction = null;
        int vmIconGet = 0;

        // 0x7f is the union of all seven bits, so the reads below are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 covers title, vm and initial bind. For example, after setVm the flags are
            // 0x20, and 0x20 & 0x61 is non-zero, so the title is read again.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (Vm != null) {
                        // read vm.title
                        vmTitle = Vm.title;
                    }
                    // Runs even when vmTitle is null, so slot 0 always tracks the observable the
                    // current view model holds, and an observable that is no longer held is
                    // released.
                    updateRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = (java.lang.String) vmTitle.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (Vm != null) {
                        // read vm.description
                        vmDescription = Vm.description;
                    }
                    updateRegistration(1, vmDescription);


                    if (vmDescription != null) {
                        // read vm.description.get()
                        vmDescriptionGet = (java.lang.String) vmDescription.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (Vm != null) {
                        // read vm.footer
                        vmFooter = Vm.footer;
                    }
                    updateRegistration(2, vmFooter);


                    if (vmFooter != null) {
                        // read vm.footer.get()
                        vmFooterGet = (java.lang.String) vmFooter.get();
                    }


                    // The footer counts as present only when it is non-null and non-empty. Both an
                    // empty string and null leave vmFooterGetLength false, which hides the footer
                    // container below.
                    if (vmFooterGet != null) {
                        // read vm.footer.get().length()
                        vmFooterGetLength = vmFooterGet.length() > 0;
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (Vm != null) {
                        // read vm.action
                        vmAction = Vm.action;
                    }
                    updateRegistration(3, vmAction);


                    if (vmAction != null) {
                        // read vm.action.get()
                        vmActionGet = (java.lang.String) vmAction.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (Vm != null) {
                        // read vm.icon
                        vmIcon = Vm.icon;
                    }
                    updateRegistration(4, vmIcon);


                    if (vmIcon != null) {
                        // read vm.icon.get()
                        vmIconGet = vmIcon.get();
                    }
            }
        }
        // The listener is attached only on the initial-bind bit, because mCallback48 is final and
        // never changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView4.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // When there is no view model or no icon, vmIconGet stays 0, and 0 is passed as the
            // resource id.
            ru.brirolor.livedata.BindingAdaptersKt.setImageResource(this.mboundView1, vmIconGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmDescriptionGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmActionGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The container's visibility and the footer text share mask 0x64, so they are always
            // updated together.
            ru.brirolor.livedata.BindingAdaptersKt.setIsVisible(this.mboundView5, vmFooterGetLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmFooterGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.brirolor.diadoc.presentation.screen.document.action.DocumentActionErrorViewModel Vm = mVm;
        // vm.actionHandler != null
        boolean vmActionHandlerJavaLangObjectNull = false;
        // vm.actionHandler
        androidx.databinding.ObservableField Vmaction = null;
        // vm.actionHandler.get()
        kotlin.jvm.functions.Function0 VmactionGet = null;
        // vm.actionHandler.get() != null
        boolean VmactionGetJavaLangObjectNull = false;



        // Walks from vm to actionHandler to the stored function and stops silently at the first
        // null. A click when any of these is unset does nothing.
        vmJavaLangObjectNull = (Vm) != (null);
        if (vmJavaLangObjectNull) {


            Vmaction = Vm.actionHandler;

            vmActionHandlerJavaLangObjectNull = (Vmaction) != (null);
            if (vmActionHandlerJavaLangObjectNull) {


                VmactionGet = ((kotlin.jvm.functions.Function0) Vmaction.get());

                VmactionGetJavaLangObjectNull = (VmactionGet) != (null);
                if (VmactionGetJavaLangObjectNull) {


                    VmactionGet.invoke();
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.description
        flag 2 (0x4L): vm.footer
        flag 3 (0x8L): vm.action
        flag 4 (0x10L): vm.icon
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
