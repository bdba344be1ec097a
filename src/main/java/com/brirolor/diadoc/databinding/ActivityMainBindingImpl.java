/*
 * Implements the main activity binding. It maps the content container and the bottom navigation
 * from the inflated layout, registers itself on the root view, and keeps a dirty-flag word that
 * invalidateAll sets and executeBindings clears. The layout binds no expressions, so
 * executeBindings only resets the flags, and setVm stores the view model without scheduling a
 * rebind.
 */
package com.brirolor.diadoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brirolor.diadoc.presentation.main.MainViewModel;
import com.brirolor.diadoc2.R;

public final class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views with ids map to slots 1 and 2 of the bindings array; slot 0 is the LinearLayout root.
    sViewsWithIds.put(R.id.flContent, 1);
    sViewsWithIds.put(R.id.bnvNavigation, 2);
  }

  // state
  public long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of three slots, one for each view this binding touches.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (BottomNavigationView) bindings[2]);
    final FragmentContainerView vFlContent =
        (FragmentContainerView) bindings[1];
    ((LinearLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding lets the data binding library return this same binding
    // for that view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only flag this binding sets, and executeBindings clears it without doing any
      // further work.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
      if (13 == variableId) {
          setVm((MainViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setVm(MainViewModel vm) {
    this.mVm = vm;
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
