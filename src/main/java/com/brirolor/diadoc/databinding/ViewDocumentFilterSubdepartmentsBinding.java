/*
 * Abstract binding for a subdepartment filter view whose only variable is a
 * DocumentFilterDepartmentField; it passes two local observable slots to the base.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.documents.filter.DocumentFilterDepartmentField;

public abstract class ViewDocumentFilterSubdepartmentsBinding extends ViewDataBinding {
  public DocumentFilterDepartmentField mVm;

  public abstract void setVm(DocumentFilterDepartmentField vm);

  public ViewDocumentFilterSubdepartmentsBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 2);
  }
}
