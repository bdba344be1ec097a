/*
 * Abstract binding for a date-filter row that holds an empty-text string and a
 * DocumentFilterDateField; the base is given four local slots for the field's observables.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterDateField;

public abstract class ViewDocumentFilterDateBinding extends ViewDataBinding {
  public String mEmptyText;
  public DocumentFilterDateField mVm;

  public abstract void setEmptyText(String emptyText);

  public abstract void setVm(DocumentFilterDateField vm);

  public ViewDocumentFilterDateBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 4);
  }
}
