package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Base binding for the main activity layout; it exposes only the bottom navigation view.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final BottomNavigationView bnvNavigation;

  public ActivityMainBinding(Object _bindingComponent, View _root, BottomNavigationView bnvNavigation) {
    // 0 means the layout watches no observable fields.
    super(_bindingComponent, _root, 0);
    this.bnvNavigation = bnvNavigation;
  }

  /**
   * Takes no value; the Impl only type-checks the vm passed through setVariable.
   */
  public abstract void setVm();

}
