/*
 * Holds the DSS onboarding screen's close icon, its item binding and its DssOnboardingViewModel,
 * with setters left abstract for a subclass. The 1 passed to the superclass reserves one
 * observable slot, which the subclass uses to watch the items list.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.onboarding.dss.DssOnboardingItem;
import com.brirolor.diadoc.presentation.screen.onboarding.dss.DssOnboardingViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class FragmentOnboardingDssBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public ItemBinding<DssOnboardingItem> mBinding;
    public DssOnboardingViewModel mVm;

    public FragmentOnboardingDssBinding(Object _bindingComponent, View _root
        , ImageView ivClose
    ) {
        super(_bindingComponent, _root, 1);
        this.ivClose = ivClose;
    }
    public abstract void setBinding(ItemBinding<DssOnboardingItem> binding);
    public abstract void setVm(DssOnboardingViewModel vm);

    public ItemBinding<DssOnboardingItem> getBinding() {
        return mBinding;
    }

    public DssOnboardingViewModel getVm() {
        return mVm;
    }
}
