/*
 * Shows the DSS onboarding list in a bottom sheet. The view model is created lazily through a
 * ViewModelProvider whose factory resolves it from a Toothpick subscope opened under the root
 * scope for this fragment, and it is kept in this fragment's viewModelStore. initBindingValues
 * gives the binding the view model and a per-item layout selector, and the close icon dismisses
 * the sheet.
 */
package com.brirolor.diadoc.presentation.screen.onboarding.dss

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brirolor.diadoc.databinding.FragmentOnboardingDssBinding
import com.brirolor.diadoc.presentation.base.BindBottomSheetDialogFragment
import com.brirolor.diadoc2.R
import me.tatarka.bindingcollectionadapter2.ItemBinding
import toothpick.ktp.KTP

class DssOnboardingDialogFragment : BindBottomSheetDialogFragment<FragmentOnboardingDssBinding>(R.layout.fragment_onboarding_dss) {

    /**
     * The first read, in initBindingValues, creates the instance, and later reads reuse it.
     */
    private val viewModel: DssOnboardingViewModel by lazy {
        ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The subscope is keyed by this fragment instance, so dependencies bound in it
                // belong to this fragment.
                return KTP.openRootScope()
                        .openSubScope(this@DssOnboardingDialogFragment)
                        .getInstance(modelClass)
            }
        }).get(DssOnboardingViewModel::class.java)
    }

    /**
     * The selector below is run by the list adapter for each entry of the view model's items.
     */
    override fun initBindingValues() {
        binding.vm = viewModel
        // 9 and 12 are the data binding variable ids of the item and the view model
        binding.binding = ItemBinding.of<DssOnboardingItem> { binding, _, item ->
            when {
                item is DssOnboardingItem.Title -> {
                    binding.set(9, R.layout.view_oboarding_dss_title)
                }
                item is DssOnboardingItem.Text -> {
                    binding.set(9, R.layout.view_oboarding_dss_text)
                }
                item is DssOnboardingItem.Header -> {
                    binding.set(9, R.layout.view_oboarding_dss_header)
                }
                item is DssOnboardingItem.NumberedText -> {
                    binding.set(9, R.layout.view_oboarding_dss_numbered_text)
                }
                item is DssOnboardingItem.Button -> {
                    binding.set(9, R.layout.view_oboarding_dss_button)
                    // Only the button row also receives the view model, so only that layout can
                    // reach it.
                    binding.bindExtra(12, viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
