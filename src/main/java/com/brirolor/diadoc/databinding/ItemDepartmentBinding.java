/*
 * Base binding for a department list row. It exposes the ivIcon frame and the title, description
 * and structure text views, plus the row's item and the parent list view model for a subclass to
 * fill. It registers no observable fields with ViewDataBinding.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.department.DepartmentListEntityViewModel;
import com.brirolor.diadoc.presentation.screen.department.DepartmentListViewModel;

public abstract class ItemDepartmentBinding extends ViewDataBinding {
    public final FrameLayout ivIcon;
    public final TextView tvDescription;
    public final TextView tvStructure;
    public final TextView tvTitle;
    public DepartmentListEntityViewModel.Item mItem;
    public DepartmentListViewModel mParent;

    public ItemDepartmentBinding(final Object _bindingComponent, final View _root, final FrameLayout ivIcon, final TextView tvDescription, final TextView tvStructure, final TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.ivIcon = ivIcon;
        this.tvDescription = tvDescription;
        this.tvStructure = tvStructure;
        this.tvTitle = tvTitle;
    }
}
