/*
 * Binds the signing-acceptance layout. It wires the save button to the store, turns off nested
 * scrolling on the list, and attaches a list adapter built from the item binding. Three dirty bits
 * drive executeBindings: 0x1 for the store, 0x2 for the item binding and 0x4 for full
 * invalidation. A click pushes the store's current state to acceptanceDispatcher and then sets the
 * saved-result side effect.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import com.brirolor.diadoc2.R;

public final class FragmentDocumentSigningAcceptanceBindingImpl extends FragmentDocumentSigningAcceptanceBinding implements com.brirolor.diadoc.generated.callback.OnClickListener.Listener {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.nsvScroll, 4);
        sViewsWithIds.put(R.id.tvDate, 5);
        sViewsWithIds.put(R.id.ivClearDate, 6);
    }
    // views
    public final com.google.android.material.button.MaterialButton mboundView2;
    public final com.brirolor.diadoc.generated.callback.OnClickListener mCallback70;

    public FragmentDocumentSigningAcceptanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the container, 1 the RecyclerView, 2 the button, and 3 to 6 the
        // id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentDocumentSigningAcceptanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.clContainer.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.rvDocumentSigningAcceptances.setTag(null);
        // Registers this binding on the root view so it can be retrieved from that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback70 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Full invalidation sets only 0x4, but the 0x6 test in executeBindings also
                // matches it, so both the adapter and the listener are rebuilt.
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
            this.mVm = (com.brirolor.diadoc.presentation.screen.document.signing.acceptance.DocumentSigningAcceptanceStore) variable;
            synchronized(this) {
                // Bit 0x1 alone matches neither 0x4 nor 0x6, so a new store causes no view work; a
                // click picks the store up from mVm.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
        // binding
        else if (2 == variableId) {
            this.mBinding = (me.tatarka.bindingcollectionadapter2.ItemBinding<com.brirolor.diadoc.presentation.screen.document.signing.acceptance.DocumentTypeItemVM>) variable;
            synchronized(this) {
                // Example: setting only the item binding leaves flags at 0x2. Since 0x2 & 0x6 is
                // nonzero, the adapter is rebuilt; since 0x2 & 0x4 is zero, the listener is left
                // as it is.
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
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.brirolor.diadoc.presentation.screen.document.signing.acceptance.DocumentTypeItemVM> binding = mBinding;
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback70);
            // On older build SDK versions, nested scrolling is left at its default.
            if (getBuildSdkInt() >= 21) {
                this.rvDocumentSigningAcceptances.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The items argument is null, so this call supplies only the item binding; the list
            // contents are not bound from this layout.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvDocumentSigningAcceptances, binding, (java.util.List<com.brirolor.diadoc.presentation.screen.document.signing.acceptance.DocumentTypeItemVM>)null, null, null, null, null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId ) {
        // localize variables for thread safety
        com.brirolor.diadoc.presentation.screen.document.signing.acceptance.DocumentSigningAcceptanceStore vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;


        vmJavaLangObjectNull = (vm) != (null);
        // With no store the click is ignored. Otherwise the state push always comes before the
        // side effect.
        if (vmJavaLangObjectNull) {

            vm.acceptanceDispatcher.push(vm.getCurrentState());
            vm.setSideEffect(com.brirolor.diadoc.presentation.screen.document.signing.acceptance.DocumentSigningAcceptanceStore.SavedResultEffect.INSTANCE);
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
