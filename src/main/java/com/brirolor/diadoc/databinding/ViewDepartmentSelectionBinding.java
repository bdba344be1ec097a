/*
 * Base binding for a department selection view with no local fields; subclasses supply the
 * argument-less setOrganizationSelector.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewDepartmentSelectionBinding extends ViewDataBinding {
    public ViewDepartmentSelectionBinding(Object _bindingComponent, View _root     ) {
        super(_bindingComponent, _root, 0);
    }
    public abstract void setOrganizationSelector();
}
