/*
 * Binds a list row that shows the loading or error state of a document category. A progress bar is
 * visible while loading, and a text view and a button are visible on error. setVariable stores the
 * item state (flag 0x1) or the parent view model (flag 0x2) and schedules a rebind.
 * executeBindings then reads and clears the dirty flags under the instance lock and updates only
 * the views whose inputs changed. A button click goes through the shared OnClickListener to
 * _internalCallbackOnClick, which asks the parent's action processor to fetch the next chunk using
 * the current filter and the item's cursor.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.google.android.material.button.MaterialButton;
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter;
import com.brirolor.diadoc.generated.callback.OnClickListener;
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryEntityViewModel;
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryListCursor;
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryViewModel;
import com.brirolor.diadoc2.R;

public final class ItemDocumentStateBindingImpl extends ItemDocumentStateBinding implements OnClickListener.Listener {

    /**
     * The bits are 0x1 for item changed, 0x2 for parent changed and 0x4 for full invalidation. The
     * field starts at -1, with every bit set, until the constructor's invalidateAll replaces it
     * with 0x4.
     */
    public long mDirtyFlags = -1;
    public final ProgressBar mboundView1;
    public final TextView mboundView2;
    public final MaterialButton mboundView3;
    /**
     * Click callback with source id 1; it is created once and the same instance is attached on
     * each full rebind.
     */
    public final OnClickListener mCallback6;

    public ItemDocumentStateBindingImpl(DataBindingComponent bindings, View root) {
        super(bindings, root);
        // Collects the 4 views of the layout into slots 0 to 3; the casts below depend on this
        // order: container, progress bar, text, button.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindings, root, 4, null, null);

        ((LinearLayout) mapBindings[0]).setTag(null);
        this.mboundView1 = (ProgressBar) mapBindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) mapBindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MaterialButton) mapBindings[3];
        this.mboundView3.setTag(null);

        // Stores this binding on the root view's dataBinding tag so the binding can be looked up
        // from the view.
        root.setTag(R.id.dataBinding, this);
        this.mCallback6 = new OnClickListener(this, 1);
        // Schedules the first executeBindings, which attaches the click listener because bit 0x4
        // is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs the flags. 0x4 falls inside both masks used by
                // executeBindings (0x5 and 0x4), so a full invalidation reapplies visibility and
                // the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setVariable or invalidateAll until executeBindings resets the
            // flags to zero.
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
            this.mItem = (DocumentCategoryEntityViewModel.State) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            // Only schedules the work; the views change when executeBindings runs.
            super.requestRebind();
        }
        else if (12 == variableId) {
            this.mParent = (DocumentCategoryViewModel) variable;
            synchronized(this) {
                // Bit 0x2 is outside both masks in executeBindings, so setting only the parent
                // updates no view; the click handler reads mParent at click time instead.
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
        // No observable fields are tracked, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setVariable call made during
            // binding sets new flags for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocumentCategoryEntityViewModel.State item = mItem;
        boolean itemIsError = false;
        boolean itemIsLoading = false;

        // Mask 0x5 means item changed or full invalidation. For example, setVariable(9, state)
        // gives flags 0x1; 0x1 & 0x5 is not zero, so visibility is refreshed, while 0x1 & 0x4 is
        // zero, so the listener is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item both flags stay false, which hides all three views.
                if (item != null) {
                    // read item.isError
                    itemIsError = item.isError;
                    // read item.isLoading
                    itemIsLoading = item.isLoading;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdaptersKt.setIsVisible(this.mboundView1, itemIsLoading);
            BindingAdaptersKt.setIsVisible(this.mboundView2, itemIsError);
            // The text and the button use the same error flag, so they are always shown or hidden
            // together.
            BindingAdaptersKt.setIsVisible(this.mboundView3, itemIsError);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {

            final DocumentCategoryEntityViewModel.State item = mItem;
            final DocumentCategoryViewModel parent = mParent;
 // A click is ignored unless both parent and item are set; sourceId is not checked because this
 // binding has a single callback.
 if ((parent != null)) { if ((item != null)) {
            DocumentCategoryListCursor cursor = item.cursor;
            // The filter is read when the button is clicked, so the fetch uses the holder's value
            // at that moment rather than at bind time.
            DocumentFilter filter = parent.filterHolder.get();
            parent.documentCategoryActionProcessor.pushFetchChunk(filter, cursor);
 } }
    }
}
