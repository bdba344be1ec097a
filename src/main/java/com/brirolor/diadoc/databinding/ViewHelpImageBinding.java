/*
 * Base binding holding a bindable HelpItem.Image in mItem. It reserves 0 observable slots, so the
 * image is read only when a rebind runs.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.help.HelpItem;

public abstract class ViewHelpImageBinding extends ViewDataBinding {


    // bindable
    @Bindable
    public HelpItem.Image mItem;

    public ViewHelpImageBinding(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 0);
    }

}
