/*
 * Shows the formal document signing screen inside a Compose view and builds its store through a
 * Toothpick scope keyed by the view lifecycle owner. The "context" argument is bound into that
 * scope so that the store can be injected with it. The StoreKeeper view model is asked for the
 * store by class. onDestroyView closes the same scope.
 */
package com.brirolor.diadoc.presentation.screen.document.signing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brirolor.diadoc.features.document.signing.SigningFormalDocumentScreen
import com.brirolor.diadoc.presentation.base.BaseFragment
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext
import com.brirolor.diadoc.theme.AppTheme
import ru.brirolor.core_mvi_compose.StoreKeeper
import toothpick.config.Module
import toothpick.ktp.KTP

class DocumentSigningFormalFragment : BaseFragment() {

    companion object {}

    override fun onDestroyView() {
        // Uses the same key as the scope opened in onCreateView, so the subscope and its bindings
        // go away with the view.
        KTP.closeScope(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The "context" argument is required: when it is absent, null cannot be cast to the
        // non-null type and this line throws.
        val args = arguments?.getSerializable("context") as DocumentActionContext
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Toothpick returns an already open subscope for the same key, so
                    // recomposition reuses the scope instead of opening a new one.
                    val scope = KTP.openRootScope().openSubScope(viewLifecycleOwner)
                    SigningFormalDocumentScreen(
                        store = viewModel<StoreKeeper>().getOrCreate(DocumentSigningFormalStore::class.java) {
                            // The binding is installed only when StoreKeeper invokes this lambda,
                            // just before the store is resolved.
                            scope.installModules(Module().apply {
                                bind(DocumentActionContext::class.java).toInstance(args)
                            })
                            scope.getInstance(DocumentSigningFormalStore::class.java)
                        }
                    )
                }
            }
        }
    }
}
