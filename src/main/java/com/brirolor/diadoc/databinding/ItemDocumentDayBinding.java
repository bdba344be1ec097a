/*
 * Base binding for a date header in the document list; it holds only the date item and registers
 * no observable fields.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryEntityViewModel;

public abstract class ItemDocumentDayBinding extends ViewDataBinding {
    public DocumentCategoryEntityViewModel.Date mItem;

    public ItemDocumentDayBinding(final Object _bindingComponent, final View _root) {
        super(_bindingComponent, _root, 0);
    }
}
