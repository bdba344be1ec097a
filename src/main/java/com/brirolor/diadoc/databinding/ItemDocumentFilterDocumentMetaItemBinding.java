/*
 * Declares the binding base for an Item row. It holds the item and a handler function that
 * receives it.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaEntityViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ItemDocumentFilterDocumentMetaItemBinding extends ViewDataBinding {
  public DocumentFilterDocumentMetaEntityViewModel.Item mItem;

  /**
   * Kotlin function type called with the Item; its Unit result is not used.
   */
  public Function1<DocumentFilterDocumentMetaEntityViewModel.Item, Unit> mHandler;

  public ItemDocumentFilterDocumentMetaItemBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
