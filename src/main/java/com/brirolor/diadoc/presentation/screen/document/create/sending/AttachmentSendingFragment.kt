package com.brirolor.diadoc.presentation.screen.document.create.sending

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brirolor.diadoc.databinding.FragmentAttachmentSendingBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc2.R
import toothpick.config.Module
import toothpick.ktp.KTP

/**
 * Sending new documents inside the organisation for approval or signature: a colleague and/or a
 * department, a comment and, for a signature, whether to send them on once signed.
 * Screens.AttachmentSending puts the context under "context" as a Parcelable.
 */
class AttachmentSendingFragment : BindFragment<FragmentAttachmentSendingBinding>(R.layout.fragment_attachment_sending) {

    private val viewModel: AttachmentSendingViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val scope = KTP.openRootScope().openSubScope(this@AttachmentSendingFragment)
                val context = arguments?.getParcelable<AttachmentSendingContext>("context") as AttachmentSendingContext
                scope.installModules(Module().apply {
                    bind(AttachmentSendingContext::class.java).toInstance(context)
                })
                return scope.getInstance(modelClass)
            }
        }
        ViewModelProvider(viewModelStore, factory).get(AttachmentSendingViewModel::class.java)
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
