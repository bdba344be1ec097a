/*
 * Thin host for the sending screen: it puts the argument context into the view model's scope,
 * binds the view model into the layout, and makes the toolbar the action bar with an up button.
 */
package com.brirolor.diadoc.presentation.screen.document.create.sending

import android.os.Bundle
import android.view.View
import com.brirolor.diadoc.databinding.FragmentAttachmentSendingBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc2.R
import com.brirolor.diadoc.presentation.screen.contractor.viewModel

/**
 * Sending new documents inside the organisation for approval or signature: a colleague and/or a
 * department, a comment and, for a signature, whether to send them on once signed.
 * Screens.AttachmentSending puts the context under "context" as a Parcelable.
 */
class AttachmentSendingFragment : BindFragment<FragmentAttachmentSendingBinding>(R.layout.fragment_attachment_sending) {

    private val viewModel by viewModel<AttachmentSendingViewModel> {
        // The argument is read on first access to viewModel; a missing or non-matching "context"
        // argument fails the cast there.
        it.bind(AttachmentSendingContext::class.java).toInstance(arguments?.getParcelable<AttachmentSendingContext>("context") as AttachmentSendingContext)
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
