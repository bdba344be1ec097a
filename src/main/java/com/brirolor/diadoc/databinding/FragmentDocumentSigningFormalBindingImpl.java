/*
 * Binds the formal document-signing screen, which tracks no observable fields, to two ItemBinding
 * variables. Each setter stores its value, ORs a dirty bit into mDirtyFlags (0x2 for mVm, 0x4 for
 * mBinding, 0x8 meaning rebind everything) and asks for a rebind. executeBindings then takes the
 * flags and resets them to zero under the lock. It hands each ItemBinding to
 * BindingRecyclerViewAdapters.setAdapter only when that variable's bit or the full-rebind bit is
 * set, and the full-rebind pass also turns off nested scrolling on both views.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.diadoc.presentation.screen.document.signing.DocumentSigningFormalStore;
import com.brirolor.diadoc2.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class FragmentDocumentSigningFormalBindingImpl extends FragmentDocumentSigningFormalBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 8 before any
     * binding runs.
     */
    public long mDirtyFlags = -1;

    public FragmentDocumentSigningFormalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills eight slots: tagged views by their index and, through sViewsWithIds,
        // the toolbar at 6 and the scroll view at 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentDocumentSigningFormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[5]);

        androidx.core.widget.NestedScrollView nsvScroll = (androidx.core.widget.NestedScrollView) bindings[7];
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) bindings[6];
        androidx.coordinatorlayout.widget.CoordinatorLayout docCreationContainer = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tag frees the view's tag once the view has been captured in the bindings
        // array.
        docCreationContainer.setTag(null);
        android.widget.LinearLayout llContentAndAttachmentsContainer = (android.widget.LinearLayout) bindings[1];
        llContentAndAttachmentsContainer.setTag(null);
        android.widget.LinearLayout llReceiversContainer = (android.widget.LinearLayout) bindings[2];
        llReceiversContainer.setTag(null);
        android.widget.LinearLayout llSendingContainer = (android.widget.LinearLayout) bindings[4];
        llSendingContainer.setTag(null);
        this.btnAttachFile.setTag(null);
        this.pb.setTag(null);
        // Storing this under R.id.dataBinding lets the binding be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.nsvScroll, 7);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so only the full-rebind bit 0x8 remains; the masks 0xa
            // and 0xc both include it, so every block in executeBindings runs on the next pass.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (13 == variableId) {
                // The store is accepted but not bound by this layout
                DocumentSigningFormalStore store = (DocumentSigningFormalStore) variable;
            }
            else if (3 == variableId) {
                mVm = (ItemBinding) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(3);
                requestRebind();
            }
            else if (1 == variableId) {
                mBinding = (ItemBinding) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(1);
                requestRebind();
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding vm = (ItemBinding) this.mVm;
        ItemBinding binding = this.mBinding;

        // Example: after only mVm changes the flags are 0x2; 0x2 & 0xa is nonzero so this adapter
        // is reset, while 0x2 & 0xc is zero so the next block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
                    BindingRecyclerViewAdapters.setAdapter((RecyclerView) this.pb, vm, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                    BindingRecyclerViewAdapters.setAdapter((RecyclerView) this.btnAttachFile, binding, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // View.setNestedScrollingEnabled exists from API level 21, so older devices skip
                // these calls; they run only on a full rebind.
                if (getBuildSdkInt() >= 21) {

                    this.btnAttachFile.setNestedScrollingEnabled(false);
                    this.pb.setNestedScrollingEnabled(false);
                }
        }
    }
}
