/*
 * Abstract base for the onboarding title layout, holding the bindable title item and registering
 * no observed fields; the views it binds are not declared here.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewOboardingDssTitleBinding extends ViewDataBinding {

    @Bindable
    public com.brirolor.diadoc.presentation.screen.onboarding.dss.DssOnboardingItem.Title mItem;

    public ViewOboardingDssTitleBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }
}
