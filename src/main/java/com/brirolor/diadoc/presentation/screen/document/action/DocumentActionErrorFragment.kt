package com.brirolor.diadoc.presentation.screen.document.action

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brirolor.diadoc.databinding.FragmentDocumentActionErrorBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc2.R
import toothpick.config.Module
import toothpick.ktp.KTP

class DocumentActionErrorFragment : BindFragment<FragmentDocumentActionErrorBinding>(R.layout.fragment_document_action_error) {

    private val viewModel: DocumentActionErrorViewModel by lazy {
        ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val scope = KTP.openRootScope().openSubScope(this@DocumentActionErrorFragment)
                scope.installModules(Module().apply {
                    bind(DocumentActionErrorType::class.java)
                        .toInstance(requireArguments().getSerializable("context") as DocumentActionErrorType)
                })
                return scope.getInstance(modelClass)
            }
        }).get(DocumentActionErrorViewModel::class.java)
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
