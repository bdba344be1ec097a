/*
 * Binds a single TextView to a HelpItem.Header by setting its text from the item's text resource
 * id. setVariable with id 9 stores the item and sets bit 0x1, invalidateAll sets 0x2, and
 * executeBindings applies the text whenever either bit is pending. Nothing is observed, so a later
 * change inside the same item appears only after another setVariable or invalidateAll.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.diadoc2.R;

public final class ViewHelpHeaderBindingImpl extends ViewHelpHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView0;

    public ViewHelpHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields one view: the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewHelpHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging root with this binding lets it be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 0x2 so that the first pass sets the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is handled inline. Any other id returns false and changes nothing.
        if (9 == variableId) {
            this.mItem = (com.brirolor.diadoc.presentation.screen.help.HelpItem.Header) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observables are registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps any change made during this pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTextRes = 0;
        com.brirolor.diadoc.presentation.screen.help.HelpItem.Header Item = mItem;

        // Mask 0x3 is item 0x1 and full refresh 0x2 combined.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read item.textRes
                    itemTextRes = Item.getTextRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText(int) resolves the resource id through the view's resources.
            this.mboundView0.setText(itemTextRes);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
