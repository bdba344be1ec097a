/*
 * Binds one numbered help entry to its layout: the entry's number is shown as text in tvNumber and
 * its string resource in tvText. setVariable stores the entry and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and both ask for a rebind. executeBindings then takes and clears the
 * dirty bits under the object lock and writes both views whenever either bit is set. mDirtyFlags
 * is the only state these calls share, and hasPendingBindings reports whether it is non-zero.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.diadoc2.R;

public final class ViewHelpNumberedTextBindingImpl extends ViewHelpNumberedTextBinding  {

    /**
     * Maps the ivDot view to slot 3 of the bindings array so mapBindings can place it, though no
     * field in this class keeps it.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDot, 3);
    }

    public ViewHelpNumberedTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 is the ConstraintLayout root, 1 is tvNumber, 2 is tvText and 3
        // is ivDot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ViewHelpNumberedTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvNumber.setTag(null);
        this.tvText.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after the view fields are assigned, so the first binding pass has views to
        // write into.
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
        // 9 is the only variable id accepted here. Any other id leaves the state unchanged and
        // returns false.
        if (9 == variableId) {
            this.mItem = (com.brirolor.diadoc.presentation.screen.help.HelpItem.NumberedText) variable;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are cleared inside the lock, a setVariable that arrives during
            // binding sets its bit for the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        int itemTextRes = 0;
        int itemNumber = 0;
        com.brirolor.diadoc.presentation.screen.help.HelpItem.NumberedText item = mItem;
        java.lang.String tvNumberJavaLangStringItemNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both values stay 0, so tvNumber shows "0". An item with number
                // 3 is turned into "3" by String.valueOf.
                if (item != null) {
                    // read item.textRes
                    itemTextRes = item.getTextRes();
                    // read item.number
                    itemNumber = item.getNumber();
                }


                // read String.valueOf(item.number)
                tvNumberJavaLangStringItemNumber = java.lang.String.valueOf(itemNumber);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, tvNumberJavaLangStringItemNumber);
            this.tvText.setText(itemTextRes);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
