/*
 * Binds a document-type item to a single TextView inside a FrameLayout, keeping one observable
 * slot for an in-progress flag. Setting the item sets bit 0x2 and schedules a rebind. The parent
 * is stored with no dirty bit, and a change through slot 0 sets bit 0x1. On 0x1, 0x2 or the
 * full-invalidate bit 0x8, executeBindings clears slot 0 and places the unchecked-dot drawable at
 * the text's end edge. On 0x2 or 0x8 it clears the text.
 */
package com.brirolor.diadoc.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirolor.diadoc.presentation.screen.document.signing.acceptance.DocumentSigningAcceptanceStore;
import com.brirolor.diadoc.presentation.screen.document.signing.acceptance.DocumentTypeItemVM;
import com.brirolor.diadoc2.R;

public final class ItemDocumentSigningAcceptanceDocumentTypeBindingImpl extends ItemDocumentSigningAcceptanceDocumentTypeBinding {

    // views
    public final android.widget.TextView mboundView1;

    public ItemDocumentSigningAcceptanceDocumentTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two bound views: the root at index 0 and the TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemDocumentSigningAcceptanceDocumentTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 0x8 makes the first pass set both the drawable and the text.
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
            // Storing the parent sets no bit, so it never causes a rebind by itself.
            this.mParent = (DocumentSigningAcceptanceStore) variable;
        }
        else if (9 == variableId) {
            this.mItem = (DocumentTypeItemVM) variable;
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
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsInProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsInProgress(androidx.databinding.ObservableBoolean ItemIsInProgress, int fieldId) {
        // Any change of the whole observable, field id 0, sets bit 0x1 and returns true so a
        // rebind is scheduled.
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
        android.graphics.drawable.Drawable androidDrawableDrawableDrawableIcDotUnchecked = null;

        if ((dirtyFlags & 0xbL) != 0) {


                updateRegistration(0, (Observable) null);
            if((dirtyFlags & 0xbL) != 0) {
                        dirtyFlags |= 0x10L;
            }
            // The drawable is loaded again on every pass that reaches this block, using the text
            // view's context for theme and density.
            androidDrawableDrawableDrawableIcDotUnchecked = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.ic_dot_unchecked);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // set the end drawable, keeping the other compound drawables
            androidDrawableDrawableDrawableIcDotUnchecked.setBounds(0, 0, androidDrawableDrawableDrawableIcDotUnchecked.getIntrinsicWidth(), androidDrawableDrawableDrawableIcDotUnchecked.getIntrinsicHeight());
            // setCompoundDrawablesRelative draws each drawable at its own bounds, which is why the
            // bounds are first set to the intrinsic size. Without them the drawable would have
            // zero size.
            Drawable[] compoundDrawablesRelative = this.mboundView1.getCompoundDrawablesRelative();
            // The array order is start, top, end, bottom, so index 2 is the end slot.
            this.mboundView1.setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1],
                    androidDrawableDrawableDrawableIcDotUnchecked, compoundDrawablesRelative[3]);
        }
        // Only an item change or full invalidation clears the text; an in-progress change alone
        // leaves it as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, null);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
