/*
 * Binds one TextView to the text resource of a DssOnboardingItem.Title "item" variable.
 * setVariable stores the item and sets dirty bit 0x1, invalidateAll resets the flags to 0x2, and
 * both then ask for a rebind. executeBindings takes and clears the flags under the object lock
 * and, if either bit is set, passes item.textRes to setText, or 0 when no item is set. Every read
 * and write of mDirtyFlags in the methods is done inside synchronized(this).
 */
package com.brirolor.diadoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.onboarding.dss.DssOnboardingItem;
import com.brirolor.diadoc2.R;

public final class ViewOboardingDssTitleBindingImpl extends ViewOboardingDssTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView mboundView0;

    public ViewOboardingDssTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The layout has one bound view, so mapBindings is asked for 1 slot, and slot 0 is the
        // root itself used as the TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding as a tag on the root under R.id.dataBinding lets code holding only
        // the view find the binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with the full-rebind bit;
                // 0x2 lies inside the 0x3 mask, so the next pass rewrites the text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the "item" variable
        if (9 == variableId) {
            this.mItem = (DssOnboardingItem.Title) variable;
            synchronized(this) {
                // Bit 0x1 marks the item as changed so executeBindings rereads textRes.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a change arriving during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        DssOnboardingItem.Title item = mItem;
        // item.textRes
        int itemTextRes = 0;

        // Mask 0x3 covers item (0x1) and full rebind (0x2); after only setVariable the flags are
        // 0x1, and 0x1 & 0x3 is 1, so the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.textRes
                    itemTextRes = item.textRes;
                }
        }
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
