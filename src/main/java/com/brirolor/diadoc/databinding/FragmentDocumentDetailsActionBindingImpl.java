/*
 * Binds an action view model's title and list of actions onto a text view above a recycler view,
 * and redraws only the parts whose inputs changed. setVariable, invalidateAll and observable
 * callbacks through onFieldChange each set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits, moves its listeners onto the current title
 * and actions observables, and pushes their values into the views.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentDocumentDetailsActionBindingImpl extends FragmentDocumentDetailsActionBinding {

    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView2;

    public FragmentDocumentDetailsActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects three tagged views into the array the private
        // constructor reads: the root at index 0, the text view at 1 and the recycler view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private FragmentDocumentDetailsActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can watch: slot 0 for the title and
        // slot 1 for the actions, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the 0x10 bit is set, but every mask in executeBindings includes 0x10, so
                // this still forces a full rebind.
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
        // Id 13 stores the item view model and id 2 the parent item binding; any other id returns
        // false and leaves the state as it was.
        if (13 == variableId) {
            this.mItem = (com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsActionViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        }
        else if (2 == variableId) {
            this.mParent = (me.tatarka.bindingcollectionadapter2.ItemBinding) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((ru.brirolor.livedata.ObservableString) object, fieldId);
            case 1 :
                return onChangeVmActions((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Reached through onFieldChange for slot 0; only fieldId 0 marks the title dirty, and any
     * other field id is reported as unhandled.
     */
    private boolean onChangeVmTitle(ru.brirolor.livedata.ObservableString Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActions(androidx.databinding.ObservableField Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsActionViewModel vm = (com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsActionViewModel) mItem;
        java.lang.String vmTitleGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding parent = (me.tatarka.bindingcollectionadapter2.ItemBinding) mParent;
        java.util.List vmActionsGet = null;
        androidx.databinding.ObservableField vmActions = null;
        androidx.databinding.ObservableField vmTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a title change alone gives 0x1, which meets 0x15 but not 0x1e, so only the
            // text is reset; a new item gives 0x4, which meets both masks.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.title;
                    }
                    // Re-registering on each pass moves the listener to the new item's title; when
                    // the item or its title is null the listener is dropped and the text is set to
                    // null.
                    updateRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = (java.lang.String) vmTitle.get();
                    }
            }
            // A new parent alone gives 0x8, which meets only 0x1e, so the adapter is rebuilt with
            // the new item binding while the title is left alone.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (vm != null) {
                        // read vm.actions
                        vmActions = vm.actions;
                    }
                    updateRegistration(1, vmActions);


                    if (vmActions != null) {
                        // read vm.actions.get()
                        vmActionsGet = (java.util.List) vmActions.get();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitleGet);
        }
        // Within this class only invalidateAll sets 0x10, so this runs just on a full reset; View
        // gained setNestedScrollingEnabled in API level 21, hence the check.
        if ((dirtyFlags & 0x10L) != 0) {

            if (getBuildSdkInt() >= 21) {
                this.mboundView2.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, parent, vmActionsGet, null, null, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.actions
        flag 2 (0x4L): vm
        flag 3 (0x8L): parent
        flag 4 (0x10L): null
    flag mapping end*/
}
