/*
 * Abstract data binding for a layout whose single variable is a DocumentDetailsStore; the concrete
 * subclass supplies setVm and the rebinding logic.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.document.details.DocumentDetailsStore;

public abstract class ViewDocumentDetailsSumBinding extends ViewDataBinding {
  public abstract void setVm(DocumentDetailsStore vm);

  /**
   * Passes zero local observable slots to the base, so no field of the store is ever watched.
   */
  public ViewDocumentDetailsSumBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
