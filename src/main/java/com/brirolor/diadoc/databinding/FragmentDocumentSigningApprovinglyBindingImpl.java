/*
 * Binds the approving-signing layout and attaches one click listener to the sign button, which
 * calls signDocument on the current store. Setting the store marks bit 0x1 and requests a rebind,
 * and full invalidation marks 0x2. executeBindings attaches the listener only when 0x2 is present.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import com.brirolor.diadoc2.R;

public final class FragmentDocumentSigningApprovinglyBindingImpl extends FragmentDocumentSigningApprovinglyBinding implements com.brirolor.diadoc.generated.callback.OnClickListener.Listener {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.nsvScroll, 4);
    }
    // views
    public final com.google.android.material.button.MaterialButton mboundView2;
    public final com.brirolor.diadoc.generated.callback.OnClickListener mCallback5;

    public FragmentDocumentSigningApprovinglyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root container, 1 a LinearLayout, 2 the button, and 3 and 4 the
        // toolbar and scroll view from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentDocumentSigningApprovinglyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x2, so the first pass
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags, and
            // again after any setVariable or invalidateAll.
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
            this.mVm = (com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningApprovinglyStore) variable;
            synchronized(this) {
                // Only 0x1 is set, so the listener is not reattached. A store swapped in later is
                // still used, because the click reads mVm at that time.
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
            // Flags are read and cleared under the lock, so a change made after this point sets
            // new bits for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId ) {
        // localize variables for thread safety
        com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningApprovinglyStore vm = (com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningApprovinglyStore) mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;


        vmJavaLangObjectNull = (vm) != (null);
        // mVm was copied once, so a concurrent null assignment cannot slip in between the check
        // and the call. With no store the click does nothing.
        if (vmJavaLangObjectNull) {

            vm.signDocument();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
