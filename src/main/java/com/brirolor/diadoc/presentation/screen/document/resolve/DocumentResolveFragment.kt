/*
 * Host for the approve-or-disapprove screen. The Serializable action context from the "context"
 * argument goes into the view model's scope, the view model is bound into the layout, and the
 * toolbar gets an up button. A missing argument fails the cast when viewModel is first used.
 */
package com.brirolor.diadoc.presentation.screen.document.resolve

import android.os.Bundle
import android.view.View
import com.brirolor.diadoc.databinding.FragmentDocumentResolveBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext
import com.brirolor.diadoc2.R
import com.brirolor.diadoc.presentation.screen.contractor.viewModel

/**
 * Approving or disapproving a document, with a comment; Screens.DocumentResolve puts the action
 * under "context".
 */
class DocumentResolveFragment : BindFragment<FragmentDocumentResolveBinding>(R.layout.fragment_document_resolve) {

    private val viewModel by viewModel<DocumentResolveViewModel> {
        it.bind(DocumentActionContext::class.java).toInstance(arguments?.getSerializable("context") as DocumentActionContext)
    }

    override fun initBindingValues() {
        binding.vm = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBar(binding.toolbar)
        setDisplayHomeAsUpEnabled()
    }

    companion object
}
