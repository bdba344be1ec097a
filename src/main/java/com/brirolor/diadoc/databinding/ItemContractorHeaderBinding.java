/*
 * Base binding for a contractor list header row; it keeps only the header item and registers no
 * observable fields with ViewDataBinding.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.contractor.ContractorListEntityViewModel;

public abstract class ItemContractorHeaderBinding extends ViewDataBinding {
    public ContractorListEntityViewModel.Header mItem;

    public ItemContractorHeaderBinding(final Object _bindingComponent, final View _root) {
        super(_bindingComponent, _root, 0);
    }
}
