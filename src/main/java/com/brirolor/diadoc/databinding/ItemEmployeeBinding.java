/*
 * Base binding for an employee row, holding the item and the employee list view model as binding
 * variables, with no observable local fields.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.employee.EmployeeListEntityViewModel;
import com.brirolor.diadoc.presentation.screen.employee.EmployeeListViewModel;

public abstract class ItemEmployeeBinding extends ViewDataBinding {
    public EmployeeListEntityViewModel.Item mItem;
    public EmployeeListViewModel mParent;

    public ItemEmployeeBinding(Object _bindingComponent, View _root     ) {
        super(_bindingComponent, _root, 0);
    }
}
