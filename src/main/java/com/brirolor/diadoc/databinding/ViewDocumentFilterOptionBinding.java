/*
 * Abstract binding for a selectable filter option row with an empty text, a label and a
 * DocumentFilterIdField; three local slots are reserved for the field's enabled, id and text
 * observables.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterIdField;

public abstract class ViewDocumentFilterOptionBinding extends ViewDataBinding {
  public String mEmptyText;
  public String mLabel;
  public DocumentFilterIdField mVm;

  public abstract void setEmptyText(String emptyText);

  public abstract void setLabel(String label);

  public abstract void setVm(DocumentFilterIdField vm);

  public ViewDocumentFilterOptionBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 3);
  }
}
