/*
 * Holds direct references to a processing screen's TabLayout, Toolbar and ViewPager so callers can
 * reach them without looking up views; it binds no variables.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDocumentsProcessingBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    public FragmentDocumentsProcessingBinding(Object _bindingComponent, View _root
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        // 0 observable slots are reserved, since nothing on this screen is observed.
        super(_bindingComponent, _root, 0);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
