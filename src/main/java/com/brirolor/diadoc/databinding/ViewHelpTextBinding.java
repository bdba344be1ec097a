/*
 * Abstract base for the single-text help layout: it holds the tvText view passed in by a subclass
 * and the bindable help text item, and registers no observed fields.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewHelpTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvText;

    @Bindable
    public com.brirolor.diadoc.presentation.screen.help.HelpItem.Text mItem;

    public ViewHelpTextBinding(Object _bindingComponent, View _root
        , android.widget.TextView tvText
        ) {
        super(_bindingComponent, _root, 0);
        this.tvText = tvText;
    }
}
