/*
 * Declares the binding for the main activity layout; it exposes the bottom navigation view and
 * holds a MainViewModel that ActivityMainBindingImpl stores through setVm.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brirolor.diadoc.presentation.main.MainViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final BottomNavigationView bnvNavigation;

  /**
   * Passes zero observable local fields to the base class, since the layout watches no observable
   * values.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, BottomNavigationView bnvNavigation) {
    super(_bindingComponent, _root, 0);
    this.bnvNavigation = bnvNavigation;
  }

  public MainViewModel mVm;

  /**
   * Nothing in the layout reads the vm; the binding only keeps it.
   */
  public abstract void setVm(MainViewModel vm);

  public MainViewModel getVm() {
    return mVm;
  }

}
