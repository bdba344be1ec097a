/*
 * Binds the cargo-receiver signing layout. It has a RecyclerView whose adapter is built from the
 * field-item binding, and a button whose click calls saveCargoReceiverResult on the current store.
 * Dirty bits 0x1 (store), 0x2 (item binding) and 0x4 (full invalidation) decide which of these two
 * updates executeBindings runs.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import com.brirolor.diadoc2.R;

public final class FragmentDocumentSigningCargoReceiverBindingImpl extends FragmentDocumentSigningCargoReceiverBinding implements com.brirolor.diadoc.generated.callback.OnClickListener.Listener {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    public final androidx.recyclerview.widget.RecyclerView mboundView1;
    public final com.google.android.material.button.MaterialButton mboundView2;
    public final com.brirolor.diadoc.generated.callback.OnClickListener mCallback55;

    public FragmentDocumentSigningCargoReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the container, 1 the list, 2 the button, and 3 the toolbar, which is
        // mapped but not kept in a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentDocumentSigningCargoReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        this.clContainer.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        // Registers this binding on the root view so it can be looked up later from that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback55 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, which matches both the adapter test and
        // the listener test on the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // vm
        if (13 == variableId) {
            this.mVm = (com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverStore) variable;
            synchronized(this) {
                // Bit 0x1 matches neither 0x6 nor 0x4, so a store change starts a rebind that
                // updates no view; the click handler reads mVm itself.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        // binding
        else if (2 == variableId) {
            this.mBinding = (me.tatarka.bindingcollectionadapter2.ItemBinding<com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverFieldItemViewModel>) variable;
            synchronized(this) {
                // Example: with only this bit pending, flags are 0x2. Since 0x2 & 0x6 is nonzero
                // the adapter is rebuilt, and since 0x2 & 0x4 is zero the listener stays.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear happen under one lock, so bits set while this pass runs survive to
            // the next one.
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverFieldItemViewModel> binding = mBinding;
        if ((dirtyFlags & 0x6L) != 0) {
            // No item list is passed here, only the item binding read into the local above.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, binding, (java.util.List<com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverFieldItemViewModel>) null, null, null, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback55);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId ) {
        // localize variables for thread safety
        com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverStore vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;


        vmJavaLangObjectNull = (vm) != (null);
        // Without a store the click does nothing. mVm was read once, so the check and the call see
        // the same object.
        if (vmJavaLangObjectNull) {


            vm.saveCargoReceiverResult();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): binding
        flag 2 (0x4L): null
    flag mapping end*/
}
