/*
 * Abstract data-binding base for the history-comment dialog. It passes a fixed count of one
 * observed local field to ViewDataBinding.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the history-comment dialog: mItem is the close button, mParent holds the view model
 * (variable vm). One local field is observed, the comment.
 */
public abstract class FragmentDocumentHistoryCommentBinding extends ViewDataBinding {
    public Object mItem;
    @Bindable
    public Object mParent;

    public FragmentDocumentHistoryCommentBinding(Object _bindingComponent, View _root, AppCompatImageView close) {
        super(_bindingComponent, _root, 1);
        mItem = close;
    }
}
