/*
 * Hosts the approval signing Compose screen inside a fragment. onCreateView reads a
 * DocumentActionContext from the arguments and builds a ComposeView. Its content opens a Toothpick
 * sub scope keyed on the view lifecycle owner, binds the context into that scope and resolves a
 * DocumentSigningApprovinglyStore from it. The store is obtained through a StoreKeeper view model,
 * and onDestroyView closes the same scope.
 */
package com.brirolor.diadoc.presentation.screen.document.signing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brirolor.diadoc.features.document.signing.ApprovalSigningScreen
import com.brirolor.diadoc.presentation.base.BaseFragment
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext
import com.brirolor.diadoc.theme.AppTheme
import ru.brirolor.core_mvi_compose.StoreKeeper
import toothpick.config.Module
import toothpick.ktp.KTP
import toothpick.ktp.binding.bind

class DocumentSigningApprovinglyFragment : BaseFragment() {

    companion object {
        const val CONTEXT_KEY = "context"
    }

    override fun onDestroyView() {
        // Closes the scope keyed by the same viewLifecycleOwner that onCreateView's content opens.
        KTP.closeScope(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A missing argument makes this non-null cast throw instead of yielding null.
        val actionContext: DocumentActionContext =
            arguments?.getSerializable(CONTEXT_KEY) as DocumentActionContext

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    val documentScope = KTP.openRootScope().openSubScope(this@DocumentSigningApprovinglyFragment.viewLifecycleOwner)
                    // Module installation is deferred into the factory, so the context binding is
                    // added just before the store is resolved from the scope.
                    val createSigningStore: () -> DocumentSigningApprovinglyStore = {
                        documentScope.installModules(
                            Module().apply {
                                bind<DocumentActionContext>().toInstance(actionContext)
                            }
                        )
                        documentScope.getInstance(DocumentSigningApprovinglyStore::class.java)
                    }

                    // The keeper comes from the nearest ViewModelStoreOwner; the lambda is handed
                    // over so the keeper decides when to build the store.
                    val store = viewModel<StoreKeeper>()
                        .getOrCreate(DocumentSigningApprovinglyStore::class.java) {
                            createSigningStore()
                        }
                    ApprovalSigningScreen(store)
                }
            }
        }
    }
}
