/*
 * Binds an employee row: a letter text, a name text and a check-mark image that is visible when
 * the item is checked. setVariable marks the item (0x1) or the parent (0x2) and schedules a
 * rebind. executeBindings takes and clears the flags under the lock and rewrites the texts and the
 * image visibility when the item bit or the full-invalidation bit is set. Tapping anywhere on the
 * row calls the parent's selectEmployee with the current item.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.brirolor.diadoc.generated.callback.OnClickListener;
import com.brirolor.diadoc.presentation.screen.employee.EmployeeListEntityViewModel;
import com.brirolor.diadoc.presentation.screen.employee.EmployeeListViewModel;
import com.brirolor.diadoc2.R;

public final class ItemEmployeeBindingImpl extends ItemEmployeeBinding implements OnClickListener.Listener {

    /**
     * The bits are 0x1 for item changed, 0x2 for parent changed and 0x4 for full invalidation. The
     * initial -1 is replaced by 0x4 in the constructor.
     */
    public long mDirtyFlags = -1;
    public final FrameLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final AppCompatImageView mboundView3;
    public final OnClickListener mCallback66;

    public ItemEmployeeBindingImpl(DataBindingComponent bindings, View root) {
        super(bindings, root);
        // Four slots: root frame, letter text, name text and check image.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindings, root, 4, null, null);

        this.mboundView0 = (FrameLayout) mapBindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) mapBindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) mapBindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatImageView) mapBindings[3];
        this.mboundView3.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // A single click callback with source id 1, reused for every rebind of this row.
        this.mCallback66 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x4 matches both masks in executeBindings, so the first pass sets the root
                // listener and the row contents.
                mDirtyFlags = 0x4L;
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

    // binding variable ids: 9 = item, 12 = parent
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            this.mItem = (EmployeeListEntityViewModel.Item) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else if (12 == variableId) {
            this.mParent = (EmployeeListViewModel) variable;
            synchronized(this) {
                // The parent bit drives no view update; the click handler reads mParent live, so a
                // new parent applies to the next tap.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(12);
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
            // Flags set by another thread after this copy survive for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmployeeListEntityViewModel.Item item = mItem;
        boolean itemIsChecked = false;
        String itemName = null;
        String itemLetter = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item the texts are set to null and the check image is hidden.
                if (item != null) {
                    // read item.isChecked
                    itemIsChecked = item.isChecked();
                    // read item.name
                    itemName = item.getName();
                    // read item.letter
                    itemLetter = item.getLetter();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on full invalidation because the callback object never
            // changes.
            this.mboundView0.setOnClickListener(mCallback66);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemLetter);
            TextViewBindingAdapter.setText(this.mboundView2, itemName);
            BindingAdaptersKt.setIsVisible(this.mboundView3, itemIsChecked);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {

            final EmployeeListEntityViewModel.Item item = mItem;
            final EmployeeListViewModel parent = mParent;
 // Only the parent is null-checked; the current item, which may be null, is passed to
 // selectEmployee as is.
 if ((parent != null)) { parent.selectEmployee( item); }
    }
}
