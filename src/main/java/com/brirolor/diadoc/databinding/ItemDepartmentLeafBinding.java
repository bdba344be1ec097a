/*
 * Base binding for a department details row. It exposes the title icon, the requisites and title
 * text views and a divider view, plus the row's item, which the subclass sets. No observable
 * fields are registered with ViewDataBinding.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.department.DepartmentDetailsItemViewModel;

public abstract class ItemDepartmentLeafBinding extends ViewDataBinding {
    public final AppCompatImageView ivTitleIcon;
    public final TextView tvRequisites;
    public final TextView tvTitle;
    public final View vDivider;
    public DepartmentDetailsItemViewModel mItem;

    public ItemDepartmentLeafBinding(final Object _bindingComponent, final View _root, final AppCompatImageView ivTitleIcon, final TextView tvRequisites, final TextView tvTitle, final View vDivider) {
        super(_bindingComponent, _root, 0);
        this.ivTitleIcon = ivTitleIcon;
        this.tvRequisites = tvRequisites;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }
}
