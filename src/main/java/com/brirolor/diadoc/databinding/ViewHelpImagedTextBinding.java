/*
 * Base binding for an image-plus-text help row. It keeps the ImageView and TextView passed in by
 * the subclass as ivImage and tvText, holds the bindable HelpItem.ImagedText in mItem, and
 * reserves 0 observable slots.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.help.HelpItem;

public abstract class ViewHelpImagedTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.TextView tvText;

    // bindable
    @Bindable
    public HelpItem.ImagedText mItem;

    public ViewHelpImagedTextBinding(Object _bindingComponent, View _root
        , android.widget.ImageView ivImage
        , android.widget.TextView tvText
    ) {
        super(_bindingComponent, _root, 0);
        this.ivImage = ivImage;
        this.tvText = tvText;
    }

}
