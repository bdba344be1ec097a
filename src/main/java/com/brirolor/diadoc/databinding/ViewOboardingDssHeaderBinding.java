/*
 * Abstract base for the onboarding header layout, holding only the bindable header item; the bound
 * TextView itself lives in the implementing class.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewOboardingDssHeaderBinding extends ViewDataBinding {

    @Bindable
    public com.brirolor.diadoc.presentation.screen.onboarding.dss.DssOnboardingItem.Header mItem;

    public ViewOboardingDssHeaderBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }
}
