/*
 * Binds an attachment row to an AttachmentItemViewModel. The public constructor maps six view
 * slots from the root, and the private one hands three text views to the parent and records this
 * binding on the root. setVariable, invalidateAll and executeBindings share a dirty-flag word
 * guarded by the binding's own lock. A setter or an invalidation sets a bit and requests a rebind,
 * and executeBindings later takes and clears the bits in one locked step.
 */
package com.brirolor.diadoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.brirolor.diadoc.presentation.screen.document.create.AttachmentItemViewModel;
import com.brirolor.diadoc.presentation.screen.document.create.DocumentCreationStore;
import com.brirolor.diadoc2.R;

public final class ItemAttachmentBindingImpl extends ItemAttachmentBinding {
    /**
     * Gives the ivDelete and view ids slots 4 and 5 in the array mapBindings fills, so those views
     * are found by id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a new item and bit 0x4 a full invalidation; the -1 start value is replaced by
     * the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ivDelete, 4);
        sViewsWithIds.put(R.id.view, 5);
    }

    public ItemAttachmentBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Six slots: 0 to 3 for views located by binding tag, 4 and 5 for the ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Takes the views mapped once from the root layout.
    private ItemAttachmentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        tvAlert.setTag(null);
        tvFileName.setTag(null);
        tvSignature.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be fetched back from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // Without this first invalidation no flag would be set, and executeBindings would skip the
        // views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced; 4 falls inside the 0x5 mask
            // that executeBindings tests, so a full invalidation always reaches the view writes.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            this.mItem = (AttachmentItemViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            // Listeners on this binding learn that the item changed, then a rebind is requested;
            // ids other than 9 and 12 return false.
            this.notifyPropertyChanged(9);
            requestRebind();
        }
        else if (12 != variableId) {
            variableSet = false;
        }
        else {
            // The store is accepted but not bound by this layout.
            DocumentCreationStore store = (DocumentCreationStore) variable;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen in one locked block, so a setVariable arriving during the
            // bind sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final AttachmentItemViewModel attachmentItemViewModelItem = this.mItem;
        boolean tvAlertGone = false;
        String tvFileNameAttachmentName = null;

        // Mask 0x5 joins the item bit and the invalidation bit: after invalidateAll the flags are
        // 4, and 4 & 5 = 4, so the block runs.
        if ((dirtyFlags & 0x5) != 0x0) {
            tvAlertGone = false;
            BindingAdaptersKt.setIsVisible(this.tvAlert, tvAlertGone);
            TextViewBindingAdapter.setText(this.tvFileName, tvFileNameAttachmentName);
            TextViewBindingAdapter.setText(this.tvSignature, null);
            BindingAdaptersKt.setIsGone(this.tvSignature, false);
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
