/*
 * Shows the organisation list through data binding. The layout gets OrganizationListViewModel as
 * vm, and an ItemBinding that inflates item_organization for each OrganizationListItemViewModel.
 * The screen view model comes from the viewModel delegate with an empty setup block. Once the view
 * exists, the layout's toolbar becomes the support action bar.
 */
package com.brirolor.diadoc.presentation.screen.organization

import android.os.Bundle
import android.view.View
import com.brirolor.diadoc.BR
import com.brirolor.diadoc.databinding.FragmentOrganizationListBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc2.R
import com.brirolor.diadoc.presentation.screen.contractor.viewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The user's organisations with their counts of documents awaiting the user; a tapped row becomes
 * the organisation the app works in.
 */
class OrganizationListFragment : BindFragment<FragmentOrganizationListBinding>(R.layout.fragment_organization_list) {

    private val viewModel by viewModel<OrganizationListViewModel> {}

    override fun initBindingValues() {
        binding.vm = viewModel
        // Every row gets the screen's view model as its parent, which handles the tap.
        binding.binding = ItemBinding.of<OrganizationListItemViewModel>(BR.item, R.layout.item_organization)
            .bindExtra(BR.parent, viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBar(binding.toolbar)
    }
}
