/*
 * Shows a searchable contractor list driven by ContractorListViewModel. The view model is built
 * with a ContractorContext taken from the fragment arguments, and each row picks its layout by its
 * type. Every change to the toolbar SearchView text is pushed into the view model's searchSubject.
 */
package com.brirolor.diadoc.presentation.screen.contractor

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import com.brirolor.diadoc.databinding.FragmentContractorListBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc2.BR
import com.brirolor.diadoc2.R
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

class ContractorListFragment : BindFragment<FragmentContractorListBinding>(R.layout.fragment_contractor_list),
    SearchView.OnQueryTextListener {

    val viewModel by viewModel<ContractorListViewModel> {
        // The cast throws if the arguments hold no ContractorContext under this key, so the screen
        // must be opened with one.
        val context = arguments?.getSerializable(ARG_CONTEXT) as ContractorContext
        it.bind(ContractorContext::class.java).toInstance(context)
    }

    override fun initBindingValues() {
        binding.vm = viewModel
        binding.binding = ItemBinding.of(OnItemBind<ContractorListEntityViewModel> { itemBinding, _, item ->
            when (item) {
                is ContractorListEntityViewModel.Item -> {
                    itemBinding.set(BR.item, R.layout.item_contractor)
                    // Item rows also get the view model as parent so their layout can reach it;
                    // header rows only bind their own text.
                    itemBinding.bindExtra(BR.parent, viewModel)
                }
                is ContractorListEntityViewModel.Header -> {
                    itemBinding.set(BR.item, R.layout.item_contractor_header)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the options menu callbacks below are not invoked and the search item
        // never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The query listener is attached each time the menu is prepared, not when it is inflated.
        val searchView = menu.findItem(R.id.menuSearch).actionView as SearchView
        searchView.queryHint = getString(R.string.contractor_list_search_hint)
        searchView.setOnQueryTextListener(this)
    }

    override fun onQueryTextChange(query: String?): Boolean {
        // A null query becomes an empty string; returning false leaves the default handling to the
        // SearchView.
        viewModel.searchSubject.onNext(query.orEmpty())
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the bound toolbar the action bar, which hosts the search menu item and the up
        // button.
        setSupportActionBar(binding.toolbar)
        setDisplayHomeAsUpEnabled()
    }

    companion object {

        private const val ARG_CONTEXT = "context"

    }

}
