/*
 * A data-bound fragment that hosts DepartmentListViewModel: it builds the view model from the
 * context in its arguments, picks a row layout for each kind of item and passes search text to the
 * view model. The search field lives in the options menu, so setHasOptionsMenu runs in onCreate,
 * before the menu is built; the toolbar becomes the action bar once the view exists.
 */
package com.brirolor.diadoc.presentation.screen.department

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import com.brirolor.diadoc.BR
import com.brirolor.diadoc.databinding.FragmentDepartmentListBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc2.R
import com.brirolor.diadoc.presentation.screen.contractor.viewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The department tree of the user's organisation, or of a counterparty when the context names its
 * box, with search; a tapped row is the pick, its info icon opens the department's details.
 */
class DepartmentListFragment : BindFragment<FragmentDepartmentListBinding>(R.layout.fragment_department_list),
    SearchView.OnQueryTextListener {

    val viewModel by viewModel<DepartmentListViewModel> {
        // Throws when the screen was opened without its context.
        it.bind(DepartmentContext::class.java)
            .toInstance(arguments?.getSerializable(FRAGMENT_ARG_CONTEXT) as DepartmentContext)
    }

    override fun initBindingValues() {
        binding.vm = viewModel
        // Each entry chooses its layout by kind, a department row or the default row, and both get
        // the view model as parent so that row clicks reach it.
        binding.binding = ItemBinding.of<DepartmentListEntityViewModel> { itemBinding, _, item ->
            when (item) {
                is DepartmentListEntityViewModel.Item ->
                    itemBinding.set(BR.item, R.layout.item_department).bindExtra(BR.parent, viewModel)
                is DepartmentListEntityViewModel.Default ->
                    itemBinding.set(BR.item, R.layout.item_department_default).bindExtra(BR.parent, viewModel)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The SearchView is looked up each time the menu is prepared, so the hint and listener are
        // set again after every invalidation.
        val searchView = menu.findItem(R.id.menuSearch).actionView as SearchView
        searchView.queryHint = getString(R.string.department_list_search_hint)
        searchView.setOnQueryTextListener(this)
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Every change goes to the view model's subject, including an empty string when the field
        // is cleared; a null text becomes empty.
        viewModel.searchSubject.onNext(newText.orEmpty())
        return true
    }

    /**
     * Returning false leaves submit to the SearchView's default handling; filtering already
     * follows each text change.
     */
    override fun onQueryTextSubmit(query: String?) = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBar(binding.toolbar)
        setDisplayHomeAsUpEnabled()
    }

    companion object {
        private const val FRAGMENT_ARG_CONTEXT = "context"
    }
}
