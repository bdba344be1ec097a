/*
 * Shows the employee list with search. The view model is created lazily through a Toothpick
 * sub-scope seeded with the EmployeeContext from the fragment arguments. List rows are bound to a
 * layout chosen by their subclass. Text typed into the toolbar SearchView is pushed into the view
 * model's searchSubject. onCreate enables the options menu, onCreateOptionsMenu inflates it, and
 * only then can onPrepareOptionsMenu find and wire the SearchView.
 */
package com.brirolor.diadoc.presentation.screen.employee

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brirolor.diadoc.BR
import com.brirolor.diadoc.databinding.FragmentEmployeeListBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc2.R

import me.tatarka.bindingcollectionadapter2.ItemBinding

import toothpick.config.Module
import toothpick.ktp.KTP

class EmployeeListFragment : BindFragment<FragmentEmployeeListBinding>(R.layout.fragment_employee_list),
    SearchView.OnQueryTextListener {

    val viewModel: EmployeeListViewModel by lazy {
        val vmFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Opens a child scope keyed by this fragment under the root scope, so the module
                // installed below is added to this child scope, not the root.
                val scope = KTP.openRootScope().openSubScope(this@EmployeeListFragment)

                val module = Module().apply {
                    // If the arguments are missing or hold no EmployeeContext, this cast throws,
                    // so the screen must be opened with this argument set.
                    val context = arguments?.getSerializable(EmployeeListFragment.FRAGMENT_ARG_CONTEXT) as EmployeeContext
                    bind(EmployeeContext::class.java).toInstance(context)
                }

                scope.installModules(module)

                // Resolves the requested class from the sub-scope, where EmployeeContext can now
                // be injected.
                return scope.getInstance(modelClass)
            }
        }

        // The instance is kept in this fragment's viewModelStore, so the factory runs only when no
        // instance is stored there yet.
        ViewModelProvider(
            viewModelStore, vmFactory
        ).get(EmployeeListViewModel::class.java)
    }

    override fun initBindingValues() {
        binding.vm = viewModel
        // Each row type gets its own layout, and both receive the same view model as the parent
        // variable.
        binding.binding = ItemBinding.of<EmployeeListEntityViewModel> { binding, _, item ->
            when (item) {
                is EmployeeListEntityViewModel.Item -> {
                    binding.set(BR.item, R.layout.item_employee)
                    binding.bindExtra(BR.parent, viewModel)
                }
                is EmployeeListEntityViewModel.Default -> {
                    binding.set(BR.item, R.layout.item_employee_default)
                    binding.bindExtra(BR.parent, viewModel)
                }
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

        // The cast relies on the menuSearch item having a SearchView as its action view.
        val searchView = menu.findItem(R.id.menuSearch).actionView as SearchView
        searchView.queryHint = getString(R.string.employee_list_search_hint)
        searchView.setOnQueryTextListener(this)
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null query is sent as an empty string, so the subject never receives null.
        viewModel.searchSubject.onNext(newText ?: "")
        return true
    }

    /**
     * Returning false leaves submit to the SearchView's default handling, because filtering
     * already happens on each text change.
     */
    override fun onQueryTextSubmit(query: String?) = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            setSupportActionBar(this)
            setDisplayHomeAsUpEnabled()
        }
    }

    companion object {
        /**
         * The key under which the EmployeeContext is stored in the fragment arguments.
         */
        private const val FRAGMENT_ARG_CONTEXT = "context"
    }
}
