/*
 * Abstract base for the onboarding order button layout, holding two bindable variables: the
 * onboarding view model used when the button is clicked, and the button item that supplies its
 * text.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewOboardingDssButtonBinding extends ViewDataBinding {

    @Bindable
    public com.brirolor.diadoc.presentation.screen.onboarding.dss.DssOnboardingViewModel mParent;
    @Bindable
    public com.brirolor.diadoc.presentation.screen.onboarding.dss.DssOnboardingItem.Button mItem;

    public ViewOboardingDssButtonBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }
}
