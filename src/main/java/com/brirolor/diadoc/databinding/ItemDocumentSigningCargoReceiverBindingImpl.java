/*
 * Binds a cargo-receiver item to a FrameLayout row holding an image, a text and a second image,
 * with one observable slot reserved for an in-progress flag. The item setter marks bit 0x2 and
 * requests a rebind, while the parent setter only stores the reference. Slot 0 reports changes as
 * bit 0x1. executeBindings reads and resets the flags under the lock. On mask 0xb it drops any
 * slot-0 registration and updates the first image; on mask 0xa it writes a null text and sets the
 * second image not visible.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.Observable;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningCargoReceiverItemViewModel;
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningFormalStore;
import com.brirolor.diadoc2.R;

public final class ItemDocumentSigningCargoReceiverBindingImpl extends ItemDocumentSigningCargoReceiverBinding {

    // views
    public final android.widget.ImageView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.ImageView mboundView3;

    public ItemDocumentSigningCargoReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four views are mapped at indexes 0 to 3, none of them included or id-only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemDocumentSigningCargoReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument reserves one local observable slot.
        super(bindingComponent, root
            , 1
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Setting bit 0x8 means the first executeBindings covers both masks.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (12 == variableId) {
            // A parent change sets no dirty bit and so schedules nothing.
            this.mParent = (DocumentSigningFormalStore) variable;
        }
        else if (9 == variableId) {
            this.mItem = (DocumentSigningCargoReceiverItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; other slot ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsInProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsInProgress(androidx.databinding.ObservableBoolean ItemIsInProgress, int fieldId) {
        // fieldId 0 stands for a change of the whole ObservableBoolean. The true result lets the
        // base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter running meanwhile keeps its new bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsInProgressGetItemIsInProgressTrue = false;

        if ((dirtyFlags & 0xbL) != 0) {


                // nothing is observed in slot 0, so the icon ends up hidden
                updateRegistration(0, (Observable) null);
                itemIsInProgressGetItemIsInProgressTrue = true;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdaptersKt.setIsHidden(this.mboundView1, itemIsInProgressGetItemIsInProgressTrue);
        }
        // This mask leaves out 0x1, so a slot-0 change alone skips the text and the second image.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, null);
            BindingAdaptersKt.setIsVisible(this.mboundView3, false);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
