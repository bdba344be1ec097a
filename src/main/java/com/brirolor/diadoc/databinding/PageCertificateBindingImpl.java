/*
 * Binds the certificate page layout: a root scroll view and a text view found by its id through
 * sViewsWithIds. No binding variables are stored, so executeBindings only clears the dirty flag
 * and never writes to the text view.
 */
package com.brirolor.diadoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc2.R;

public final class PageCertificateBindingImpl extends PageCertificateBinding {

    /**
     * Maps the tvCertificate id to slot 1, so mapBindings finds that view by id and hands it to
     * the base class field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvCertificate, 1);
    }

    public long mDirtyFlags = -1;

    public PageCertificateBindingImpl(DataBindingComponent bindings, View root) {
        // Two slots: 0 is the root scroll view and 1 is the certificate text view.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2, null, sViewsWithIds));
    }

    private PageCertificateBindingImpl(DataBindingComponent bindings, View root, Object[] mapBindings) {
        super(bindings, root, (TextView) mapBindings[1]
        );

        ((NestedScrollView) mapBindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // The only flag bit; there are no variables to mark individually.
                mDirtyFlags = 0x1L;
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

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for every variable id while storing nothing.
            return variableSet;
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
}
