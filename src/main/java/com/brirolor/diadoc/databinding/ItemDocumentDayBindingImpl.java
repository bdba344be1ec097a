/*
 * Binds a date header row in the document list. The constructor maps the LinearLayout root and one
 * TextView, tags the root with this binding and requests a full bind. setVariable accepts the date
 * item under id 9, and executeBindings copies the item's title field into the text view. Changes
 * between these calls are kept in a dirty-flag word guarded by the binding's lock.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryEntityViewModel;
import com.brirolor.diadoc2.R;

public final class ItemDocumentDayBindingImpl extends ItemDocumentDayBinding {
    public final TextView mboundView1;
    /**
     * Bit 0x1 marks a new date item and bit 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1;

    public ItemDocumentDayBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root);
        // Two slots: the root at index 0 and the title view at index 1, both found by binding tag.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            this.mItem = (DocumentCategoryEntityViewModel.Date) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            this.notifyPropertyChanged(9);
            this.requestRebind();
        }
        else {
            // Any id other than 9 returns false and leaves the flags untouched.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final DocumentCategoryEntityViewModel.Date mItem = this.mItem;
        String mboundView1AndroidTextString = null;
        if ((mDirtyFlags & 0x3) != 0x0 && mItem != null) {
            // The title is read as a public field; a null item leaves the text null, which clears
            // the view.
            mboundView1AndroidTextString = mItem.title;
        }
        // After invalidateAll the flags are 2, and 2 & 3 = 2, so the text is written even before
        // an item arrives.
        if ((mDirtyFlags & 0x3) != 0x0) {
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidTextString);
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
