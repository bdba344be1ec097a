/*
 * Shows a searchable list of document status entries, both selectable items and group headers,
 * through data binding. The view model is built lazily in a Toothpick sub scope that holds the
 * filter context taken from the fragment arguments. Text typed in the toolbar search view goes to
 * the view model's searchSubject. Tapping an item sends a DocumentFilterDocumentStatusSelection
 * into the dispatcher subject, which the view model exposes.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.status

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brirolor.diadoc.databinding.FragmentDocumentsFilterDocumentStatusBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaContext
import com.brirolor.diadoc.presentation.screen.documents.filter.type.DocumentFilterDocumentMetaEntityViewModel
import com.brirolor.diadoc2.R
import me.tatarka.bindingcollectionadapter2.ItemBinding
import toothpick.config.Module
import toothpick.ktp.KTP

class DocumentFilterDocumentStatusFragment : BindFragment<FragmentDocumentsFilterDocumentStatusBinding>(R.layout.fragment_documents_filter_document_status), SearchView.OnQueryTextListener {

    // The view model is created in a sub scope of the fragment with the filter context bound from the arguments
    val viewModel: DocumentFilterDocumentStatusViewModel by lazy {
        // ViewModelProvider calls this factory only when its store has no view model of this class
        // yet, so later reads of viewModel reuse the stored instance.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val scope = KTP.openRootScope().openSubScope(this@DocumentFilterDocumentStatusFragment)
                val inject = Module()
                // The arguments must carry a "context" entry, because a missing bundle or key
                // makes this cast throw.
                val context = arguments?.getSerializable("context") as DocumentFilterDocumentMetaContext
                inject.bind(DocumentFilterDocumentMetaContext::class.java).toInstance(context)
                scope.installModules(inject)
                // The bound context is available to the view model's dependencies because the
                // module is installed before getInstance.
                return scope.getInstance(modelClass)
            }
        }
        ViewModelProvider(viewModelStore, factory).get(DocumentFilterDocumentStatusViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the options menu callbacks below are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val menuItem = menu.findItem(R.id.menuSearch)
        // The cast requires the menuSearch item in menu_search to declare a SearchView action
        // view.
        val actionView = menuItem.actionView as SearchView
        actionView.apply {
            queryHint = getString(R.string.document_filter_document_meta_search_hint)
            setOnQueryTextListener(this@DocumentFilterDocumentStatusFragment)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to the SearchView, because filtering already
        // follows each text change.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null query is sent as "", so clearing the field emits an empty string rather than
        // null.
        viewModel.searchSubject.onNext(newText ?: "")
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setSupportActionBar(toolbar)
            setDisplayHomeAsUpEnabled()
        }
    }

    companion object {}

    override fun initBindingValues() {
        binding.apply {
            vm = viewModel
            // Data binding variable ids of the item layouts
            binding = ItemBinding.of { itemBinding: ItemBinding<*>, _: Int, item: DocumentFilterDocumentMetaEntityViewModel ->
                when (item) {
                    is DocumentFilterDocumentMetaEntityViewModel.Item -> itemBinding.apply {
                        set(9, R.layout.item_document_filter_document_meta_item)
                        // The extra is a click callback for the item layout, and it emits the
                        // tapped item's id and title.
                        bindExtra(7) { item: DocumentFilterDocumentMetaEntityViewModel.Item ->
                            viewModel.documentFilterDocumentStatusDispatcher
                                .subject
                                .onNext(DocumentFilterDocumentStatusSelection(item.id, item.title))
                        }
                    }
                    is DocumentFilterDocumentMetaEntityViewModel.Group -> itemBinding.apply {
                        set(9, R.layout.item_document_filter_document_meta_group)
                    }
                }
            }
        }
    }
}
