/*
 * A screen that shows why a document action cannot be done; all its texts and its button come from
 * DocumentActionErrorViewModel through data binding.
 */
package com.brirolor.diadoc.presentation.screen.document.action

import android.os.Bundle
import android.view.View
import com.brirolor.diadoc.databinding.FragmentDocumentActionErrorBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc2.R
import com.brirolor.diadoc.presentation.screen.contractor.viewModel

class DocumentActionErrorFragment : BindFragment<FragmentDocumentActionErrorBinding>(R.layout.fragment_document_action_error) {

    private val viewModel by viewModel<DocumentActionErrorViewModel> {
        // requireArguments and the cast both throw if the screen was opened without an error type
        // under the key "context".
        it.bind(DocumentActionErrorType::class.java)
            .toInstance(requireArguments().getSerializable("context") as DocumentActionErrorType)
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
