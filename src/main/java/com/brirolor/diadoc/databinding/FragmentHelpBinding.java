package com.brirolor.diadoc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.help.HelpItem;
import com.brirolor.diadoc.presentation.screen.help.HelpViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Only ivClose is exposed as a view field. The 1 given to super is the number of observable field
 * slots.
 */
public abstract class FragmentHelpBinding extends ViewDataBinding {

    public ItemBinding<HelpItem> mBinding;
    public HelpViewModel mVm;
    public final ImageView ivClose;

    public FragmentHelpBinding(Object _bindingComponent, View _root, ImageView ivClose) {
        super(_bindingComponent, _root, 1);
        this.ivClose = ivClose;
    }

    public abstract void setVm(HelpViewModel mVm);

    public HelpViewModel getVm() {
        return mVm;
    }


    public abstract void setBinding(ItemBinding<HelpItem> mBinding);

    public ItemBinding<HelpItem> getBinding() {
        return mBinding;
    }
}
