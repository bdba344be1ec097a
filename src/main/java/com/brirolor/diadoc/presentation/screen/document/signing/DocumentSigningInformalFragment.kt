/*
 * Shows the informal document signing screen inside a Compose view and builds its store through a
 * Toothpick scope keyed by the view lifecycle owner. The "context" argument is bound into that
 * scope before the store is resolved. The store is obtained from the StoreKeeper view model by its
 * class. onDestroyView closes the scope opened here.
 */
package com.brirolor.diadoc.presentation.screen.document.signing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brirolor.diadoc.features.document.signing.SigningInformalDocumentScreen
import com.brirolor.diadoc.presentation.base.BaseFragment
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext
import com.brirolor.diadoc.theme.AppTheme
import ru.brirolor.core_mvi_compose.StoreKeeper
import toothpick.config.Module
import toothpick.ktp.KTP

class DocumentSigningInformalFragment : BaseFragment() {

    companion object {}

    override fun onDestroyView() {
        // Closes the subscope opened under viewLifecycleOwner, so its bindings last only as long
        // as the view.
        KTP.closeScope(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws when the "context" argument is missing, because a null value fails the cast to
        // the non-null type.
        val args = arguments?.getSerializable("context") as DocumentActionContext
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Because the key is viewLifecycleOwner, Toothpick hands back the existing
                    // subscope on recomposition.
                    val scope = KTP.openRootScope().openSubScope(viewLifecycleOwner)
                    SigningInformalDocumentScreen(
                        store = viewModel<StoreKeeper>().getOrCreate(DocumentSigningInformalStore::class.java) {
                            scope.installModules(Module().apply {
                                bind(DocumentActionContext::class.java).toInstance(args)
                            })
                            // Resolving from this scope lets the store's dependencies see the
                            // DocumentActionContext bound just above.
                            scope.getInstance(DocumentSigningInformalStore::class.java)
                        }
                    )
                }
            }
        }
    }
}
