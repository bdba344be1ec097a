/*
 * Base binding for a contractor list row, holding the row's item and the parent list view model
 * for a subclass to fill; it passes zero observable fields to ViewDataBinding.
 */
package com.brirolor.diadoc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.presentation.screen.contractor.ContractorListEntityViewModel;
import com.brirolor.diadoc.presentation.screen.contractor.ContractorListViewModel;

public abstract class ItemContractorBinding extends ViewDataBinding {
    public ContractorListEntityViewModel.Item mItem;
    public ContractorListViewModel mParent;

    public ItemContractorBinding(final Object _bindingComponent, final View _root) {
        super(_bindingComponent, _root, 0);
    }
}
