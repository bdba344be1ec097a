/*
 * Hosts DocumentApprovementViewModel: it binds the action context from the arguments into the view
 * model's scope and makes the toolbar the action bar with an up arrow.
 */
package com.brirolor.diadoc.presentation.screen.document.approve

import android.os.Bundle
import android.view.View
import com.brirolor.diadoc.databinding.FragmentDocumentApprovementBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext
import com.brirolor.diadoc2.R
import com.brirolor.diadoc.presentation.screen.contractor.viewModel

/**
 * Sending a document to a colleague or a department for approval or signature, with a comment;
 * Screens.DocumentApprovement puts the action under "context".
 */
class DocumentApprovementFragment : BindFragment<FragmentDocumentApprovementBinding>(R.layout.fragment_document_approvement) {

    private val viewModel by viewModel<DocumentApprovementViewModel> {
        // arguments?. yields null when there are no arguments, and the cast to a non-null type
        // then throws, so the screen cannot start without its context.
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
