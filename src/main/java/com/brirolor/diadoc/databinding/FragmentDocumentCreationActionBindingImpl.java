/*
 * Binds a list of document creation actions: a title TextView and a RecyclerView whose adapter is
 * built from the view model's actions list and an ItemBinding supplied through setVariable. setVm
 * and setBinding store their values in mItem and mParent, set a dirty bit and request a rebind.
 * onFieldChange sets a bit when the observable title or actions change, and executeBindings takes
 * the bits and updates only the affected views.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.diadoc2.R;

@SuppressWarnings("unchecked")
public final class FragmentDocumentCreationActionBindingImpl extends FragmentDocumentCreationActionBinding {

    /**
     * Starts with every bit set; invalidateAll narrows the value to 0x10, the initial-bind bit.
     * The meaning of each bit is listed at the end of the class.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView2;

    public FragmentDocumentCreationActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots, with no included layouts and no extra view ids: slot 0 is the root
        // layout, slot 1 the title and slot 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private FragmentDocumentCreationActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the registrations for title (slot 0)
        // and actions (slot 1).
        super(bindingComponent, root, 2
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 routes to setVm and id 2 to setBinding; any other id returns false.
        if (13 == variableId) {
            setVm((com.brirolor.diadoc.presentation.screen.document.create.action.DocumentCreationActionViewModel) variable);
        }
        else if (2 == variableId) {
            setBinding((me.tatarka.bindingcollectionadapter2.ItemBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private void setVm(@Nullable com.brirolor.diadoc.presentation.screen.document.create.action.DocumentCreationActionViewModel Vm) {
        // The view model is stored in mItem, which executeBindings casts back to the view-model
        // type.
        this.mItem = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    private void setBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding Binding) {
        // The ItemBinding is stored in mParent and read back from there in executeBindings.
        this.mParent = Binding;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((ru.brirolor.livedata.ObservableString) object, fieldId);
            case 1 :
                return onChangeVmActions((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(ru.brirolor.livedata.ObservableString VmTitle, int fieldId) {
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
    private boolean onChangeVmActions(androidx.databinding.ObservableField VmActions, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brirolor.diadoc.presentation.screen.document.create.action.DocumentCreationActionViewModel vm = (com.brirolor.diadoc.presentation.screen.document.create.action.DocumentCreationActionViewModel) mItem;
        java.util.List vmActionsGet = null;
        androidx.databinding.ObservableField vmTitle = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding binding = (me.tatarka.bindingcollectionadapter2.ItemBinding) mParent;
        androidx.databinding.ObservableField vmActions = null;
        java.lang.String vmTitleGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x15 covers title, vm and initial bind, so setting a new ItemBinding (0x8) does
            // not re-read the title.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.title;
                    }
                    updateRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = (java.lang.String) vmTitle.get();
                    }
            }
            // Mask 0x1e covers actions, vm, binding and initial bind. For example, setBinding
            // alone gives 0x8 & 0x1e = 0x8, so the actions are re-read and the adapter is rebuilt
            // with the new ItemBinding.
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
        if ((dirtyFlags & 0x1eL) != 0) {

            // When the view model or its actions field is null, the items are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, binding, vmActionsGet, null, null, null, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitleGet);
        }
        // Nested scrolling is turned off once, on the initial bind, and only on API 21 or later,
        // where View.setNestedScrollingEnabled exists.
        if ((dirtyFlags & 0x10L) != 0 && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {

            this.mboundView2.setNestedScrollingEnabled(false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.actions
        flag 2 (0x4L): vm
        flag 3 (0x8L): binding
        flag 4 (0x10L): null
    flag mapping end*/
}
