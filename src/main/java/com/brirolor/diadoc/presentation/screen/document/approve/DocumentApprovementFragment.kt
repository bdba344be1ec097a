package com.brirolor.diadoc.presentation.screen.document.approve

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brirolor.diadoc.databinding.FragmentDocumentApprovementBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext
import com.brirolor.diadoc2.R
import toothpick.config.Module
import toothpick.ktp.KTP

/**
 * Sending a document to a colleague or a department for approval or signature, with a comment;
 * Screens.DocumentApprovement puts the action under "context".
 */
class DocumentApprovementFragment : BindFragment<FragmentDocumentApprovementBinding>(R.layout.fragment_document_approvement) {

    private val viewModel: DocumentApprovementViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val scope = KTP.openRootScope().openSubScope(this@DocumentApprovementFragment)
                val context = arguments?.getSerializable("context") as DocumentActionContext
                scope.installModules(Module().apply {
                    bind(DocumentActionContext::class.java).toInstance(context)
                })
                return scope.getInstance(modelClass)
            }
        }
        ViewModelProvider(viewModelStore, factory).get(DocumentApprovementViewModel::class.java)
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
