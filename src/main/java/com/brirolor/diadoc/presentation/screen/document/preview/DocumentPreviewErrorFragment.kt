/*
 * Host for the print-form error screen. The Serializable context from the "context" argument is
 * bound into the view model's scope, the view model is set on the layout, and the toolbar becomes
 * the action bar with an up button. requireArguments throws if the fragment has no arguments.
 */
package com.brirolor.diadoc.presentation.screen.document.preview

import android.os.Bundle
import android.view.View
import com.brirolor.diadoc.databinding.FragmentDocumentPreviewErrorBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc2.R
import com.brirolor.diadoc.presentation.screen.contractor.viewModel

class DocumentPreviewErrorFragment : BindFragment<FragmentDocumentPreviewErrorBinding>(R.layout.fragment_document_preview_error) {

    private val viewModel by viewModel<DocumentPreviewErrorViewModel> {
        it.bind(DocumentPreviewErrorContext::class.java)
            .toInstance(requireArguments().getSerializable("context") as DocumentPreviewErrorContext)
    }

    override fun initBindingValues() {
        binding.setVm(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBar(binding.toolbar)
        setDisplayHomeAsUpEnabled()
    }
}
