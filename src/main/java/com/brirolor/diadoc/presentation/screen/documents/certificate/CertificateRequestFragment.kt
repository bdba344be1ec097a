/*
 * Shows the certificate request as a bottom sheet dialog bound to a data-binding layout. Its view
 * model comes from a Toothpick sub-scope opened for this fragment under the root scope. After the
 * view is created, a one-shot layout listener forces the sheet open, and the view model's
 * dismissDialog event closes the dialog.
 */
package com.brirolor.diadoc.presentation.screen.documents.certificate

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brirolor.diadoc.databinding.FragmentCertificateRequestBinding
import com.brirolor.diadoc.presentation.base.BindBottomSheetDialogFragment
import com.brirolor.diadoc2.R
import toothpick.ktp.KTP

class CertificateRequestFragment(
) : BindBottomSheetDialogFragment<FragmentCertificateRequestBinding>(
    R.layout.fragment_certificate_request
) {

    /**
     * Built on first use; ViewModelProvider keeps the instance in this fragment's viewModelStore,
     * so the factory runs only when the store holds none yet.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            object: ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    KTP.openRootScope()
                        .openSubScope(this@CertificateRequestFragment)
                        .getInstance(modelClass)
            }
        )[CertificateRequestViewModel::class.java]
    }

    override fun initBindingValues() {
        // Assumes the base class has already set _binding; the !! throws if it has not.
        _binding!!.vm = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Open the sheet fully expanded once it has been laid out
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the sheet is expanded on the first layout pass only, not on
                // every later one.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                (dialog as BottomSheetDialog?)?.let { bottomSheetDialog ->
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                        BottomSheetBehavior.from(bottomSheet).apply {
                            state = BottomSheetBehavior.STATE_EXPANDED
                            // When dragged down, the sheet hides instead of stopping at the
                            // collapsed height.
                            skipCollapsed = true
                        }
                    }
                }
            }
        })

        // Tied to viewLifecycleOwner, so events stop arriving once the view is destroyed.
        viewModel.dismissDialog.observe(viewLifecycleOwner) {
            dismiss()
        }
    }
}
