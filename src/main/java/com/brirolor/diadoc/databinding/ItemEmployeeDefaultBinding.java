/*
 * Base binding for the default entry of the employee list, holding its item and the list view
 * model, with no observable local fields.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.employee.EmployeeListEntityViewModel;
import com.brirolor.diadoc.presentation.screen.employee.EmployeeListViewModel;

public abstract class ItemEmployeeDefaultBinding extends ViewDataBinding {
    public EmployeeListEntityViewModel.Default mItem;
    public EmployeeListViewModel mParent;

    public ItemEmployeeDefaultBinding(Object _bindingComponent, View _root     ) {
        super(_bindingComponent, _root, 0);
    }
}
