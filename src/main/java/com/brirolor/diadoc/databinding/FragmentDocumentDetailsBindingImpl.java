/*
 * Binds a document-details store onto a screen with a refresh layout, a history list, a clickable
 * frame and two included layouts for the sum and the metadata. The store reaches mVm through
 * setVariable and is handed to both included bindings in executeBindings, which then runs their
 * pending work in the same pass. Click and refresh events arrive through the callback objects and
 * read mVm at that moment, so while the store is null they do nothing.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc2.R;

public final class FragmentDocumentDetailsBindingImpl extends FragmentDocumentDetailsBinding implements com.brirolor.diadoc.generated.callback.OnClickListener.Listener, com.brirolor.diadoc.generated.callback.OnRefreshListener.Listener {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Fourteen views in all; the view at index 2 includes the sum and meta layouts, and their
    // bindings land at indices 7 and 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(2, new String[]{"view_document_details_sum", "view_document_details_meta"}, new int[]{7, 8}, new int[]{R.layout.view_document_details_sum, R.layout.view_document_details_meta});
    sViewsWithIds = new android.util.SparseIntArray();
    // Views located by resource id instead of a binding tag take indices 9 to 13; the constructor
    // reads none of them.
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(R.id.nsvScroll, 10);
    sViewsWithIds.put(R.id.tvDocumentDetailsAction1, 11);
    sViewsWithIds.put(R.id.tvDocumentDetailsAction2, 12);
    sViewsWithIds.put(R.id.flDocumentExtraActions, 13);
  }
  // views
  @NonNull
  public final com.brirolor.diadoc.databinding.ViewDocumentDetailsSumBinding mboundView21;
  @NonNull
  public final com.brirolor.diadoc.databinding.ViewDocumentDetailsMetaBinding mboundView22;
  @NonNull
  public final android.widget.FrameLayout mboundView4;
  // listeners
  public final com.brirolor.diadoc.generated.callback.OnClickListener mCallback52;
  public final com.brirolor.diadoc.generated.callback.OnRefreshListener mCallback51;

  public FragmentDocumentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentDocumentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base class receives the history list from index 6 and the refresh layout from index 1.
    super(bindingComponent, root
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (com.brirolor.diadoc.presentation.common.FancyRefreshLayout) bindings[1]
      );
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    ((android.widget.LinearLayout) bindings[2]).setTag(null);
    this.mboundView21 = (com.brirolor.diadoc.databinding.ViewDocumentDetailsSumBinding) bindings[7];
    // Attaches each included binding to this one as its container.
    setContainedBinding(this.mboundView21);
    this.mboundView22 = (com.brirolor.diadoc.databinding.ViewDocumentDetailsMetaBinding) bindings[8];
    setContainedBinding(this.mboundView22);
    ((android.widget.FrameLayout) bindings[3]).setTag(null);
    this.mboundView4 = (android.widget.FrameLayout) bindings[4];
    this.mboundView4.setTag(null);
    ((android.widget.LinearLayout) bindings[5]).setTag(null);
    this.rvDocumentHistory.setTag(null);
    this.srlRefresh.setTag(null);
    setRootTag(root);
    // listeners
    mCallback52 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 2);
    mCallback51 = new com.brirolor.diadoc.generated.callback.OnRefreshListener(this);
    invalidateAll();
  }

  @Override
  public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included bindings get the same lifecycle owner as this one.
    mboundView21.setLifecycleOwner(lifecycleOwner);
    mboundView22.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the included bindings as well makes the first pass, and any later full reset,
    // redraw the sum and meta sections too.
    mboundView21.invalidateAll();
    mboundView22.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView21.hasPendingBindings()) {
        return true;
    }
    if (mboundView22.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (13 == variableId) {
      this.mVm = (com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsStore) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(13);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable slots exist, so only setVariable and invalidateAll make this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsStore vm = mVm;
    // Example: setting a new store gives 0x1, which meets 0x3 and hands the store to both
    // includes, but fails 0x2, so the listeners and the nested-scrolling setting are not applied
    // again.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView21.setVm(vm);
      this.mboundView22.setVm(vm);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView4.setOnClickListener(mCallback52);
      this.srlRefresh.setOnRefreshListener(mCallback51);
      if (getBuildSdkInt() >= 21) {
        this.rvDocumentHistory.setNestedScrollingEnabled(false);
      }
    }
    // Runs after setVm so the included bindings apply the new store in this pass rather than
    // waiting for their own.
    executeBindingsOn(mboundView21);
    executeBindingsOn(mboundView22);
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId ) {
    // vm
    com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsStore vm = mVm;
    // vm != null
    boolean vmJavaLangObjectNull = false;



    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {


      // A tap on the frame asks the store for a document preview; a pull-to-refresh below reloads
      // it with loadDocument(true).
      vm.requestDocumentPreview();
    }
  }
  @Override
  public final void _internalCallbackOnRefresh() {
    // vm
    com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsStore vm = mVm;
    // vm != null
    boolean vmJavaLangObjectNull = false;



    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {


      vm.loadDocument(true);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
  flag mapping end*/
}
