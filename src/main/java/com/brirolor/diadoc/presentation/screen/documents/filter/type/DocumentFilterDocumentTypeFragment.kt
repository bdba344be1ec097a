/*
 * Shows a searchable list of document meta entries for the documents filter. The view model is
 * created lazily through a Toothpick sub-scope that binds the DocumentFilterDocumentMetaContext
 * taken from the "context" argument, so the view model can receive it by injection. Rows are bound
 * by type: Item rows get the item layout plus the view model's selectFilterType as handler, and
 * Group rows get only a header layout. Each change of the toolbar search text is pushed into the
 * view model's searchSubject.
 */
package com.brirolor.diadoc.presentation.screen.documents.filter.type

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brirolor.diadoc.databinding.FragmentDocumentsFilterDocumentTypeBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc2.BR
import com.brirolor.diadoc2.R
import me.tatarka.bindingcollectionadapter2.ItemBinding
import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.KTP

class DocumentFilterDocumentTypeFragment : BindFragment<FragmentDocumentsFilterDocumentTypeBinding>(R.layout.fragment_documents_filter_document_type), SearchView.OnQueryTextListener {

    val viewModel: DocumentFilterDocumentTypeViewModel by lazy {
        // Reads the context from the arguments; the cast throws if the "context" argument is
        // absent or of another type.
        val moduleInit: (Module) -> Unit = { module ->
            val context = arguments
                    ?.getSerializable("context")
                    as DocumentFilterDocumentMetaContext
            module.bind(DocumentFilterDocumentMetaContext::class.java).toInstance(context)
        }
        // Resolves the view model from a Toothpick sub-scope opened for this fragment
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val scope: Scope = KTP.openRootScope().openSubScope(this@DocumentFilterDocumentTypeFragment)
                scope.installModules(Module().also(moduleInit))
                return scope.getInstance(modelClass)
            }
        }
        // The result is kept in the fragment's viewModelStore, so the factory runs only when no
        // instance is stored there yet.
        ViewModelProvider(viewModelStore, factory).get(DocumentFilterDocumentTypeViewModel::class.java)
    }

    companion object {}

    override fun initBindingValues() {

        binding.vm = viewModel

        binding.binding = ItemBinding.of<DocumentFilterDocumentMetaEntityViewModel> {
            itemBinding,
            _: Int,
            item: DocumentFilterDocumentMetaEntityViewModel ->

            when (item)
            {
                is DocumentFilterDocumentMetaEntityViewModel.Item ->
                {
                    // Only Item rows get a handler, so only they can call back into
                    // selectFilterType.
                    itemBinding.bindExtra(BR.handler, viewModel::selectFilterType)
                    itemBinding.set(BR.item, R.layout.item_document_filter_document_meta_item)
                }

                is DocumentFilterDocumentMetaEntityViewModel.Group ->
                {
                    itemBinding.set(BR.item, R.layout.item_document_filter_document_meta_group)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the framework skips the options menu callbacks that add the search action.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        (menu.findItem(R.id.menuSearch).actionView as SearchView).apply {
            queryHint = getString(R.string.document_filter_document_meta_search_hint)
            setOnQueryTextListener(this@DocumentFilterDocumentTypeFragment)
        }
    }

    /**
     * Returning false leaves submit to the SearchView's default handling; filtering already
     * happens on each text change.
     */
    override fun onQueryTextSubmit(query: String?) = false

    override fun onQueryTextChange(query: String?): Boolean {
        // A null query is sent as an empty string, because RxJava subjects reject null values.
        viewModel.searchSubject.onNext(query ?: "")
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBar(binding.toolbar)
        setDisplayHomeAsUpEnabled()
    }
}
