/*
 * Implements the policy layout binding. It maps the WebView into slot 1 and the LinearLayout root
 * into slot 0, tags the root with itself, then sets dirty flag 0x1 and requests a rebind. With no
 * variables or bound expressions, executeBindings only clears the flag, and hasPendingBindings
 * reports true only between invalidateAll and that clear.
 */
package com.brirolor.diadoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc2.R;

public final class DataProcessingPolicyBindingImpl extends DataProcessingPolicyBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_view, 1);
  }

  // state
  public long mDirtyFlags = -1L;

  public DataProcessingPolicyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are needed: one for the root and one for the WebView found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private DataProcessingPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (WebView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }



  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing the value, since the layout has no variables to
    // assign.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
