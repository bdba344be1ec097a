/*
 * Abstract binding for a divider view driven by one nullable Boolean, with no observable field
 * slots.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewDocumentFilterDividerBinding extends ViewDataBinding {
  public Boolean mEnabled;

  public abstract void setEnabled(Boolean enabled);

  public ViewDocumentFilterDividerBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
