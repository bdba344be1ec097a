package com.brirolor.diadoc.presentation.screen.document.preview

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brirolor.diadoc.databinding.FragmentDocumentPreviewErrorBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc2.R
import toothpick.config.Module
import toothpick.ktp.KTP

class DocumentPreviewErrorFragment : BindFragment<FragmentDocumentPreviewErrorBinding>(R.layout.fragment_document_preview_error) {

    private val viewModel: DocumentPreviewErrorViewModel by lazy {
        ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val scope = KTP.openRootScope().openSubScope(this@DocumentPreviewErrorFragment)
                scope.installModules(Module().apply {
                    bind(DocumentPreviewErrorContext::class.java)
                        .toInstance(requireArguments().getSerializable("context") as DocumentPreviewErrorContext)
                })
                return scope.getInstance(modelClass)
            }
        }).get(DocumentPreviewErrorViewModel::class.java)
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
