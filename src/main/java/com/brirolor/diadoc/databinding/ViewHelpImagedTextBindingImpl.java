/*
 * Fills an image-and-text row from a HelpItem.ImagedText: the ImageView gets the item's drawable
 * and the TextView gets its text resource. setVariable with id 9 stores the item and sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings reads both item values once and applies them
 * together when either bit is set. The item itself is not observed.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.diadoc2.R;

public final class ViewHelpImagedTextBindingImpl extends ViewHelpImagedTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewHelpImagedTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three views: index 0 is the ConstraintLayout root, 1 is the ImageView and 2 is
        // the TextView. Indices 1 and 2 go to the base constructor as ivImage and tvText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewHelpImagedTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivImage.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the all-ones initial flags with 0x2 so that the first pass sets both views.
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
        // Only id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            this.mItem = (com.brirolor.diadoc.presentation.screen.help.HelpItem.ImagedText) variable;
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
        // Always false: nothing is registered, so no field change can reach this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable itemImage = null;
        int itemTextRes = 0;
        com.brirolor.diadoc.presentation.screen.help.HelpItem.ImagedText Item = mItem;

        // Mask 0x3 is item 0x1 or full refresh 0x2. Both values come from the same item in a
        // single pass.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read item.image
                    itemImage = Item.getImage();
                    // read item.textRes
                    itemTextRes = Item.getTextRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image and the text are always applied together, so neither can show a different
            // item than the other.
            this.ivImage.setImageDrawable(itemImage);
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
