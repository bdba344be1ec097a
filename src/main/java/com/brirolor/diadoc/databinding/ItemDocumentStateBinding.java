/*
 * Declares the binding base for a document-state row. It holds the category parent and a State
 * item for a subclass to bind.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryEntityViewModel;
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryViewModel;

public abstract class ItemDocumentStateBinding extends ViewDataBinding {
  public DocumentCategoryViewModel mParent;

  public DocumentCategoryEntityViewModel.State mItem;

  public ItemDocumentStateBinding(Object _bindingComponent, View _root) {
    // Passes zero local observable slots.
    super(_bindingComponent, _root, 0);
  }
}
