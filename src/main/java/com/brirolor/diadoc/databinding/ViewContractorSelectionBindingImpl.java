/*
 * Binds a contractor selection layout that has only a root container. Variable id 4 is accepted
 * and cast to ContractorSelector, but the value is not stored, so nothing depends on it.
 * executeBindings only clears the dirty flags.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.document.create.selector.ContractorSelector;
import com.brirolor.diadoc2.R;

public final class ViewContractorSelectionBindingImpl extends ViewContractorSelectionBinding {

    public long mDirtyFlags = -1;

    public ViewContractorSelectionBindingImpl(DataBindingComponent bindings, View root) {
        super(bindings, root);
        // A single slot holding the root LinearLayout.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindings, root, 1, null, null);

        ((LinearLayout) mapBindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit ever set; executeBindings ignores which bits are set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // binding variable id 4 = contractorSelector; the value is only type-checked, not bound
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            // The cast throws ClassCastException for a value of another type; null passes.
            ContractorSelector contractorSelector = (ContractorSelector) variable;
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setContractorSelector() {}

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
}
