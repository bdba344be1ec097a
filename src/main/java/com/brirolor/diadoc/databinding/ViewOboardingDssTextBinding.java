/*
 * Abstract base for the onboarding text layout, holding only the bindable text item; the TextView
 * it fills is declared in the implementing class.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewOboardingDssTextBinding extends ViewDataBinding {

    @Bindable
    public com.brirolor.diadoc.presentation.screen.onboarding.dss.DssOnboardingItem.Text mItem;

    public ViewOboardingDssTextBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 0);
    }
}
