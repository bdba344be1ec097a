/*
 * Binds a contractor header row whose root is a single TextView. The constructor maps that one
 * view, tags the root with this binding and requests a full bind. setVariable accepts only id 9,
 * as the header item, and executeBindings copies the header's text into the view. A dirty-flag
 * word guarded by the binding's lock records what changed between these calls.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirolor.diadoc.presentation.screen.contractor.ContractorListEntityViewModel;
import com.brirolor.diadoc2.R;

public final class ItemContractorHeaderBindingImpl extends ItemContractorHeaderBinding {
    public final TextView mboundView0;
    /**
     * Bit 0x1 marks a new header item and bit 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1;

    public ItemContractorHeaderBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root);
        // One slot, holding the root TextView at index 0, found by binding tag.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        mboundView0 = (TextView)bindings[0];
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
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
            this.mItem = (ContractorListEntityViewModel.Header) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            this.notifyPropertyChanged(9);
            requestRebind();
        }
        else {
            // Any id other than 9 is reported as not handled, and no flag is set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final ContractorListEntityViewModel.Header headerItem = this.mItem;
        String headerTextText = null;
        if ((dirtyFlags & 0x3) != 0x0 && headerItem != null) {
            // A null item leaves the text null, so the view is cleared rather than keeping an
            // earlier header.
            headerTextText = headerItem.getText();
        }
        // Mask 0x3 covers both bits: after invalidateAll the flags are 2, and 2 & 3 = 2, so the
        // text is written even before any item is set.
        if ((dirtyFlags & 0x3) != 0x0) {
            TextViewBindingAdapter.setText(this.mboundView0, headerTextText);
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
