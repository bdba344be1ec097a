/*
 * Bottom sheet that shows one history comment. newInstance stores the Arguments under a private
 * key, the view model's scope receives them from there, and the view model's closeDialog event
 * dismisses the sheet.
 */
package com.brirolor.diadoc.presentation.screen.document.details.history

import android.os.Bundle
import android.view.View
import com.brirolor.diadoc.databinding.FragmentDocumentHistoryCommentBinding
import com.brirolor.diadoc.presentation.base.BindBottomSheetDialogFragment
import com.brirolor.diadoc2.BR
import com.brirolor.diadoc2.R
import com.brirolor.diadoc.presentation.screen.contractor.viewModel
import java.io.Serializable

/**
 * A sheet with the full comment of a history entry and a close button.
 */
class DocumentHistoryCommentFragment :
    BindBottomSheetDialogFragment<FragmentDocumentHistoryCommentBinding>(R.layout.fragment_document_history_comment) {

    /** What the sheet shows: the comment of one history entry. */
    data class Arguments(val comment: String) : Serializable

    private val viewModel by viewModel<DocumentHistoryCommentViewModel> {
        // requireArguments throws when the fragment has no arguments, so the sheet must be built
        // through newInstance or be given the same key.
        it.bind(Arguments::class.java).toInstance(requireArguments().getSerializable(ARGUMENTS) as Arguments)
    }

    override fun initBindingValues() {
        // The !! assertion makes a missing binding throw here; vm is set through the generated BR
        // id.
        _binding!!.setVariable(BR.vm, viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle owner, so close requests stop reaching the sheet once
        // its view is destroyed.
        viewModel.closeDialog.observe(viewLifecycleOwner) { dismiss() }
    }

    companion object {
        private const val ARGUMENTS = "arguments"

        fun newInstance(arguments: Arguments) = DocumentHistoryCommentFragment().apply {
            this.arguments = Bundle().apply { putSerializable(ARGUMENTS, arguments) }
        }
    }
}
