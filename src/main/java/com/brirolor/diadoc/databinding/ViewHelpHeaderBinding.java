/*
 * Base binding holding a bindable HelpItem.Header in mItem. It passes 0 observable slots to
 * ViewDataBinding, so nothing inside the item is watched.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.help.HelpItem;

public abstract class ViewHelpHeaderBinding extends ViewDataBinding {


    // bindable
    @Bindable
    public HelpItem.Header mItem;

    public ViewHelpHeaderBinding(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 0);
    }

}
