package com.brirolor.diadoc.presentation.screen.document.resolve

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brirolor.diadoc.databinding.FragmentDocumentResolveBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext
import com.brirolor.diadoc2.R
import toothpick.config.Module
import toothpick.ktp.KTP

/**
 * Approving or disapproving a document, with a comment; Screens.DocumentResolve puts the action
 * under "context".
 */
class DocumentResolveFragment : BindFragment<FragmentDocumentResolveBinding>(R.layout.fragment_document_resolve) {

    private val viewModel: DocumentResolveViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val scope = KTP.openRootScope().openSubScope(this@DocumentResolveFragment)
                val context = arguments?.getSerializable("context") as DocumentActionContext
                scope.installModules(Module().apply {
                    bind(DocumentActionContext::class.java).toInstance(context)
                })
                return scope.getInstance(modelClass)
            }
        }
        ViewModelProvider(viewModelStore, factory).get(DocumentResolveViewModel::class.java)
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
