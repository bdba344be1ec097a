/*
 * Abstract base for the onboarding numbered text layout: a subclass hands in the tvNumber and
 * tvText views, which become final fields, and the bindable numbered item is kept in mItem; no
 * observed fields are registered.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewOboardingDssNumberedTextBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tvNumber;
    @NonNull
    public final android.widget.TextView tvText;

    @Bindable
    public com.brirolor.diadoc.presentation.screen.onboarding.dss.DssOnboardingItem.NumberedText mItem;

    public ViewOboardingDssNumberedTextBinding(Object _bindingComponent, View _root
        , android.widget.TextView tvNumber
        , android.widget.TextView tvText
        ) {
        super(_bindingComponent, _root, 0);
        this.tvNumber = tvNumber;
        this.tvText = tvText;
    }
}
