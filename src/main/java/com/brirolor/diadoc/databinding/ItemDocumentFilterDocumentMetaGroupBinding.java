/*
 * Declares the binding base for a Group row. It holds the item that a concrete subclass reads when
 * it binds views.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaEntityViewModel;

public abstract class ItemDocumentFilterDocumentMetaGroupBinding extends ViewDataBinding {
  public DocumentFilterDocumentMetaEntityViewModel.Group mItem;

  public ItemDocumentFilterDocumentMetaGroupBinding(Object _bindingComponent, View _root) {
    // No local observable slots.
    super(_bindingComponent, _root, 0);
  }
}
