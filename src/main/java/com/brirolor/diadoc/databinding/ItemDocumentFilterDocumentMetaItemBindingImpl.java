/*
 * Binds an Item to a clickable row. The TextView at index 1 shows the title, the image at index 2
 * is hidden unless the item is checked, and a click on the root FrameLayout passes the current
 * item to the handler function. Bits 0x1, 0x2 and 0x4 mark a handler change, an item change and
 * full invalidation; executeBindings snapshots and clears them under the lock. The click listener
 * is built once in the constructor and reads mHandler and mItem only when tapped, so a later
 * handler change needs no view update.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.brirolor.diadoc.generated.callback.OnClickListener;
import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaEntityViewModel;
import com.brirolor.diadoc2.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemDocumentFilterDocumentMetaItemBindingImpl extends ItemDocumentFilterDocumentMetaItemBinding implements com.brirolor.diadoc.generated.callback.OnClickListener.Listener {

    // views
    public final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // listeners
    public final OnClickListener mCallback30;

    public ItemDocumentFilterDocumentMetaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps three views at indexes 0 to 2, with no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemDocumentFilterDocumentMetaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback30 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4, so the first pass attaches the click listener and binds the title and
        // check state.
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
        // Id 7 is the handler. Its bit 0x1 is never tested in executeBindings, because the click
        // path reads mHandler directly.
        if (7 == variableId) {
            this.mHandler = (Function1<DocumentFilterDocumentMetaEntityViewModel.Item, Unit>) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else if (9 == variableId) {
            this.mItem = (DocumentFilterDocumentMetaEntityViewModel.Item) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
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
            mDirtyFlags = 0;
        }
        boolean booleanIsCheckedItem = false;
        boolean booleanNotIsCheckedItem = false;
        java.lang.String androidStringItemTitle = null;
        com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaEntityViewModel.Item item = mItem;

        // Mask 0x6 covers an item change or full invalidation. A null item yields a null title and
        // an unchecked state, so the image is hidden.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.title
                    androidStringItemTitle = item.title;
                    // read item.isChecked
                    booleanIsCheckedItem = item.isChecked();
                }
                // read !item.isChecked
                booleanNotIsCheckedItem = !booleanIsCheckedItem;
        }
        // The listener is attached only on full invalidation and stays on the view afterwards.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidStringItemTitle);
            // isChecked true gives hidden false, so the check image shows; false hides it.
            BindingAdaptersKt.setIsHidden(this.mboundView2, booleanNotIsCheckedItem);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        kotlin.jvm.functions.Function1<com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaEntityViewModel.Item, kotlin.Unit> handler = mHandler;
        // item
        com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaEntityViewModel.Item item = mItem;


        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler a click does nothing; with one, the item is passed even if it is null.
        if (handlerJavaLangObjectNull) {


            handler.invoke(item);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
