/*
 * Binds an acceptance item to a row of an image, a text and a second image, keeping one observable
 * slot for an in-progress flag. Setting the item sets bit 0x2 and schedules a rebind, while
 * setting the parent only stores it and schedules nothing. A change reported through slot 0 sets
 * bit 0x1. On bit 0x1, bit 0x2 or the full-invalidate bit 0x8, executeBindings drops the slot
 * registration and updates the first image. On 0x2 or 0x8 it clears the text and makes the second
 * image not visible.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.Observable;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningAcceptanceItemViewModel;
import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningFormalStore;
import com.brirolor.diadoc2.R;

public final class ItemDocumentSigningAcceptanceBindingImpl extends ItemDocumentSigningAcceptanceBinding {

    // views
    public final android.widget.ImageView mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.ImageView mboundView3;

    public ItemDocumentSigningAcceptanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four bound views at indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemDocumentSigningAcceptanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, index 0, for the in-progress flag.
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
        // Bit 0x8 makes the first pass run both update blocks.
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
            // Id 12 stores the parent without a dirty bit, so a new parent alone triggers no
            // rebind.
            this.mParent = (DocumentSigningFormalStore) variable;
        }
        else if (9 == variableId) {
            this.mItem = (DocumentSigningAcceptanceItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else {
            // Unknown ids return false, so the caller can tell the variable is not in this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsInProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsInProgress(androidx.databinding.ObservableBoolean ItemIsInProgress, int fieldId) {
        // Field id 0 means the whole observable changed. Returning true lets the base class
        // schedule a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsInProgressGetItemIsInProgressTrue = false;

        // Mask 0xb is 0x1, 0x2 and 0x8 together: an observed change, a new item or full
        // invalidation.
        if ((dirtyFlags & 0xbL) != 0) {


                // nothing is observed in slot 0, so the icon ends up hidden
                updateRegistration(0, (Observable) null);
                itemIsInProgressGetItemIsInProgressTrue = true;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdaptersKt.setIsHidden(this.mboundView1, itemIsInProgressGetItemIsInProgressTrue);
        }
        // Mask 0xa leaves out 0x1, so an in-progress change alone does not touch the text or the
        // second image.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, null);
            BindingAdaptersKt.setIsVisible(this.mboundView3, false);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
