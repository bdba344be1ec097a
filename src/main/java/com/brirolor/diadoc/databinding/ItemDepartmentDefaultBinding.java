/*
 * Base binding for the default entry of the department list. It exposes the entry's icon and title
 * views along with the entry item and the parent list view model, which a subclass sets; no
 * observable fields are registered.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.department.DepartmentListEntityViewModel;
import com.brirolor.diadoc.presentation.screen.department.DepartmentListViewModel;

public abstract class ItemDepartmentDefaultBinding extends ViewDataBinding {
    public final AppCompatImageView ivIcon;
    public final TextView tvTitle;
    public DepartmentListEntityViewModel.Default mItem;
    public DepartmentListViewModel mParent;

    public ItemDepartmentDefaultBinding(final Object _bindingComponent, final View _root, final AppCompatImageView ivIcon, final TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }
}
