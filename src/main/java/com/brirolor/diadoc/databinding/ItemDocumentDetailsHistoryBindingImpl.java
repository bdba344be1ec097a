/*
 * Binds a document history row by locating its views but writes no data into them. The constructor
 * maps seven slots and passes the comment container to the parent, setVariable stores the details
 * store under id 12, and executeBindings only clears the dirty flags. The flag word is still kept
 * under the binding's lock, so hasPendingBindings reports whether a bind is outstanding.
 */
package com.brirolor.diadoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsStore;
import com.brirolor.diadoc2.R;

public final class ItemDocumentDetailsHistoryBindingImpl extends ItemDocumentDetailsHistoryBinding {
    /**
     * Maps the history icon, organization, description, caption and comment ids to slots 2 to 6,
     * so mapBindings finds those views by id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.flDocumentHistoryIcon, 2);
        ItemDocumentDetailsHistoryBindingImpl.sViewsWithIds.put(R.id.tvDocumentHistoryOrganization, 3);
        ItemDocumentDetailsHistoryBindingImpl.sViewsWithIds.put(R.id.tvDocumentHistoryDescription, 4);
        ItemDocumentDetailsHistoryBindingImpl.sViewsWithIds.put(R.id.tvDocumentHistoryCaption, 5);
        ItemDocumentDetailsHistoryBindingImpl.sViewsWithIds.put(R.id.llDocumentHistoryComment, 6);
    }

    public long mDirtyFlags = -1L;

    public ItemDocumentDetailsHistoryBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, ItemDocumentDetailsHistoryBindingImpl.sViewsWithIds));
    }

    // Takes the views mapped once from the root layout.
    private ItemDocumentDetailsHistoryBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        // Slot 6 is the llDocumentHistoryComment view from sViewsWithIds; slots 0 and 1 hold the
        // tagged root and a frame layout whose tags are cleared next.
        super(dataBindingComponent, view, (LinearLayout) mapBindings[6]);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        ((FrameLayout) mapBindings[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag set here, and it keeps hasPendingBindings true until
            // executeBindings runs.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            // The store is kept without setting a flag or requesting a rebind, and executeBindings
            // does not read it.
            this.mVm = (DocumentDetailsStore) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole bind here; no view is written.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
