/*
 * Concrete binding for the document-details sum layout. It maps one view, the root LinearLayout,
 * tags the root with itself and keeps only the dirty-flag bookkeeping, because no expression is
 * bound. Handing it a store through setVariable or setVm marks nothing dirty, and executeBindings
 * only clears the flags.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsStore;
import com.brirolor.diadoc2.R;

public final class ViewDocumentDetailsSumBindingImpl extends ViewDocumentDetailsSumBinding  {

    public ViewDocumentDetailsSumBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings looks for one bound view, and slot 0 is the root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ViewDocumentDetailsSumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets it be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag used here; any non-zero value makes hasPendingBindings
                // report true until executeBindings runs.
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
        // Id 13 routes to setVm; any other id returns false to tell the caller the variable is not
        // part of this layout.
        if (13 == variableId) {
            setVm((DocumentDetailsStore) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(DocumentDetailsStore Vm) {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
