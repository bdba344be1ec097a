/*
 * Abstract base for the loading overlay layout, holding its one bindable visibility value as a
 * plain Object and passing the local field count on unchanged.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewLoadingBinding extends ViewDataBinding {

    @Bindable
    public Object mIsVisible;

    public ViewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
