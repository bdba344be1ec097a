/*
 * Hosts the document filter screen: its view model is built lazily through a Toothpick subscope
 * opened for this fragment, into which the DocumentFilterContext from the "context" argument is
 * bound, and is then handed to the layout binding. The options menu inflates a drop action whose
 * view, on click, logs the drop to analytics, pushes DocumentFilter.EMPTY for the context's
 * category through the filter dispatcher and navigates back. The fragment must be created with a
 * DocumentFilterContext stored under "context", since the factory casts that argument to a
 * non-null type and the cast fails otherwise.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brirolor.diadoc.databinding.FragmentDocumentsFilterBinding
import com.brirolor.diadoc.domain.model.document.filter.DocumentFilter
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc2.R
import toothpick.config.Module
import toothpick.ktp.KTP

class DocumentFilterFragment : BindFragment<FragmentDocumentsFilterBinding>(R.layout.fragment_documents_filter) {

    companion object

    /**
     * ViewModelProvider keeps the instance in this fragment's viewModelStore, so the factory and
     * its subscope run only when the store does not yet hold a DocumentFilterViewModel.
     */
    private val viewModel: DocumentFilterViewModel by lazy {
        ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val scope = KTP.openRootScope().openSubScope(this@DocumentFilterFragment)
                scope.installModules(Module().apply {
                    bind(DocumentFilterContext::class.java).toInstance(arguments?.getSerializable("context") as DocumentFilterContext)
                })
                return scope.getInstance(modelClass)
            }
        }).get(DocumentFilterViewModel::class.java)
    }

    override fun initBindingValues() {
        binding.vm = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_filter_drop, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menuFilterDrop)?.run {
            actionView?.run {
                // onPrepareOptionsMenu can run many times, and this check keeps a single click
                // listener on the action view.
                if (!hasOnClickListeners()) {
                    // Drops the filter for the current category and closes the screen
                    setOnClickListener {
                        viewModel.analytics.documentFilter.dropDocumentFilters(viewModel.context.category)
                        viewModel.documentFilterDispatcher.push(viewModel.context.category, DocumentFilter.EMPTY)
                        viewModel.globalRouter.navigateBack()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.run {
            setSupportActionBar(this)
            setDisplayHomeAsUpEnabled()
        }
    }

}
