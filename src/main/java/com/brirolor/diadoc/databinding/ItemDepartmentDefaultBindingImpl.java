/*
 * Binds the default department row and turns a tap on it into a selection on the parent list.
 * setVariable stores the item under id 9 or the parent under id 12 and sets a dirty bit, and
 * executeBindings writes the item's name and checked state into the views. The click callback
 * forwards the current item to the parent. The flag word is read and written under the binding's
 * lock, while the item and parent fields are shared by all three paths.
 */
package com.brirolor.diadoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.brirolor.diadoc.generated.callback.OnClickListener;
import com.brirolor.diadoc.presentation.screen.department.DepartmentListEntityViewModel;
import com.brirolor.diadoc.presentation.screen.department.DepartmentListViewModel;
import com.brirolor.diadoc2.R;

public final class ItemDepartmentDefaultBindingImpl extends ItemDepartmentDefaultBinding implements OnClickListener.Listener {
    /**
     * Gives the tvDivider id slot 3 in the mapped array, so that view is found by id rather than
     * by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.tvDivider, 3);
    }

    public final ConstraintLayout mboundView0;
    public final OnClickListener mCallback71;
    /**
     * Bits: 0x1 new item, 0x2 new parent, 0x4 full invalidation.
     */
    public long mDirtyFlags = -1;

    public ItemDepartmentDefaultBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Takes the views mapped once from the root layout.
    private ItemDepartmentDefaultBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (TextView) bindings[1]);
        this.ivIcon.setTag(null);
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag(null);
        this.tvTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One listener with source id 1 is created here and kept, so executeBindings attaches the
        // same object each time.
        this.mCallback71 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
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
            this.mItem = (DepartmentListEntityViewModel.Default) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            this.notifyPropertyChanged(9);
            this.requestRebind();
        }
        else if (12 != variableId) {
            variableSet = false;
        }
        else {
            // executeBindings does not read the parent; it is used only when the row is clicked.
            this.mParent = (DepartmentListViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            this.notifyPropertyChanged(12);
            this.requestRebind();
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId) {
        // Item and parent are read at click time, so the latest values set are the ones used; with
        // no parent the click does nothing, and a null item is passed through as is.
        final DepartmentListEntityViewModel.Default mItem = this.mItem;
        final DepartmentListViewModel mParent = this.mParent;
        if (mParent != null) {
            mParent.selectDepartment(mItem);
        }
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final DepartmentListEntityViewModel.Default mItem = this.mItem;
        boolean ivIconGone = false;
        String tvTitleName = null;
        if ((mDirtyFlags & 0x5) != 0x0 && mItem != null) {
            // The checked flag goes to setIsVisible for the icon; with a null item, false is
            // passed and the title text is null.
            ivIconGone = mItem.isChecked();
            tvTitleName = mItem.getName();
        }
        // Mask 0x5 leaves out the parent bit: setting only the parent gives flags 2, and 2 & 5 =
        // 0, so the icon and title are not rewritten.
        if ((mDirtyFlags & 0x5) != 0x0) {
            BindingAdaptersKt.setIsVisible(this.ivIcon, ivIconGone);
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleName);
        }
        // The listener is attached only on a full invalidation, which the constructor triggers
        // once; later item or parent changes leave it in place.
        if ((mDirtyFlags & 0x4) != 0x0) {
            this.mboundView0.setOnClickListener(this.mCallback71);
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
