/*
 * Shows the reject-signing screen as Compose content, building its store from a Toothpick subscope
 * keyed by viewLifecycleOwner. The store is kept by StoreKeeper, a view model, and the scope is
 * closed in onDestroyView.
 */
package com.brirolor.diadoc.presentation.screen.document.reject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brirolor.diadoc.features.document.signing.reject.RejectSigningScreen
import com.brirolor.diadoc.presentation.base.BaseFragment
import com.brirolor.diadoc.presentation.screen.document.action.DocumentActionContext
import com.brirolor.diadoc.theme.AppTheme
import ru.brirolor.core_mvi_compose.StoreKeeper
import toothpick.config.Module
import toothpick.ktp.KTP

class DocumentRejectSigningFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws if the "context" argument is absent or of another type.
        val context = arguments?.getSerializable("context") as DocumentActionContext

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The subscope is keyed by viewLifecycleOwner, so onDestroyView can close it
                    // with the same key.
                    val scope = KTP.openRootScope().openSubScope(viewLifecycleOwner)

                    val owner = LocalViewModelStoreOwner.current
                        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

                    // The factory is passed to getOrCreate with the store's class, so the cached
                    // store can be reused.
                    val store = viewModel<StoreKeeper>(owner).getOrCreate(
                        clazz = DocumentRejectSigningStore::class.java,
                        factory = {
                            scope.installModules(
                                Module().apply {
                                    // The context must be bound before getInstance so the store
                                    // can be given the action context.
                                    bind(DocumentActionContext::class.java).toInstance(context)
                                }
                            )

                            scope.getInstance<DocumentRejectSigningStore>(DocumentRejectSigningStore::class.java)
                        }
                    )

                    RejectSigningScreen(store)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Closes the subscope opened in onCreateView, using the same viewLifecycleOwner key,
        // before the view is torn down.
        KTP.closeScope(viewLifecycleOwner)
        super.onDestroyView()
    }

    companion object
}
