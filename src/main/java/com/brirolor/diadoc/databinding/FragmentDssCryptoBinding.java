/*
 * Declares the typed views and the two bindable variables that the implementation class binds: a
 * screen view model and an item binding for the reference list. The setters are left abstract so
 * the implementation can mark its dirty flags and request a rebind; the getters just return the
 * stored fields.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.diadoc.presentation.screen.dss.DssCryptoReferenceItemViewModel;
import com.brirolor.diadoc.presentation.screen.dss.DssCryptoViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public abstract class FragmentDssCryptoBinding extends ViewDataBinding {

    public ItemBinding<DssCryptoReferenceItemViewModel> mBinding;
    public DssCryptoViewModel mVm;
    public final NestedScrollView nsvScroll;
    public final RecyclerView rvActionResultReferences;
    public final Toolbar toolbar;

    public FragmentDssCryptoBinding(Object _bindingComponent, View _root, NestedScrollView nsvScroll, RecyclerView rvActionResultReferences, Toolbar toolbar) {
        // The 8 is the number of observable slots the implementation registers listeners in,
        // numbered 0 to 7.
        super(_bindingComponent, _root, 8);
        this.nsvScroll = nsvScroll;
        this.rvActionResultReferences = rvActionResultReferences;
        this.toolbar = toolbar;
    }

    public abstract void setVm(DssCryptoViewModel mVm);

    public abstract void setBinding(ItemBinding<DssCryptoReferenceItemViewModel> mBinding);

    public DssCryptoViewModel getVm() {
        return mVm;
    }

    public ItemBinding<DssCryptoReferenceItemViewModel> getBinding() {
        return mBinding;
    }
}
