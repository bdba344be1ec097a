/*
 * Drives a document-status filter screen from its view model. Two booleans show or hide an
 * empty-result TextView and a ProgressBar, and a RecyclerView takes its adapter from an entity
 * list and scrolls to a position that list exposes. Changes arrive through setVm, setBinding or
 * onFieldChange, and each of these only ORs a bit into mDirtyFlags. executeBindings then snapshots
 * and clears the bits and updates only the views whose mask overlaps them. Slot 3 observes an
 * object reached through slot 1's list, so the position is looked up again whenever the list or
 * view model changes.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.brirolor.livedata.BindingAdaptersKt;
import com.brirolor.diadoc.presentation.widget.AsyncDiffScrollableList;
import com.brirolor.diadoc2.R;

public final class FragmentDocumentsFilterDocumentStatusBindingImpl extends FragmentDocumentsFilterDocumentStatusBinding {

    /**
     * The toolbar has an id but no bound expression. It is mapped to index 4, after the
     * expression-bound views 0 to 3, which is why five slots are scanned.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.ProgressBar mboundView3;

    public FragmentDocumentsFilterDocumentStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5
                , null, sViewsWithIds));
    }
    private FragmentDocumentsFilterDocumentStatusBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slot 1 is the RecyclerView and slot 4 the toolbar found through sViewsWithIds; slots 2
        // and 3 are the TextView and ProgressBar assigned below.
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.rvDateOptions.setTag(null);
        // Tagging the root with this instance lets the binding be found again from its view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidation flag. Every view mask (0x51, 0x54, 0x5a, 0x72)
                // contains it, so each view rebinds.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 goes to setVm and id 2 to setBinding, matching what those setters pass to
        // notifyPropertyChanged. Other ids report false.
        if (13 == variableId) {
            setVm((com.brirolor.diadoc.presentation.screen.documents.filter.status.DocumentFilterDocumentStatusViewModel) variable);
        }
        else if (2 == variableId) {
            setBinding((me.tatarka.bindingcollectionadapter2.ItemBinding<com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaEntityViewModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brirolor.diadoc.presentation.screen.documents.filter.status.DocumentFilterDocumentStatusViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The view-model bit 0x10 is in every view mask, so a new view model refreshes all
            // four views and re-registers every slot.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setBinding(@Nullable me.tatarka.bindingcollectionadapter2.ItemBinding<com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaEntityViewModel> Binding) {
        this.mBinding = Binding;
        synchronized(this) {
            // 0x20 is only in masks 0x7a and 0x72. The list is read again and the adapter re-set,
            // but no scroll happens.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration: 0 isLoading, 1 entities, 2 isSearchEmpty, 3 the
        // entity list's position.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmEntities((AsyncDiffScrollableList) object, fieldId);
            case 2 :
                return onChangeVmIsSearchEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmEntitiesPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmEntities(AsyncDiffScrollableList VmEntities, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmIsSearchEmpty(androidx.databinding.ObservableBoolean VmIsSearchEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmEntitiesPosition(androidx.databinding.ObservableInt VmEntitiesPosition, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step keeps changes that arrive
            // mid-update for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brirolor.diadoc.presentation.screen.documents.filter.status.DocumentFilterDocumentStatusViewModel vm = mVm;
        androidx.databinding.ObservableInt vmEntitiesPosition = null;
        AsyncDiffScrollableList vmEntities = null;
        androidx.databinding.ObservableBoolean vmIsLoading = null;
        // These defaults are what the views receive when the view model or an observable is null:
        // position 0 and false for both visibility booleans.
        int vmEntitiesPositionJavaLangIntegerRvDateOptionsScrollToPositionVmEntitiesPosition = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaEntityViewModel> binding = mBinding;
        boolean vmIsLoadingViewsIsVisibleVmIsLoadingMboundView3 = false;
        androidx.databinding.ObservableBoolean vmIsSearchEmpty = null;
        boolean vmIsSearchEmptyViewsIsVisibleVmIsSearchEmptyMboundView2 = false;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 is isLoading (0x1), view model (0x10) or full invalidation (0x40).
            if ((dirtyFlags & 0x51L) != 0) {
                    // read vm.isLoading
                    vmIsLoading = vm != null ? vm.isLoading : null;
                    updateRegistration(0, vmIsLoading);


                    if((dirtyFlags & 0x51L) != 0) {
                        if(vmIsLoading!=null) {
                            // read vm.isLoading.get()
                            vmIsLoadingViewsIsVisibleVmIsLoadingMboundView3 = vmIsLoading.get();
                        }
                    }
            }
            // 0x7a covers the entity bit, the position bit 0x8, the view model, the item binding
            // 0x20 and full invalidation. vmEntities is therefore loaded whenever either the
            // scroll block (0x5a) or the adapter block (0x72) needs it.
            if ((dirtyFlags & 0x7aL) != 0) {
                    // read vm.entities
                    vmEntities = vm != null ? vm.entities : null;
                    updateRegistration(1, vmEntities);
            }
                // This block depends on vmEntities from the block above. That holds because every
                // bit in 0x5a is also in 0x7a.
                if ((dirtyFlags & 0x5aL) != 0) {
                        // read vm.entities.position
                        vmEntitiesPosition = vmEntities != null ? vmEntities.getPosition() : null;
                        // Re-registering slot 3 moves the listener to the position observable of
                        // the list now in use. It is dropped when there is no list.
                        updateRegistration(3, vmEntitiesPosition);


                        if((dirtyFlags & 0x5aL) != 0) {
                            if(vmEntitiesPosition!=null) {
                                // read vm.entities.position.get()
                                vmEntitiesPositionJavaLangIntegerRvDateOptionsScrollToPositionVmEntitiesPosition = vmEntitiesPosition.get();
                            }
                        }
                }
            // 0x54 is isSearchEmpty (0x4), view model or full invalidation.
            if ((dirtyFlags & 0x54L) != 0) {
                    // read vm.isSearchEmpty
                    vmIsSearchEmpty = vm != null ? vm.isSearchEmpty : null;
                    updateRegistration(2, vmIsSearchEmpty);


                    if((dirtyFlags & 0x54L) != 0) {
                        if(vmIsSearchEmpty!=null) {
                            // read vm.isSearchEmpty.get()
                            vmIsSearchEmptyViewsIsVisibleVmIsSearchEmptyMboundView2 = vmIsSearchEmpty.get();
                        }
                    }
            }
        }
        if ((0x54L & dirtyFlags) != 0) {

            BindingAdaptersKt.setIsVisible(this.mboundView2, vmIsSearchEmptyViewsIsVisibleVmIsSearchEmptyMboundView2);
        }
        if ((0x51L & dirtyFlags) != 0) {

            BindingAdaptersKt.setIsVisible(this.mboundView3, vmIsLoadingViewsIsVisibleVmIsLoadingMboundView3);
        }
        // Example: a position change gives flags 0x8. That matches 0x7a and 0x5a, so the list is
        // re-read and the view scrolls, but not 0x72, so the adapter is left alone.
        if ((0x5aL & dirtyFlags) != 0) {

            this.rvDateOptions.scrollToPosition(vmEntitiesPositionJavaLangIntegerRvDateOptionsScrollToPositionVmEntitiesPosition);
        }
        // 0x72 leaves out the position bit, so scroll-only changes never replace the adapter. The
        // adapter gets the current item binding and list, or null when there is no view model.
        if ((0x72L & dirtyFlags) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvDateOptions, binding, vmEntities, null, null, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): vm.isLoading
        flag 1 (0x2L): vm.entities
        flag 2 (0x4L): vm.isSearchEmpty
        flag 3 (0x8L): vm.entities.position
        flag 4 (0x10L): vm
        flag 5 (0x20L): binding
        flag 6 (0x40L): null
    flag mapping end*/
}
