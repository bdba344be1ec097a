/*
 * Compose host for the attached-file review screen. It reads the file context from the arguments,
 * gets DocumentEditStore from a DI sub-scope tied to the view's lifecycle, and hands the store to
 * DocumentEditScreen inside the app theme. The sub-scope is closed when the view is destroyed.
 */
package com.brirolor.diadoc.presentation.screen.document.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brirolor.diadoc.features.document.creation.edit.DocumentEditScreen
import com.brirolor.diadoc.presentation.base.BaseFragment
import com.brirolor.diadoc.theme.AppTheme
import ru.brirolor.core_mvi_compose.StoreKeeper
import toothpick.config.Module
import toothpick.ktp.KTP

/**
 * Reviewing an attached file before sending. Screens.DocumentEdit puts the file under "context" as
 * a Parcelable.
 */
class DocumentEditFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing "context" argument fails this cast when the view is created.
        val context = arguments?.getParcelable<DocumentEditContext>("context") as DocumentEditContext
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The sub-scope is keyed by viewLifecycleOwner, the same key onDestroyView
                    // closes.
                    val scope = KTP.openRootScope().openSubScope(viewLifecycleOwner)
                    DocumentEditScreen(
                        store = viewModel<StoreKeeper>().getOrCreate(DocumentEditStore::class.java) {
                            scope.installModules(Module().apply {
                                bind(DocumentEditContext::class.java).toInstance(context)
                            })
                            scope.getInstance(DocumentEditStore::class.java)
                        }
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // The scope is closed before super, while viewLifecycleOwner still names this view's
        // lifecycle.
        KTP.closeScope(viewLifecycleOwner)
        super.onDestroyView()
    }

    companion object
}
