/*
 * Shows a document's details with Compose. It reads a DocumentKey from the arguments and opens a
 * Toothpick subscope keyed by the view lifecycle owner. It binds the key there and gets a
 * DocumentDetailsStore that drives DocumentDetailsScreen. A StoreKeeper view model holds the
 * store, so it is built once and reused across recompositions. onDestroyView closes the scope.
 */
package com.brirolor.diadoc.presentation.screen.document.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brirolor.diadoc.domain.model.document.DocumentKey
import com.brirolor.diadoc.features.document.details.DocumentDetailsScreen
import com.brirolor.diadoc.presentation.base.BaseFragment
import com.brirolor.diadoc.theme.AppTheme
import ru.brirolor.core_mvi_compose.StoreKeeper
import toothpick.ktp.binding.CanBeNamed

class DocumentDetailsFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The argument must be present: a null cast to the non-null DocumentKey throws.
        val documentKey = arguments?.getSerializable(DOCUMENT_KEY) as DocumentKey

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    val component = toothpick.ktp.KTP.openRootScope().openSubScope(viewLifecycleOwner)

                    // The store is kept in a StoreKeeper view model and created from the scope once
                    val store = viewModel<StoreKeeper>().getOrCreate(DocumentDetailsStore::class.java) {
                        with(toothpick.config.Module()) {
                            // Binds the key into the subscope before getInstance, so the store and
                            // its dependencies can receive it.
                            CanBeNamed(bind(DocumentKey::class.java)).toInstance(documentKey)
                            component.installModules(this)
                            component.getInstance(DocumentDetailsStore::class.java)
                        }
                    } as DocumentDetailsStore

                    DocumentDetailsScreen(store = store)
                }
            }

        }
    }

    override fun onDestroyView() {
        // Closes the subscope under the same owner key used to open it, before the view is torn
        // down.
        toothpick.ktp.KTP.closeScope(viewLifecycleOwner)
        super.onDestroyView()
    }

    companion object {
        private const val DOCUMENT_KEY = "document_key"
    }
}
