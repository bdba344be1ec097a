/*
 * Binds a department details row from a DepartmentDetailsItemViewModel. The constructor maps five
 * tagged views and requests a full bind, and setVariable stores the item under id 9 and marks bit
 * 0x1. executeBindings reads the name, root flag and requisites once and applies them to the icon,
 * the divider and both texts. The dirty-flag word, guarded by the binding's lock, is the state
 * these calls share.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.brirolor.diadoc.presentation.screen.department.DepartmentDetailsItemViewModel;
import com.brirolor.diadoc2.R;

public final class ItemDepartmentLeafBindingImpl extends ItemDepartmentLeafBinding {
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1;

    public ItemDepartmentLeafBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Five slots, all located by binding tag, so no id table is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // Takes the views mapped once from the root layout.
    private ItemDepartmentLeafBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (View) bindings[1]);
        this.ivTitleIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvRequisites.setTag(null);
        this.tvTitle.setTag(null);
        this.vDivider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
            this.mItem = (DepartmentDetailsItemViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            this.notifyPropertyChanged(9);
            this.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final DepartmentDetailsItemViewModel mItem = this.mItem;
        String s = null;
        CharSequence name = null;
        boolean ivTitleIconGone = false;
        boolean booleanTvRequisitesString = false;
        // Mask 0x3 covers both bits, so a new item and a full invalidation take the same path.
        if ((mDirtyFlags & 0x3) != 0x0) {
            // With a null item every value keeps its default: null texts and false flags.
            if (mItem != null) {
                name = mItem.getName();
                ivTitleIconGone = mItem.isRoot();
                s = mItem.getRequisites();
            }
            // Visibility of the requisites follows their length: null gives 0 and passes false to
            // setIsVisible, while a 12-character string gives 12 > 0 and passes true.
            int length = 0;
            if (s != null) {
                length = s.length();
            }
            booleanTvRequisitesString = (length > 0);
        }
        if ((mDirtyFlags & 0x3) != 0x0) {
            BindingAdaptersKt.setIsVisible(this.ivTitleIcon, ivTitleIconGone);
            TextViewBindingAdapter.setText(this.tvRequisites, s);
            BindingAdaptersKt.setIsVisible(this.tvRequisites, booleanTvRequisitesString);
            TextViewBindingAdapter.setText(this.tvTitle, (CharSequence) name);
            // The same isRoot value goes to setIsVisible for the icon and to setIsGone for the
            // divider, so both follow it.
            BindingAdaptersKt.setIsGone(this.vDivider, ivTitleIconGone);
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
