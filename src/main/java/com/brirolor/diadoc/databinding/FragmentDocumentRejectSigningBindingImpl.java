/*
 * Binds the reject-signing layout and sends a click on its button to the store's rejectSigning.
 * Setting the vm variable marks bit 0x1, and full invalidation marks bit 0x2; each then requests a
 * rebind. executeBindings acts only on 0x2, when it attaches the listener. The store is looked up
 * when the button is clicked, not when the binding is built.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import com.brirolor.diadoc2.R;

public final class FragmentDocumentRejectSigningBindingImpl extends FragmentDocumentRejectSigningBinding implements com.brirolor.diadoc.generated.callback.OnClickListener.Listener {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.nsvScroll, 3);
    }
    // views
    public final com.google.android.material.button.MaterialButton mboundView1;
    public final com.brirolor.diadoc.generated.callback.OnClickListener mCallback47;

    public FragmentDocumentRejectSigningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns four slots: 0 is the root CoordinatorLayout, 1 the button, and 2 and
        // 3 the toolbar and scroll view found through sViewsWithIds; only the button is kept in a
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentDocumentRejectSigningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding on the root view so it can be looked up later from that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback47 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending vm bit 0x1 is dropped. Nothing is
                // lost, because executeBindings only tests 0x2.
                mDirtyFlags = 0x2L;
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
            this.mVm = (com.brirolor.diadoc.presentation.screen.document.reject.DocumentRejectSigningStore) variable;
            synchronized(this) {
                // Only 0x1 is set, so executeBindings does not reattach the listener. A newly set
                // store is still used, because the click handler reads mVm at the moment of the
                // click.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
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
            // Flags are read and cleared in one locked step, so a change made while this pass runs
            // sets fresh bits for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback47);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId ) {
        // localize variables for thread safety
        com.brirolor.diadoc.presentation.screen.document.reject.DocumentRejectSigningStore vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;


        vmJavaLangObjectNull = (vm) != (null);
        // A click before any store is set, or after it is set to null, does nothing.
        if (vmJavaLangObjectNull) {

            vm.rejectSigning();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
