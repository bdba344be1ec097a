/*
 * Shows the help screen as a bottom sheet. It builds a HelpViewModel from a Toothpick subscope
 * opened for this fragment and passes it to the layout with an ItemBinding. The ItemBinding picks
 * one row layout for each HelpItem subtype, so the view model's list sets content and order while
 * this fragment sets how each kind of row looks.
 */
package com.brirolor.diadoc.presentation.screen.help

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brirolor.diadoc.databinding.FragmentHelpBinding
import com.brirolor.diadoc.presentation.base.BindBottomSheetDialogFragment
import com.brirolor.diadoc2.R
import me.tatarka.bindingcollectionadapter2.ItemBinding
import toothpick.ktp.KTP

class HelpDialogFragment :
    BindBottomSheetDialogFragment<FragmentHelpBinding>(R.layout.fragment_help) {

    /**
     * The factory runs only when this fragment's viewModelStore holds no HelpViewModel yet. Later
     * accesses reuse the stored instance, which outlives configuration changes.
     */
    private val viewModel: HelpViewModel by lazy {
        ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return KTP.openRootScope().openSubScope(this@HelpDialogFragment)
                    .getInstance(modelClass) as T
            }
        })[HelpViewModel::class.java]
    }

    override fun initBindingValues() {
        binding.vm = viewModel
        // 9 is the binding variable id the item is bound to in every help layout
        binding.binding = ItemBinding.of<HelpItem> { itemBinding, _, item ->
            when (item) {
                is HelpItem.Header -> {
                    // Adding a HelpItem subtype needs a matching branch and row layout here.
                    itemBinding.set(9, R.layout.view_help_header)
                }
                is HelpItem.Image -> {
                    itemBinding.set(9, R.layout.view_help_image)
                }
                is HelpItem.NumberedText -> {
                    itemBinding.set(9, R.layout.view_help_numbered_text)
                }
                is HelpItem.ImagedText -> {
                    itemBinding.set(9, R.layout.view_help_imaged_text)
                }
                is HelpItem.Text -> {
                    itemBinding.set(9, R.layout.view_help_text)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener { dismiss() }
    }

    companion object
}
