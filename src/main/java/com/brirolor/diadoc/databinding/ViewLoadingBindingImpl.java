/*
 * Drives the visibility of the loading overlay's FrameLayout from a Boolean variable. setVariable
 * with id 8 stores the value and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings reads and clears the bits under the lock. When either bit is set, it passes the
 * unboxed flag to the setIsVisible adapter for the frame.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.diadoc2.R;

public final class ViewLoadingBindingImpl extends ViewLoadingBinding  {

    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ViewLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ViewLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered. Nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        if (8 == variableId) {
            // The field is typed Object, but the value is cast to Boolean here, so a non-null
            // value of any other type fails with a ClassCastException.
            this.mIsVisible = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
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
            mDirtyFlags = 0;
        }
        // The field is read once into a local before the flags are examined, so one pass works on
        // a single value.
        java.lang.Boolean isVisible = (java.lang.Boolean) mIsVisible;
        boolean unboxIsVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null value does not unbox. unboxIsVisible stays false, and the adapter
                // receives the same value as for an explicit false.
                if (isVisible != null) {
                    // read IsVisible
                    unboxIsVisible = isVisible;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ru.brirolor.livedata.BindingAdaptersKt.setIsVisible(this.mboundView0, unboxIsVisible);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVisible
        flag 1 (0x2L): null
    flag mapping end*/
}
