/*
 * Holds the settings screen's toolbar and its SettingsViewModel, with setVm left to a subclass.
 * The 7 passed to the superclass reserves that many observable slots.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public SettingsViewModel mVm;

    public FragmentSettingsBinding(Object _bindingComponent, View _root
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, 7);
        this.toolbar = toolbar;
    }
    /**
     * Implementations store the model and request a rebind.
     */
    public abstract void setVm(SettingsViewModel vm);

    public SettingsViewModel getVm() {
        return mVm;
    }
}
