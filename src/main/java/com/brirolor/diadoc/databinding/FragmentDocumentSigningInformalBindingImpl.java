/*
 * Binds the informal signing screen's button to its store, so a click on mboundView1 calls
 * signDocument on whatever DocumentSigningInformalStore mVm holds at that moment. setVariable with
 * id 13 stores the store and sets dirty bit 0x1, while invalidateAll sets 0x2. executeBindings
 * attaches the click listener only on 0x2, because the listener reads mVm when clicked and needs
 * no reattaching when the store changes.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brirolor.diadoc.generated.callback.OnClickListener;
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningInformalStore;
import com.brirolor.diadoc2.R;

public final class FragmentDocumentSigningInformalBindingImpl extends FragmentDocumentSigningInformalBinding implements com.brirolor.diadoc.generated.callback.OnClickListener.Listener {

    public long mDirtyFlags = -1;
    public final MaterialButton mboundView1;
    public final OnClickListener mCallback39;

    public FragmentDocumentSigningInformalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the button at 1 and, found by id through sViewsWithIds, the
        // toolbar at 2 and the scroll view at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentDocumentSigningInformalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);

        androidx.core.widget.NestedScrollView nsvScroll = (androidx.core.widget.NestedScrollView) bindings[3];
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) bindings[2];
        androidx.coordinatorlayout.widget.CoordinatorLayout docCreationContainer = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        docCreationContainer.setTag(null);
        this.mboundView1 = (MaterialButton) bindings[1];
        mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener is built with this binding as its receiver and source id 1;
        // _internalCallbackOnClick ignores the id since there is one callback.
        mCallback39 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.nsvScroll, 3);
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
            // Only the full-rebind bit 2 remains after this, so the next executeBindings attaches
            // the click listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // The cast throws ClassCastException for any other type, even though the field is
            // declared as AppBaseStore.
            this.mVm = (DocumentSigningInformalStore) variable;
            synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
                    this.mboundView1.setOnClickListener(mCallback39);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Listener Stub Implementation
        DocumentSigningInformalStore vm = (DocumentSigningInformalStore) mVm;
        boolean javaLangObjectNull = false;
        // vm != null
        javaLangObjectNull = (vm) != (null);
        // With no store set yet, a click is ignored instead of failing on null.
        if (javaLangObjectNull) {


            vm.signDocument();
        }
    }
}
