/*
 * Hosts the DSS crypto screen. It builds its view model in a Toothpick sub scope that receives the
 * DssCryptoContext from the fragment arguments. It binds that model and a row layout for reference
 * items, and turns the model's error and cancellation events into alert dialogs. The model is
 * created lazily, and its first read happens in onAttach, so the arguments must be set before
 * attach.
 */
package com.brirolor.diadoc.presentation.screen.dss

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brirolor.diadoc.BR
import com.brirolor.diadoc.databinding.FragmentDssCryptoBinding
import com.brirolor.diadoc.presentation.base.BindFragment
import com.brirolor.diadoc.presentation.extensions.addOnBackNavigationHandler
import com.brirolor.diadoc2.R
import me.tatarka.bindingcollectionadapter2.ItemBinding
import toothpick.config.Module
import toothpick.ktp.KTP

class DssCryptoFragment : BindFragment<FragmentDssCryptoBinding>(R.layout.fragment_dss_crypto) {
    // Resolved in a sub scope of this fragment that has the screen context from the arguments bound
    val viewModel: DssCryptoViewModel by lazy {
        // The cast throws if the arguments or their "context" entry are missing.
        val moduleInit: (Module) -> Unit = {
            val context = arguments?.getSerializable("context") as DssCryptoContext

            it.bind(DssCryptoContext::class.java).toInstance(context)
        }
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The provider calls create only when its store has no DssCryptoViewModel yet, so
                // a retained model reuses its first scope.
                val scope = KTP.openRootScope().openSubScope(this@DssCryptoFragment)
                scope.installModules(Module().also(moduleInit))
                return scope.getInstance(modelClass)
            }
        }
        ViewModelProvider(viewModelStore, factory).get(DssCryptoViewModel::class.java)
    }

    override fun initBindingValues() {
        binding.vm = viewModel
        // Passing viewModel as the parent extra lets each reference item call back into the screen
        // model.
        binding.binding = ItemBinding.of<DssCryptoReferenceItemViewModel> { itemBinding, _, _ ->
            itemBinding.set(BR.item, R.layout.item_dss_crypto_reference).bindExtra(BR.parent, viewModel)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registering in onAttach forces the lazy view model to be built here, before any view
        // exists.
        addOnBackNavigationHandler(this, viewModel::navigateBack)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed,
        // and each emission opens a new dialog.
        viewModel.errorDialog.observe(viewLifecycleOwner) {
            MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(R.string.dss_crypto_status_failure_title)
                setMessage(R.string.dss_crypto_status_failure_message)
                setNegativeButton(R.string.dialog_button_close, null)
                // The retry action leaves the screen for chat through the view model's router and
                // chat manager.
                setPositiveButton(R.string.dss_crypto_status_failure_action) { _: DialogInterface?, _: Int ->
                    with (viewModel) { globalRouter.navigateToChat(chatManager) }
                }
            }.show()
        }

        viewModel.cancellationDialog.observe(viewLifecycleOwner) {
            MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(R.string.dss_crypto_cancellation_title)
                setMessage(R.string.dss_crypto_cancellation_message)

                setNegativeButton(R.string.dialog_button_close, null)

                // Confirming cancellation navigates back through the router directly, not through
                // viewModel.navigateBack.
                setPositiveButton(R.string.dss_crypto_cancellation_positive) { _: DialogInterface?, _: Int ->
                    with (viewModel) { globalRouter.navigateBack() }
                }
            }.show()
        }

        binding.toolbar.run(::setSupportActionBar)
    }

    companion object
}
