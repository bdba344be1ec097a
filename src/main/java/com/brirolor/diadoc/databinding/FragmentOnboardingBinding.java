/*
 * Holds the onboarding screen's next button, page indicator and view pager together with its
 * OnboardingViewModel, and leaves setVm to a subclass. The 1 passed to the superclass reserves one
 * observable slot for that subclass.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.brirolor.diadoc.presentation.screen.onboarding.OnboardingViewModel;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class FragmentOnboardingBinding extends ViewDataBinding {

    public final MaterialButton mbNext;
    public final CirclePageIndicator tlPages;
    public final ViewPager vpOnboarding;
    public OnboardingViewModel mVm;

    public FragmentOnboardingBinding(Object _bindingComponent, View _root
        , MaterialButton mbNext, CirclePageIndicator tlPages, ViewPager vpOnboarding
    ) {
        super(_bindingComponent, _root, 1);
        this.mbNext = mbNext;
        this.tlPages = tlPages;
        this.vpOnboarding = vpOnboarding;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setVm(OnboardingViewModel vm);

    public OnboardingViewModel getVm() {
        return mVm;
    }
}
