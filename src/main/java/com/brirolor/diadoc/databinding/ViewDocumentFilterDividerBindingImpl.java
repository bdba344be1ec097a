/*
 * Shows or hides one divider view from a nullable Boolean. setEnabled stores the value, sets bit
 * 0x1 and requests a rebind, and executeBindings unboxes the value and passes the result to
 * setIsVisible. Nothing is observed, so only setEnabled, setVariable or invalidateAll lead to an
 * update.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.brirolor.diadoc2.R;

public final class ViewDocumentFilterDividerBindingImpl extends ViewDocumentFilterDividerBinding  {

    // views
    public final View mboundView0;

    public ViewDocumentFilterDividerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ViewDocumentFilterDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; mask 0x3 in executeBindings accepts it or the
                // enabled bit.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable and routes to setEnabled; any other id returns false.
        if (6 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the base was given no slots and there is nothing to track.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = mEnabled;
        boolean viewdatabindingExpressionTriggerEnabledFalse = false;


        // safeUnbox maps null to false, so setIsVisible receives true only for an explicit TRUE;
        // for example, null gives false and Boolean.FALSE gives false.
        if ((dirtyFlags & 0x3L) != 0) {



                // read safeUnbox(enabled) == true
                viewdatabindingExpressionTriggerEnabledFalse = (androidx.databinding.ViewDataBinding.safeUnbox(enabled)) == (true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setIsVisible(this.mboundView0, viewdatabindingExpressionTriggerEnabledFalse);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): null
    flag mapping end*/
}
