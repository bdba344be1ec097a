/*
 * Shows the string resource of one help text item in tvText. setVariable with id 9 stores the item
 * and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings
 * takes and clears the bits under the lock and writes tvText when either bit is set.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.diadoc2.R;

public final class ViewHelpTextBindingImpl extends ViewHelpTextBinding  {

    public ViewHelpTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot is mapped, the root view, which is itself tvText. No extra ids are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ViewHelpTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[0]
            );
        // Clears the layout tag that was used to locate the view, then stores this binding on the
        // root for later lookup.
        this.tvText.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        // Stays true until executeBindings clears the bits. A new binding is pending from its
        // constructor on, because invalidateAll sets 0x2 there.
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
            this.mItem = (com.brirolor.diadoc.presentation.screen.help.HelpItem.Text) variable;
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
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTextRes = 0;
        com.brirolor.diadoc.presentation.screen.help.HelpItem.Text item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the resource id stays 0 for the setText call below.
                if (item != null) {
                    // read item.textRes
                    itemTextRes = item.getTextRes();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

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
