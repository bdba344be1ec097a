/*
 * Hosts the cargo receiver signing screen in Compose: the fragment reads a serialized form from
 * its arguments, opens a Toothpick sub-scope tied to the view lifecycle, and gets a store from a
 * StoreKeeper ViewModel. The scope opened in setContent is closed in onDestroyView, so the two
 * must keep using the same viewLifecycleOwner key.
 */
package com.brirolor.diadoc.presentation.screen.document.signing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brirolor.diadoc.features.document.signing.cargoReceiver.CargoReceiverScreen
import com.brirolor.diadoc.presentation.base.BaseFragment
import com.brirolor.diadoc.theme.AppTheme
import ru.brirolor.core_mvi_compose.StoreKeeper
import toothpick.config.Module
import toothpick.ktp.KTP
import toothpick.ktp.binding.bind

class DocumentSigningCargoReceiverFragment : BaseFragment() {

    companion object {}

    override fun onDestroyView() {
        // Closes the sub-scope keyed by the same owner used in setContent, so the form binding and
        // the store's dependencies do not outlive the view.
        KTP.closeScope(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Throws if the "form" argument is absent or is not a DocumentSigningCargoReceiverForm.
        val form = arguments?.getSerializable("form") as DocumentSigningCargoReceiverForm

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    val scope = KTP.openRootScope().openSubScope(viewLifecycleOwner)

                    // The StoreKeeper is a ViewModel, so it outlives configuration changes; the
                    // lambda is the factory it is given for this store class.
                    val store = LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
                        viewModel<StoreKeeper>(viewModelStoreOwner).getOrCreate(DocumentSigningCargoReceiverStore::class.java) {
                            // The form is bound into the scope so the store can receive it on creation
                            scope.installModules(
                                Module().apply {
                                    bind<DocumentSigningCargoReceiverForm>().toInstance(form)
                                }
                            )
                            // Must run after installModules, or the form binding would not yet be
                            // in the scope when the store is resolved.
                            scope.getInstance(DocumentSigningCargoReceiverStore::class.java)
                        }
                    } ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

                    CargoReceiverScreen(store)
                }
            }
        }
    }
}
