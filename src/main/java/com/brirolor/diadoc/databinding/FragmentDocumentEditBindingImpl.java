/*
 * Wires two click handlers of a document-edit screen to a store: the text view at index 1 calls
 * navigateToPreview and the send button calls publishChanges. Both callbacks read mVm when the
 * click happens and do nothing while it is null. executeBindings attaches the listeners only on
 * the 0x2 bit that invalidateAll sets, so assigning a store through setVariable changes no view
 * and only affects later clicks.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirolor.diadoc2.R;

public final class FragmentDocumentEditBindingImpl extends FragmentDocumentEditBinding implements com.brirolor.diadoc.generated.callback.OnClickListener.Listener {

  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Views located by resource id take indices 3 to 6 of the seven-slot array; the constructor
    // reads none of them.
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.nsvScroll, 4);
    sViewsWithIds.put(R.id.tilFilename, 5);
    sViewsWithIds.put(R.id.etFilename, 6);
  }
  // views
  @NonNull
  public final android.widget.TextView mboundView1;
  // listeners
  public final com.brirolor.diadoc.generated.callback.OnClickListener mCallback69;
  public final com.brirolor.diadoc.generated.callback.OnClickListener mCallback68;

  public FragmentDocumentEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private FragmentDocumentEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The send button at index 2 is cast to MaterialButton here but is kept in the base class as a
    // plain View.
    super(bindingComponent, root
      , (com.google.android.material.button.MaterialButton) bindings[2]
      );
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mbtnSend.setTag(null);
    setRootTag(root);
    // listeners
    mCallback69 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 2);
    mCallback68 = new com.brirolor.diadoc.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (13 == variableId) {
      // The field is declared as AppBaseStore, so the callbacks cast it back to DocumentEditStore
      // before calling it.
      this.mVm = (com.brirolor.diadoc.presentation.screen.document.edit.DocumentEditStore) variable;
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
    // Nothing observable is registered, so there is never a field change to handle.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after setVariable the flags are 0x1, which fails this 0x2 test, so the listeners
    // attached on the first pass stay as they are.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView1.setOnClickListener(mCallback68);
      this.mbtnSend.setOnClickListener(mCallback69);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId ) {
    switch(sourceId) {
      case 2: {
        // vm
        com.brirolor.diadoc.presentation.screen.document.edit.DocumentEditStore vm = (com.brirolor.diadoc.presentation.screen.document.edit.DocumentEditStore) mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


          vm.publishChanges();
        }
        break;
      }
      case 1: {
        // vm
        com.brirolor.diadoc.presentation.screen.document.edit.DocumentEditStore vm = (com.brirolor.diadoc.presentation.screen.document.edit.DocumentEditStore) mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




          vm.navigateToPreview();
        }
        break;
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
  flag mapping end*/
}
