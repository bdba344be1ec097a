/*
 * Base binding for a document list row. It exposes the path icon and the left and right path text
 * views, plus the document item and the parent category view model a subclass sets. Zero
 * observable fields are registered with ViewDataBinding, so no field inside the item is tracked
 * here.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryEntityViewModel;
import com.brirolor.diadoc.presentation.screen.documents.list.DocumentCategoryViewModel;

public abstract class ItemDocumentBinding extends ViewDataBinding {
    public final AppCompatImageView tvDocumentItemPathIcon;
    public final TextView tvDocumentItemPathLeft;
    public final TextView tvDocumentItemPathRight;
    public DocumentCategoryEntityViewModel.Document mItem;
    public DocumentCategoryViewModel mParent;

    public ItemDocumentBinding(final Object _bindingComponent, final View _root, final AppCompatImageView tvDocumentItemPathIcon, final TextView tvDocumentItemPathLeft, final TextView tvDocumentItemPathRight) {
        super(_bindingComponent, _root, 0);
        this.tvDocumentItemPathIcon = tvDocumentItemPathIcon;
        this.tvDocumentItemPathLeft = tvDocumentItemPathLeft;
        this.tvDocumentItemPathRight = tvDocumentItemPathRight;
    }
}
