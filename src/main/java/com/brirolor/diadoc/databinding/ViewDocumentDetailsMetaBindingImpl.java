/*
 * Binds the document details meta section: a root container, a frame and a text view that works as
 * a clickable control. setVm stores the store and marks bit 0x1, but executeBindings acts only on
 * the full-invalidation bit 0x2 and attaches the click listener. Later store changes still take
 * effect because the click handler reads mVm when clicked. A click calls navigateOriginalDocument
 * on the current store, or does nothing when none is set.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.generated.callback.OnClickListener;
import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsStore;
import com.brirolor.diadoc2.R;

public final class ViewDocumentDetailsMetaBindingImpl extends ViewDocumentDetailsMetaBinding implements OnClickListener.Listener {

    public long mDirtyFlags = -1;
    public final TextView mboundView2;
    public final OnClickListener mCallback44;

    public ViewDocumentDetailsMetaBindingImpl(DataBindingComponent bindings, View root) {
        super(bindings, root);
        // Three slots: root LinearLayout, FrameLayout and the clickable text view.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindings, root, 3, null, null);

        ((LinearLayout) mapBindings[0]).setTag(null);
        ((FrameLayout) mapBindings[1]).setTag(null);
        this.mboundView2 = (TextView) mapBindings[2];
        this.mboundView2.setTag(null);

        root.setTag(R.id.dataBinding, this);
        this.mCallback44 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-invalidation bit; 0x1 belongs to vm.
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

    // binding variable id 13 = vm
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            // Casts and delegates to setVm, so both ways of setting the store share the same
            // flagging and rebind.
            setVm((DocumentDetailsStore) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(DocumentDetailsStore Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // No view reads vm during binding, so this bit alone changes nothing on screen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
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
            // Reset under the lock so flags raised by setVm during binding survive to the next
            // pass.
            mDirtyFlags = 0;
        }
        // Example: after setVm only, the flags are 0x1, and 0x1 & 0x2 is zero, so the listener is
        // not reattached; it was already set by the constructor's invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback44);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {

            final DocumentDetailsStore vm = mVm;
 // A null store makes the click a no-op.
 if ((vm != null)) { vm.navigateOriginalDocument(); }
    }
}
