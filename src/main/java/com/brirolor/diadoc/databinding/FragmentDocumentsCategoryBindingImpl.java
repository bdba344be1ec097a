/*
 * Binds a document-category list screen. The view-model's documents feed the RecyclerView through
 * BindingRecyclerViewAdapters, its loading flag drives the refresh spinner, and pull-to-refresh
 * calls back into _internalCallbackOnRefresh. An included empty-state layout, mboundView21,
 * receives the same view-model and is invalidated, queried and executed together with this
 * binding. Dirty bits are 0x1 for a loading change, 0x2 for a documents change, 0x4 for mVm, 0x8
 * for mBinding and 0x10 for a full rebind, and executeBindings masks them so each view is touched
 * only when something it reads has changed.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter;
import com.brirolor.diadoc.generated.callback.OnRefreshListener;
import com.brirolor.diadoc.presentation.common.FancyRefreshLayout;
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryEntityViewModel;
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryViewModel;
import com.brirolor.diadoc2.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class FragmentDocumentsCategoryBindingImpl extends FragmentDocumentsCategoryBinding implements com.brirolor.diadoc.generated.callback.OnRefreshListener.Listener {

    public long mDirtyFlags = -1;
    public final ViewDocumentsEmptyBinding mboundView21;

    public FragmentDocumentsCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: sIncludes places the included empty-state binding at 4 inside the frame at 2,
        // and sViewsWithIds finds the toolbar at 5 by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDocumentsCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[3], (FancyRefreshLayout) bindings[1], (androidx.appcompat.widget.Toolbar) bindings[5]);

        androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout) bindings[2];
        frameLayout.setTag(null);
        this.mboundView21 = (ViewDocumentsEmptyBinding) bindings[4];
        // Registering the include makes it follow this binding's lifecycle and rebinding.
        setContainedBinding(mboundView21);

        this.rvDocuments.setTag(null);
        this.srlRefresh.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The refresh listener is built with this binding as its receiver; it is attached to
        // srlRefresh only on a full rebind.
        mCallback41 = new OnRefreshListener(this);
        invalidateAll();
    }

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Group 2, the frame layout, contains one include, view_documents_empty, bound at index 4.
        sIncludes.setIncludes(2, new String[] { "view_documents_empty" }, new int[] { 4 }, new int[] { R.layout.view_documents_empty });
    }

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, so a caller waiting for settled bindings also
        // waits for the empty-state view.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwriting leaves only 0x10, which every mask in executeBindings contains, so the
            // next pass rebinds all views and reattaches the refresh listener.
            mDirtyFlags = 16L;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setVm((com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryViewModel) variable);
        }
        else if (2 == variableId) {
            setBinding((me.tatarka.bindingcollectionadapter2.ItemBinding<com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryEntityViewModel>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setVm(DocumentCategoryViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setBinding(ItemBinding<DocumentCategoryEntityViewModel> Binding) {
        this.mBinding = Binding;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so it shares this screen's lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading flag and slot 1 the document list, as registered in
        // executeBindings; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmDocuments((com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmDocuments(com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryList VmDocuments, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryViewModel vm = mVm;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryEntityViewModel> binding = mBinding;
        boolean vmIsLoading1 = false;
        com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryList vmDocuments = null;
        androidx.databinding.ObservableBoolean vmIsLoading = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 covers the loading flag, the view-model and a full rebind, the only inputs that
            // can change the spinner state.
            if ((dirtyFlags & 0x15L) != 0) {


                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.isLoading();
                    }
                    // Subscribing slot 0 to the current flag stops updates from a replaced
                    // view-model; with no view-model the slot is cleared and vmIsLoading1 stays
                    // false.
                    updateRegistration(0, vmIsLoading);


                    if (vmIsLoading != null) {
                        // read vm.isLoading.get()
                        vmIsLoading1 = vmIsLoading.get();
                    }
            }
            // Example: setBinding alone gives flags 0x8; 0x8 & 0x15 is zero so the flag is not
            // read, but 0x8 & 0x1e is nonzero, so the documents are read and the adapter is reset
            // with the new item binding.
            if ((dirtyFlags & 0x1eL) != 0) {


                    if (vm != null) {
                        // read vm.documents
                        vmDocuments = vm.documents;
                    }
                    // Registering the list in slot 1 makes its own change notifications arrive as
                    // dirty bit 0x2.
                    updateRegistration(1, vmDocuments);
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {

            // The include is given the view-model only when the view-model changes or on a full
            // rebind.
            mboundView21.setVm(vm);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.rvDocuments, binding, vmDocuments, null, null, null, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.srlRefresh.setRefreshing(vmIsLoading1);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.srlRefresh.setOnRefreshListener(mCallback41);
        }
        // Runs the include's pending bindings after this pass, so the view-model set just above
        // reaches it in the same pass.
        executeBindingsOn(mboundView21);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnRefresh() {
        // Listener Stub Implementation
        com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryViewModel vm = mVm;
        boolean javaLangObjectNull = false;
        // vm != null
        javaLangObjectNull = (vm) != (null);
        // A pull before any view-model is set does nothing.
        if (javaLangObjectNull) {


            DocumentFilter filter = vm.filterHolder.get();
            // Refetches with the filter currently held, using the REMOTE strategy, then calls
            // receiveEmployee.
            vm.documentCategoryActionProcessor.pushFetch(filter, com.brirolor.diadoc.presentation.screen.documents.list.DocumentFilterFetchStrategy.REMOTE);
            vm.receiveEmployee();
        }
    }
    // callbacks
    public final com.brirolor.diadoc.generated.callback.OnRefreshListener mCallback41;
}
