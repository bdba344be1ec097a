/*
 * Abstract data-binding base for a history row. It holds the comment LinearLayout and passes zero
 * observed fields to ViewDataBinding.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of a history row: mVm holds the details store (variable parent). No fields are observed.
 */
public abstract class ItemDocumentDetailsHistoryBinding extends ViewDataBinding {

  /**
   * Final and assigned once from the LinearLayout handed to the constructor.
   */
  @NonNull
  public final LinearLayout llDocumentHistoryComment;
  // variables
  @Bindable
  public Object mVm;

  public ItemDocumentDetailsHistoryBinding(Object _bindingComponent, View _root, LinearLayout llDocumentHistoryComment) {
    super(_bindingComponent, _root, 0);
    this.llDocumentHistoryComment = llDocumentHistoryComment;
  }
}
