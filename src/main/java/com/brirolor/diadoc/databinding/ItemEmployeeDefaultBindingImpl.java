/*
 * Binds the default entry row of the employee list: a name text and a check-mark image visible
 * when the entry is checked. setVariable records the item (0x1) or the parent (0x2) and schedules
 * a rebind. executeBindings consumes the flags under the lock, refreshing the text and the image
 * on an item change or full invalidation. A tap on the row calls the parent's selectEmployee with
 * this entry.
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

public final class ItemEmployeeDefaultBindingImpl extends ItemEmployeeDefaultBinding implements OnClickListener.Listener {

    /**
     * 0x1 is item, 0x2 is parent and 0x4 is full invalidation; the -1 start value is overwritten
     * by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1;
    public final FrameLayout mboundView0;
    public final TextView mboundView1;
    public final AppCompatImageView mboundView2;
    public final OnClickListener mCallback40;

    public ItemEmployeeDefaultBindingImpl(DataBindingComponent bindings, View root) {
        super(bindings, root);
        // Three slots: root frame, name text and check image.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindings, root, 3, null, null);

        this.mboundView0 = (FrameLayout) mapBindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) mapBindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) mapBindings[2];
        this.mboundView2.setTag(null);

        root.setTag(R.id.dataBinding, this);
        this.mCallback40 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Setting 0x4 alone is enough for a full refresh because it matches both the 0x5
                // and the 0x4 masks below.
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
            this.mItem = (EmployeeListEntityViewModel.Default) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else if (12 == variableId) {
            this.mParent = (EmployeeListViewModel) variable;
            synchronized(this) {
                // No view depends on the parent, so this bit never triggers a view update by
                // itself.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock pairs with the ORs in setVariable so no change is dropped
            // between reading and resetting the flags.
            mDirtyFlags = 0;
        }
        EmployeeListEntityViewModel.Default item = mItem;
        boolean itemIsChecked = false;
        String itemName = null;

        // Example: after invalidateAll the flags are 0x4; 0x4 & 0x5 is not zero, so the name and
        // check state are applied, and 0x4 & 0x4 is not zero, so the listener is set as well.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null item leaves the name null and the check image hidden.
                if (item != null) {
                    // read item.isChecked
                    itemIsChecked = item.isChecked();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
            BindingAdaptersKt.setIsVisible(this.mboundView2, itemIsChecked);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {

            final EmployeeListEntityViewModel.Default item = mItem;
            final EmployeeListViewModel parent = mParent;
 // The click is dropped without a parent; the item is passed even when null.
 if ((parent != null)) { parent.selectEmployee( item); }
    }
}
