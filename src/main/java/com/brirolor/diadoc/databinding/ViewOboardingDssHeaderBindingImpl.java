/*
 * Puts the string resource of an onboarding header item into the layout's root TextView.
 * setVariable with id 9 stores the item and sets dirty bit 0x1, invalidateAll sets bit 0x2, and
 * both request a rebind. executeBindings snapshots and clears the bits under the lock and sets the
 * text when either bit is set.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.diadoc2.R;

public final class ViewOboardingDssHeaderBindingImpl extends ViewOboardingDssHeaderBinding  {

    // views
    @NonNull
    public final android.widget.TextView mboundView0;

    public ViewOboardingDssHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ViewOboardingDssHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // The root view is the only mapped slot, and it is itself the TextView.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x2, so the first pass writes the text even before any item is given.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            this.mItem = (com.brirolor.diadoc.presentation.screen.onboarding.dss.DssOnboardingItem.Header) variable;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so field changes are ignored and cause no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are cleared under the lock, a change made during binding is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        int itemTextRes = 0;
        com.brirolor.diadoc.presentation.screen.onboarding.dss.DssOnboardingItem.Header item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no item, the resource id stays 0.
                if (item != null) {
                    // read item.textRes
                    itemTextRes = item.textRes;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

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
