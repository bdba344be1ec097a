/*
 * Binds a Group item to a row of three views. The View at index 1 is shown only from position 1
 * onward. The TextView at index 2 shows the title and is gone when the title is empty. setVariable
 * stores the item, sets a dirty bit and schedules a rebind; executeBindings then takes and clears
 * the bits under the lock before touching views. Setters and the rebind pass share the flags, so
 * every read or write of them is synchronized.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaEntityViewModel;
import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentTypeViewModel;
import com.brirolor.diadoc2.R;

public final class ItemDocumentFilterDocumentMetaGroupBindingImpl extends ItemDocumentFilterDocumentMetaGroupBinding {

    // views
    public final android.view.View mboundView1;
    public final android.widget.TextView mboundView2;

    public ItemDocumentFilterDocumentMetaGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three bound views at indexes 0 to 2, with no included layouts and no views looked up by
        // id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemDocumentFilterDocumentMetaGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tagging the root lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial flags with bit 0x4, so the first pass binds every view
        // from the current item, which is still null at construction.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Variable id 9 is the item. Storing it sets bit 0x1, which the rebind pass tests together
        // with 0x4 as mask 0x5.
        if (9 == variableId) {
            this.mItem = (DocumentFilterDocumentMetaEntityViewModel.Group) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else if (12 == variableId) {
            // the parent is accepted but not bound
            DocumentFilterDocumentTypeViewModel parent = (DocumentFilterDocumentTypeViewModel) variable;
        }
        else {
            // Any other id returns false, so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringItemTitle = null;
        int itemPosition = 0;
        boolean booleanEmptyItemTitle = false;
        int integerOneItemPosition = 0;
        boolean booleanGreaterThanOrEqualItemPositionOne = false;
        com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaEntityViewModel.Group item = mItem;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the title null and the position 0, which hides the index-1
                // view and keeps the text view shown.
                if (item != null) {
                    // read item.title
                    androidStringItemTitle = item.title;
                    // read item.position
                    itemPosition = item.position;
                }


                // read item.title.empty
                booleanEmptyItemTitle = (androidStringItemTitle) != (null) ? androidStringItemTitle.isEmpty() : false;
                // read item.position >= 1
                integerOneItemPosition = 1;
                // For example, position 0 gives false and hides the index-1 view, while position 1
                // or more shows it. A null title counts as not empty, so the text view stays shown
                // with no text.
                booleanGreaterThanOrEqualItemPositionOne = (itemPosition) >= (integerOneItemPosition);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdaptersKt.setIsVisible(this.mboundView1, booleanGreaterThanOrEqualItemPositionOne);
            BindingAdaptersKt.setIsGone(this.mboundView2, booleanEmptyItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidStringItemTitle);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
