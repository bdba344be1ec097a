/*
 * Builds the acceptance screen in Compose and gets its store from a dependency scope tied to the
 * view's lifecycle. The result taken from the arguments is bound into that scope before the scope
 * is asked for the store, so the store's constructor receives it. The scope is closed when the
 * view is destroyed.
 */
package com.brirolor.diadoc.presentation.screen.document.signing.acceptance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.brirolor.diadoc.features.document.signing.acceptance.SigningAcceptanceScreen
import com.brirolor.diadoc.presentation.base.BaseFragment
import com.brirolor.diadoc.theme.AppTheme
import ru.brirolor.core_mvi_compose.StoreKeeper
import toothpick.config.Module
import toothpick.ktp.KTP

/**
 * The acceptance result form of a formal signing. Screens.DocumentSigningAcceptance puts the
 * current result under "result" as a Parcelable.
 */
class DocumentSigningAcceptanceFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The argument must be present, because a missing one makes the cast of null to a non-null
        // type throw.
        val result = arguments?.getParcelable<AcceptanceResultInfo>("result") as AcceptanceResultInfo
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The sub-scope is keyed by the view lifecycle owner, the same key that
                    // onDestroyView closes.
                    val scope = KTP.openRootScope().openSubScope(viewLifecycleOwner)
                    SigningAcceptanceScreen(
                        store = viewModel<StoreKeeper>().getOrCreate(DocumentSigningAcceptanceStore::class.java) {
                            scope.installModules(Module().apply {
                                // The module must be installed before getInstance, since
                                // DocumentSigningAcceptanceStore takes the result in its
                                // constructor.
                                bind(AcceptanceResultInfo::class.java).toInstance(result)
                            })
                            scope.getInstance(DocumentSigningAcceptanceStore::class.java)
                        }
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        KTP.closeScope(viewLifecycleOwner)
        super.onDestroyView()
    }

    companion object
}
