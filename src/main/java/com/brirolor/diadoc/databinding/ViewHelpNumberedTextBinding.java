/*
 * Base binding for a numbered help row. It stores the two TextViews handed in by a subclass
 * constructor as tvNumber and tvText and holds the bindable HelpItem.NumberedText in mItem. The
 * super call reserves 0 observable slots, so nothing inside the item is watched.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.help.HelpItem;

public abstract class ViewHelpNumberedTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvNumber;
    @NonNull
    public final android.widget.TextView tvText;

    // bindable
    @Bindable
    public HelpItem.NumberedText mItem;

    public ViewHelpNumberedTextBinding(Object _bindingComponent, View _root
        , android.widget.TextView tvNumber
        , android.widget.TextView tvText
    ) {
        super(_bindingComponent, _root, 0);
        this.tvNumber = tvNumber;
        this.tvText = tvText;
    }

}
